/*
 * Serializable home and away score pair, both plain non-null integers.
 */
package com.galvimex.domainmodels.common

import java.io.Serializable

data class ScoreEntity(
    val homeScore: Int,
    val awayScore: Int,
) : Serializable
