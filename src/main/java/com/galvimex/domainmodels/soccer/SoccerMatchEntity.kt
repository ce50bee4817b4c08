/*
 * Serializable root record of one match: two teams, start time in milliseconds, status, info and
 * timing, plus liveData, which may be null.
 */
package com.galvimex.domainmodels.soccer

import com.galvimex.domainmodels.soccer.details.SoccerMatchLiveDataEntity
import java.io.Serializable

data class SoccerMatchEntity(
    val matchId: String,
    val homeTeam: SoccerTeamEntity,
    val awayTeam: SoccerTeamEntity,
    val dateInMillis: Long,
    val isTba: Boolean,
    val matchStatus: MatchStatusEntity,
    val matchInfo: SoccerMatchInfoEntity,
    val matchTime: SoccerMatchTimeEntity,
    val liveData: SoccerMatchLiveDataEntity?,
) : Serializable
