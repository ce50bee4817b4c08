/*
 * Holds one person's standings entry, read and written through kotlinx.serialization; every field,
 * points and positions included, is kept as a String.
 */
package com.galvimex.perform.motorsports.ranking

import kotlinx.serialization.Serializable

/**
 * The plugin-generated serializer needs every constructor property present in the input, since
 * none has a default value.
 */
@Serializable
class PeopleRanking(
        val position: String,
        val lastName: String,
        val nationalityId: String,
        val teamAreaId: String,
        val teamArea: String,
        val team: String,
        val runnerUp: String,
        val third: String,
        val teamId: String,
        val id: String,
        val driverNumber: String,
        val racesWithPoints: String,
        val nationality: String,
        val firstName: String,
        val totalPoints: String,
        val wins: String
) {
    /**
     * String conversion yields only lastName, so two entries with the same last name print the
     * same.
     */
    override fun toString(): String = lastName
}
