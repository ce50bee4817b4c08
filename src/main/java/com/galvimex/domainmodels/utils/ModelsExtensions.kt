/*
 * Reports whether a match status carries a score: true only for finished, live and awarded.
 */
package com.galvimex.domainmodels.utils

import com.galvimex.domainmodels.soccer.MatchStatusEntity

fun MatchStatusEntity.hasScore() = when (this) {
    MatchStatusEntity.FINISHED, MatchStatusEntity.LIVE, MatchStatusEntity.AWARDED -> true
    else -> false
}
