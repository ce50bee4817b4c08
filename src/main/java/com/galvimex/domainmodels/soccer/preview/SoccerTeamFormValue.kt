/*
 * Result of one match as seen from a single team's side.
 */
package com.galvimex.domainmodels.soccer.preview

enum class SoccerTeamFormValue {
    WIN, DRAW, LOSE
}
