/*
 * Positions a player entity can carry; the entity's position field may also be null.
 */
package com.galvimex.domainmodels.soccer.details

enum class PlayerPosition {
    GOALKEEPER,
    DEFENDER,
    DEFENSIVE_MIDFIELDER,
    MIDFIELDER,
    ATTACKING_MIDFIELDER,
    FORWARD,
    SUBSTITUTE,
    UNKNOWN
}
