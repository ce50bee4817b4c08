/*
 * Holds two value-and-title pairs: CharSequence values with plain string titles.
 */
package infront.clubapp.playerdetails.models

class PlayerDetailsCommonStatUI(
    val firstValue: CharSequence,
    val firstTitle: String,
    val secondValue: CharSequence,
    val secondTitle: String,
)
