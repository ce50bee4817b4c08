/*
 * Serializable record pairing a championship's id, name and update marker with its team and people
 * rankings.
 */
package com.galvimex.perform.motorsports.ranking

import kotlinx.serialization.Serializable

@Serializable
class ChampionshipCalendar(
  val id: String,
  val name: String,
  val lastUpdated: String,
  val teamRanking: List<TeamRanking>,
  val peopleRanking: List<PeopleRanking>
) {
  /**
   * Shows only the name, so two calendars with the same name print identically.
   */
  override fun toString(): String = name
}
