/*
 * Holds one match-center load outcome, built only through success or error.
 */
package infront.clubapp.shared.domain.interactors.soccer

import com.galvimex.domainmodels.soccer.SoccerMatchEntity

data class MatchCenterResponse(
    val data: SoccerMatchEntity? = null,
    val status: MatchCenterResponseStatus,
    val error: Throwable?
) {
    companion object {
        fun success(data: SoccerMatchEntity): MatchCenterResponse = MatchCenterResponse(
            data = data,
            status = MatchCenterResponseStatus.CONTENT,
            error = null
        )

        /**
         * Data keeps its default null here, so readers should check status before data.
         */
        fun error(error: Throwable): MatchCenterResponse = MatchCenterResponse(
            status = MatchCenterResponseStatus.ERROR,
            error = error
        )
    }
}
