/*
 * Serializable wrapper for a Division list that stays null unless provided.
 */
package com.galvimex.perform.baseball

import kotlinx.serialization.Serializable

@Serializable
class Divisions {
    var division: List<Division>? = null
}
