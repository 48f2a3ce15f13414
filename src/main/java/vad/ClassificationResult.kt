/*
 * Value object pairing a sound label with an integer percentage score. The defaults give the
 * no-detection result "Silence:0". Equality and hashing use both fields.
 */
package vad

class ClassificationResult(val label: String = "Silence", val score: Int = 0) {

    override fun toString(): String {
        return "$label:$score"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ClassificationResult) {
            return false
        }

        if (label != other.label) {
            return false
        }
        return score == other.score
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + score.hashCode()
        return result
    }


}
