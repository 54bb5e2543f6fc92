/*
 * Names a track with a language, codecs and a default flag. equals compares all four, checks
 * codecs element by element, and treats two null arrays as a match.
 */
package cmcd.model

class TrackConfig {
    var name: String? = null
    var language : String? = null
    var codecs : Array<String>? = null
    var default = false
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is TrackConfig) {
            this.name == other.name &&
                    this.codecs.contentEquals(other.codecs) &&
                    this.language == other.language &&
                    this.default == other.default
        } else {
            false
        }
    }
}
