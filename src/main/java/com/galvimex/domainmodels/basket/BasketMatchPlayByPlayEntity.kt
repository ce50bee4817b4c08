/*
 * Immutable, Serializable record of one basketball play-by-play event, carrying the running score
 * after it.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

/**
 * Only teamId, periodId and comment may be null.
 */
data class BasketMatchPlayByPlayEntity(
        val id: String,
        val teamId: String?,
        val minutes: Int,
        val seconds: Float,
        val pointsScored: Int,
        val periodId: String?,
        val homeScore: Int,
        val awayScore: Int,
        val comment: String?
) : Serializable
