/*
 * Deserializes a standings payload keyed by "stage"; the getters expose only the first stage's
 * groupings and return null when that list is absent or empty.
 */
package com.galvimex.perform.basketball.standing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class BasketballStandingResponse(
    @SerialName("stage")
    private var stage: List<Stage>? = null
) {
    val league: BasketballDivision?
        get() = stage?.firstOrNull()?.league

    val division: List<BasketballDivision>?
        get() = stage?.firstOrNull()?.division

    val conference: List<BasketballDivision>?
        get() = stage?.firstOrNull()?.conference

    /**
     * Unlike the getters, visits every stage, committing divisions, then conferences, then the
     * league, and skips any null list.
     */
    fun commit() {
        stage?.forEach { stage ->
            stage.division?.forEach { it.commit() }
            stage.conference?.forEach { it.commit() }
            stage.league?.commit()
        }
    }
}
