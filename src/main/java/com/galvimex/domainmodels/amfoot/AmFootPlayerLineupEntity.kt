/*
 * Describes one player in a lineup as a Serializable data class; id is the only non-null text
 * field, and the two game flags are plain Booleans.
 */
package com.galvimex.domainmodels.amfoot

import java.io.Serializable

data class AmFootPlayerLineupEntity(
        val id: String, // player id
        val firstName: String?,
        val lastName: String?,
        val shirt: String?,
        val image: String?,
        val isGamePlayed: Boolean,
        val isGameStarted: Boolean,
        val position: String?) : Serializable
