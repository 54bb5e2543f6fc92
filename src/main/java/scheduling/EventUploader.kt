package scheduling

/** DataTransport's uploader, which sends a context's stored events through its backend. */
typealias EventUploader = com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
