/*
 * Holds match metadata decoded with kotlinx.serialization and derives values from its optional
 * fields: the week as an int, the home and away teams, and stage dates in milliseconds. Every
 * field defaults to null, so the derivations fall back to -1, 0L or null instead of throwing.
 */
package com.galvimex.perform.soccer

import com.galvimex.perform.utils.dateToMillis
import kotlinx.serialization.Serializable

@Serializable
class MatchInfo(
    val id: String? = null,
    val opId: String? = null,
    val date: String? = null,
    val time: String? = null,
    private val lastUpdated: String? = null,
    val week: String? = null,
    val description: String? = null,
    val sport: Sport? = null,
    val ruleset: Ruleset? = null,
    val competition: Competition? = null,
    val tournamentCalendar: TournamentCalendar? = null,
    val series: Series? = null,
    val contestant: List<Team>? = null,
    private val contestants: Contestants? = null,
    val venue: Venue? = null,
    val stage: Stage? = null,
) {
    /**
     * A null week makes the !! throw, and non-numeric text such as "12a" makes toInt throw; both
     * are caught and return -1.
     */
    fun getIntWeek(): Int = try { week!!.toInt() } catch (e: Exception) { -1 }

    // Teams come either as a flat list or nested inside "contestants"; the flat list is tried first.
    fun getHomeTeam(): Team? = contestant?.firstOrNull { it.isHome() } ?: contestants?.contestant?.firstOrNull { it.isHome() }

    /**
     * This uses the same fallback order as getHomeTeam and returns null when neither source has an
     * AWAY team.
     */
    fun getAwayTeam(): Team? = contestant?.firstOrNull { it.position == TeamPositionType.AWAY } ?: contestants?.contestant?.firstOrNull { it.position == TeamPositionType.AWAY }

    @Serializable
    class Team(
        val id: String? = null,
        val opId: String? = null,
        val name: String? = null,
        val shortName: String? = null,
        val officialName: String? = null,
        val code: String? = null,
        val country: Country? = null,
        val position: TeamPositionType? = null
    ) {
        fun isHome() = position == TeamPositionType.HOME
    }

    @Serializable
    class Contestants(
        var contestant: List<Team>? = null
    )

    @Serializable
    class Stage(
        val id: String? = null,
        val formatId: String? = null,
        val name: String? = null,
        val endDate: String? = null,
        val startDate: String? = null
    ) {
        /**
         * Any exception thrown during conversion is caught, and 0L is returned instead.
         */
        fun getEndDateInMillis(): Long = try { endDate.dateToMillis() } catch (e: Exception) { 0L }

        fun getStartDateInMillis(): Long = try { startDate.dateToMillis() } catch (e: Exception) { 0L }
    }

    /**
     * Equality depends only on id, so two instances whose ids are both null count as equal;
     * hashCode matches this by giving 0 for a null id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchInfo) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
