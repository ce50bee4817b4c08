/*
 * Five match periods; declaration order sets their ordinal and compareTo order.
 */
package com.galvimex.domainmodels.soccer.details.event

enum class SoccerEventPeriod {
    FIRST_HALF,
    SECOND_HALF,
    FIRST_EXTRA_HALF,
    SECOND_EXTRA_HALF,
    UNKNOWN
}
