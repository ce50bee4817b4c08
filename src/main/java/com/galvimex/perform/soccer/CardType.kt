/*
 * Decodes the card codes YC, Y2C and RC into constants; value repeats each code for use in code.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CardType(val value: String) {
    @SerialName("YC") YELLOW("YC"),
    @SerialName("Y2C") SECOND_YELLOW("Y2C"),
    @SerialName("RC") RED("RC")
}
