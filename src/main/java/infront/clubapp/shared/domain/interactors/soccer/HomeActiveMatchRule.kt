/*
 * Picks one match to feature from a list, ranking live matches and recent finishes ahead of
 * upcoming ones.
 */
package infront.clubapp.shared.domain.interactors.soccer

import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import infront.clubapp.shared.domain.utils.ExactTime

class HomeActiveMatchRule(private val exactTime: ExactTime) {

    private val currentTime: Long
        get() = exactTime.getTimeInMillis()

    /**
     * The last live match wins, or the last finished one dated within a day. Without one, the
     * first pre-match match is used, and failing that the last element. An empty list makes last()
     * throw NoSuchElementException.
     */
    fun findActiveMatch(matches: List<SoccerMatchEntity>): SoccerMatchEntity {
        return matches.lastOrNull {
            it.matchStatus == MatchStatusEntity.LIVE ||
                    (it.matchStatus == MatchStatusEntity.FINISHED
                            && currentTime - ACTIVE_MATCH_PERIOD < it.dateInMillis)
        } ?: matches.firstOrNull {
            it.matchStatus == MatchStatusEntity.PRE_MATCH
        } ?: matches.last()
    }

    companion object {
        /**
         * 86,400,000, one day in milliseconds. It fits in an Int and widens to Long in the
         * subtraction above.
         */
        private const val ACTIVE_MATCH_PERIOD = 24 * 60 * 60 * 1000
    }
}
