package requests

/** The batch of log requests that one upload sends: DataTransport's CCT request. */
typealias LogBatch = com.google.android.datatransport.cct.internal.BatchedLogRequest
