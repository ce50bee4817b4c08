/*
 * Names which table a standing row ranks within: overall, division or conference.
 */
package com.galvimex.domainmodels.baseball.standings

enum class BaseballStandingsType {
    OVERALL, DIVISION, CONFERENCE
}
