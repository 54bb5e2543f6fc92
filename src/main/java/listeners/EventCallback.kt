package listeners

/** Marks a callback of the ad components' events. */
interface EventCallback
