/*
 * A deserialized rankings payload: lastUpdated must be present, while a missing calendar or
 * championship decodes as null.
 */
package com.galvimex.perform.motorsports.ranking

import kotlinx.serialization.Serializable

@Serializable
class RankingsResponse constructor(
    val championshipCalendar: ChampionshipCalendar? = null,
    val lastUpdated: String,
    val championship: Championship? = null
)
