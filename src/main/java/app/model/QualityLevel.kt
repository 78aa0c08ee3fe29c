/*
 * Three quality levels that can be parsed back from their labels.
 */
package app.model

enum class QualityLevel(label: String) {
    LOW("Low"), MEDIUM("Medium"), HIGH("High");

    companion object QualityLevelFactory {
        /**
         * Matching is exact and case-sensitive, so any input other than "Low" or "High" gives
         * MEDIUM, including "low".
         */
        fun parse(quality: String): QualityLevel {
            return when (quality) {
                "Low" -> LOW
                "High" -> HIGH
                else -> MEDIUM
            }
        }

        fun fromValue(quality: String): QualityLevel = parse(quality)
    }
}
