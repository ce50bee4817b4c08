/*
 * Names the three kinds of standings table a row can be ranked in.
 */
package com.galvimex.domainmodels.basket.standings

enum class BasketStandingsType {
    OVERALL,
    DIVISION,
    CONFERENCE
}
