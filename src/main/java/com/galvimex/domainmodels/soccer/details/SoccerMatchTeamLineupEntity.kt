/*
 * Describes one team's lineup: an optional formation, the players on the pitch and on the bench,
 * and an optional team official.
 */
package com.galvimex.domainmodels.soccer.details

import com.galvimex.domainmodels.soccer.formation.TeamFormation
import java.io.Serializable

data class SoccerMatchTeamLineupEntity(
        val formation: TeamFormation?,
        val pitch: List<SoccerMatchPlayerEntity>,
        val bench: List<SoccerMatchPlayerEntity>,
        val teamOfficial: SoccerTeamOfficialEntity?
) : Serializable
