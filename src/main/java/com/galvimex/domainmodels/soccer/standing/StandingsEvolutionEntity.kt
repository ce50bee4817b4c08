/*
 * Names the four values a standings row's evolution field can take.
 */
package com.galvimex.domainmodels.soccer.standing

enum class StandingsEvolutionEntity {
    UP, DOWN, SAME, UNKNOWN
}
