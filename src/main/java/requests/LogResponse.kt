package requests

/** The CCT backend's answer to an upload: when to upload next. */
typealias LogResponse = com.google.android.datatransport.cct.internal.LogResponse
