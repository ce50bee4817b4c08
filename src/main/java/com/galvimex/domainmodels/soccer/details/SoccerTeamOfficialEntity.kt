package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

/**
 * Serializable, so the lineup entity that holds it can be serialized.
 */
data class SoccerTeamOfficialEntity(
        val id: String,
        val firstName: String,
        val lastName: String,
        val type: String
) : Serializable
