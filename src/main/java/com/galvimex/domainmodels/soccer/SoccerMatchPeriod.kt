/*
 * Match phases from fixture to full time, plus UNKNOWN.
 */
package com.galvimex.domainmodels.soccer

enum class SoccerMatchPeriod {
    FIXTURE,
    FIRST_HALF,
    END_OF_FIRST_HALF,
    SECOND_HALF,
    END_OF_SECOND_HALF,
    EXTRA_FIRST_HALF,
    END_OF_EXTRA_FIRST_HALF,
    EXTRA_SECOND_HALF,
    END_OF_EXTRA_SECOND_HALF,
    SHOOTOUT,
    FULL_TIME,
    UNKNOWN;

    /**
     * True for all phases but UNKNOWN, FIXTURE and FULL_TIME, so breaks such as END_OF_FIRST_HALF
     * count as live.
     */
    fun isLive(): Boolean {
        return this != UNKNOWN &&
                this != FIXTURE &&
                this != FULL_TIME
    }
}
