package integrity

/** The integrity service, as a binder in this process hands it out. */
interface IntegrityService
