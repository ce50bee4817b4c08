/*
 * Keeps a stage's divisions whose type equals the given one, so a null type matches only
 * null-typed divisions, and a stage with no divisions returns null.
 */
package com.galvimex.performmapper.utils

import com.galvimex.perform.soccer.standing.StandingResponse

fun StandingResponse.Stage.getDivisionsByType(type: String?): List<StandingResponse.Division>? {
    return this.division?.filter { it.type == type }
}
