/*
 * Turns list positions and booleans into fixed text labels.
 */
package analytics

class ValueLabels {

    companion object {

        fun entityTypeName(
            position: Int
        ) =
            when (position) {
                0 -> "companies"
                1 -> "locations"
                2 -> "assets"
                3 -> "contacts"
                else -> ""
            }

        fun workItemTypeName(
            position: Int
        ) =
            when (position) {
                0 -> "task"
                1 -> "epic"
                2 -> "backlog"
                else -> ""
            }

        fun booleanToString(
            value: Boolean
        ) =
            if (value) "yes" else "no"

    }

}
