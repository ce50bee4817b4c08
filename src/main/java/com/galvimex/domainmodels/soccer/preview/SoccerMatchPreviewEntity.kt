/*
 * Holds the data for one match preview: both teams, a date as a Long in milliseconds, optional
 * competition, round and venue, each side's form list, two sets of previous-result totals and two
 * lists of earlier matches. Because it is java.io.Serializable, serializing it fails unless every
 * nested type it holds is serializable too. Equality and hashing are hand-written so that two
 * previews that differ only in their previous match lists count as equal. The generated toString,
 * copy and component functions still use every field.
 */
package com.galvimex.domainmodels.soccer.preview

import com.galvimex.domainmodels.soccer.SoccerMatchCompetitionEntity
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.SoccerVenueEntity

import java.io.Serializable

data class SoccerMatchPreviewEntity(
        val id: String,
        val homeTeam: SoccerTeamEntity,
        val awayTeam: SoccerTeamEntity,
        val dateInMillis: Long,
        val competition: SoccerMatchCompetitionEntity?,
        val round: SoccerRoundEntity?,
        val venue: SoccerVenueEntity?,
        val homeTeamForm: List<SoccerTeamFormValue>?,
        val awayTeamForm: List<SoccerTeamFormValue>?,
        val currentCompetitionPreviousResult: SoccerTeamPreviousResultStatsEntity?,
        val allCompetitionsPreviousResult: SoccerTeamPreviousResultStatsEntity?,
        val currentCompetitionPreviousMatches: List<SoccerSmallMatchEntity>,
        val anyCompetitionPreviousMatches: List<SoccerSmallMatchEntity>
) : Serializable {

    /**
     * Hashes the same eleven fields that equals compares, leaving out both previous match lists,
     * so equal previews always give equal hash codes. Objects.hash hashes a null field as 0 and
     * hashes lists by their content.
     */
    override fun hashCode(): Int {
        return java.util.Objects.hash(id, homeTeam, awayTeam, dateInMillis, competition, round, venue,
                homeTeamForm, awayTeamForm, currentCompetitionPreviousResult, allCompetitionsPreviousResult)
    }

    // The previous match lists are not part of equality.
    override fun equals(other: Any?): Boolean {
        // Kotlin's != calls equals and handles nulls, so two null fields match while null against
        // non-null does not. Form lists match only when they hold the same values in the same
        // order.
        if (this === other) return true
        if (other !is SoccerMatchPreviewEntity) return false
        if (id != other.id) return false
        if (homeTeam != other.homeTeam) return false
        if (awayTeam != other.awayTeam) return false
        if (dateInMillis != other.dateInMillis) return false
        if (competition != other.competition) return false
        if (round != other.round) return false
        if (venue != other.venue) return false
        if (homeTeamForm != other.homeTeamForm) return false
        if (awayTeamForm != other.awayTeamForm) return false
        if (currentCompetitionPreviousResult != other.currentCompetitionPreviousResult) return false
        return allCompetitionsPreviousResult == other.allCompetitionsPreviousResult
    }
}
