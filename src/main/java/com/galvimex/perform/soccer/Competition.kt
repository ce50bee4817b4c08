/*
 * Serializable competition record implementing AbstractCompetition; every property defaults to
 * null, so keys missing from the input still decode, and country holds a nested Country.
 */
package com.galvimex.perform.soccer

import com.galvimex.perform.AbstractCompetition
import kotlinx.serialization.Serializable

@Serializable
class Competition(
    override val id: String? = null,
    val opId: String? = null,
    override val name: String? = null,
    val competitionCode: String? = null,
    val country: Country? = null
) : AbstractCompetition
