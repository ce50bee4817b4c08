/*
 * Holds one American football match as an immutable, Java-serializable value, and reuses the
 * soccer match status type.
 */
package com.galvimex.domainmodels.amfoot

import com.galvimex.domainmodels.common.CommonCompetitionEntity
import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import java.io.Serializable

/**
 * Only the last five properties are nullable, so callers must handle a missing score, venue,
 * details, competition or lineup.
 */
data class AmFootMatchEntity(
    val matchId: String,
    val homeTeam: AmFootTeamEntity,
    val awayTeam: AmFootTeamEntity,

    val week: Int,
    val dateInMillis: Long,

    val matchStatus: MatchStatusEntity,
    val score: ScoreEntity?,
    val venue: AmFootVenueEntity?,
    val matchDetails: AmFootMatchDetailsEntity?,
    val competition: CommonCompetitionEntity?,
    val lineup: AmFootLineupEntity?
) : Serializable
