/*
 * Maps serialized match-status names to enum constants, and each constant also keeps that same
 * text in value.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MatchStatus(val value: String) {
    @SerialName("Played")
    PLAYED("Played"),

    @SerialName("Fixture")
    FIXTURE("Fixture"),

    /**
     * The constant name LIVE differs from its serialized name and value, which are both "Playing".
     */
    @SerialName("Playing")
    LIVE("Playing"),

    @SerialName("Postponed")
    POSTPONED("Postponed"),

    @SerialName("Cancelled")
    CANCELLED("Cancelled"),

    @SerialName("Suspended")
    SUSPENDED("Suspended"),

    @SerialName("Awarded")
    AWARDED("Awarded")
}
