/*
 * One constant per store plus Unknown; declaration order fixes each ordinal, so Unknown's is 4.
 */
package store

/** The store that the app was installed from. */
enum class Platform {
    Amazon,
    Google,
    Horizon,
    Apple,
    Unknown,
}
