/*
 * Models a match's live feed for kotlinx.serialization; each section defaults to null, so a
 * missing key decodes as null instead of failing.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LiveData {
    val matchDetails: MatchDetails? = null
    /**
     * The singular JSON keys lineUp, goal and card map to plural list properties.
     */
    @SerialName("lineUp") val lineUps: List<TeamLineUp>? = null
    @SerialName("goal") val goals: List<Goal>? = null
    @SerialName("card") val cards: List<Card>? = null
    val substitute: List<Substitute>? = null
    val penaltyShot: List<PenaltyShot>? = null
}
