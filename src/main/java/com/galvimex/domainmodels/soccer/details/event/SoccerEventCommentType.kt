/*
 * Lists every kind a SoccerEventCommentEntity's type can take.
 */
package com.galvimex.domainmodels.soccer.details.event

enum class SoccerEventCommentType {
    GOAL,
    OFFSIDE,
    CORNER,
    SUBSTITUTION,
    YELLOW_CARD,
    SECOND_YELLOW_CARD,
    RED_CARD,
    ATTEMPT_BLOCKED,
    ATTEMPT_SAVED,
    CONTENTIOUS_REFEREE_DECISIONS,
    END_DELAY,
    FOUL,
    FOUL_AGAINST,
    LINEUP,
    SHOT_OFF_TARGET,
    OWN_GOAL,
    PENALTY_GOAL,
    PENALTY_CONCEDED,
    PENALTY_MISS,
    PENALTY_SAVED,
    PENALTY_WON,
    PLAYER_RETIRED,
    POST,
    POSTPONED,
    SECOND_YELLOW_RED_CARD,
    START_OF_PERIOD,
    START_DELAY,
    VAR_CANCELED,
    END_FIRST_HALF,
    END_SECOND_HALF,
    END_EXTRA_FIRST_HALF,
    END_EXTRA_SECOND_HALF,
    FULL_TIME,
    ASSIST,

    /**
     * The blank line only groups entries, and ordinals keep counting on from ASSIST. Java
     * serialization stores enum constants by name, so renaming any constant breaks reading data
     * saved earlier.
     */
    HIGHLIGHT,
    KICK_OFF,
    PENALTY,
    PENALTY_SO_GOAL,
    PENALTY_SO_MISS,
    POST_MATCH_SUMMARY,
    PRE_KICK_OFF,
    SECOND_HALF,
    STATS,
    TEAM_NEWS,
    VAR,
    HALF_TIME_SUMMARY,
    OTHER

}
