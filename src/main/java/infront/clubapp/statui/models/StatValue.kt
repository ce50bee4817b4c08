/*
 * Holds one value label with its progress and an animate flag, which is off by default.
 */
package infront.clubapp.statui.models

data class StatValue(
    val valueLabel: CharSequence,
    val progress: Float,
    val animate: Boolean = false
)
