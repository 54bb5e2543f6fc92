package app.startup

/** What the upload controller is started with: its start runs on the measurement worker. */
class StartupParams
