/*
 * Holds made and attempted counts plus a nullable percentage that is not computed here.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketGoalsStatsEntity(val made: Int, val attempts: Int, val percentage: Float?) : Serializable
