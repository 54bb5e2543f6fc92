package lookup

/** Where index resolvers are registered. */
class Registry
