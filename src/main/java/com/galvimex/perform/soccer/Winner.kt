package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The side that won a finished match.
 */
@Serializable
enum class Winner {
    @SerialName("home") HOME,
    @SerialName("away") AWAY,
    /**
     * A draw is its own value rather than a null winner.
     */
    @SerialName("draw") DRAW
}
