package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which side a contestant plays on in a match.
 */
@Serializable
enum class TeamPositionType {
    /**
     * SerialName maps the feed's lowercase values to these constants.
     */
    @SerialName("home") HOME,
    @SerialName("away") AWAY
}
