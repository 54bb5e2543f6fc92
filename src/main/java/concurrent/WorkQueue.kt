package concurrent

/** The executor that Notifee's model steps run their work on: Guava's listening executor. */
typealias WorkQueue = com.google.common.util.concurrent.ListeningExecutorService
