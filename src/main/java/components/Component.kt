package components

/** A component that a named call is made for. */
interface Component
