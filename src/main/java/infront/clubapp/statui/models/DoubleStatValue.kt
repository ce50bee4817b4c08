/*
 * Holds two value labels, a shared progress amount and an animate flag, which is off by default.
 */
package infront.clubapp.statui.models

data class DoubleStatValue(
    val firstValueLabel: CharSequence,
    val secondValueLabel: CharSequence,
    val progress: Float,
    val animate: Boolean = false
)
