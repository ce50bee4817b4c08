/*
 * One team's row in a standings table, serializable, with rankType telling which table its rank
 * and seed belong to.
 */
package com.galvimex.domainmodels.amfoot.standings

import com.galvimex.domainmodels.amfoot.AmFootTeamEntity
import java.io.Serializable

/**
 * pointsDifference and winPercentage are stored as given; nothing here derives them from the other
 * counts.
 */
data class AmFootStandingsEntity(
    val rank: Int,
    val seed: Int,
    val rankType: AmFootStandingsType,
    val team: AmFootTeamEntity,
    val matchesPlayed: Int,
    val matchesWon: Int,
    val matchesLost: Int,
    val matchesTied: Int,
    val pointsScored: Int,
    val pointsConceded: Int,
    val pointsDifference: Int,
    val winPercentage: Float
) : Serializable
