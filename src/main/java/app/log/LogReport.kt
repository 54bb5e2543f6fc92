/*
 * A plain mutable record of one report's fields; each stays null, or zero for the timestamp, until
 * something sets it.
 */
package app.log

import org.json.JSONArray

/** A crash, ANR or analysis report as it is kept on disk. */
class LogReport {
    var type: ReportType? = null
    var version: String? = null
    var reason: String? = null
    var callstack: String? = null
    var timestamp: Long = 0L
    var filename: String? = null
    var featureNames: JSONArray? = null
}

/** What a report is about. */
enum class ReportType { Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck, Unknown }
