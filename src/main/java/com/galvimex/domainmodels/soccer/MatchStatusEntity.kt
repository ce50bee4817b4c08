/*
 * Closed set of six match statuses used by SoccerMatchEntity.matchStatus.
 */
package com.galvimex.domainmodels.soccer

enum class MatchStatusEntity {
    PRE_MATCH,
    FINISHED,
    LIVE,
    POSTPONED,
    ABANDONED,
    AWARDED
}
