package com.galvimex.domainmodels.soccer.details

/**
 * Not Serializable, so it is not made Serializable by the lineup entity that holds it.
 */
data class SoccerTeamOfficialEntity(
        val id: String,
        val firstName: String,
        val lastName: String,
        val type: String
)
