/*
 * Serializable calendar record holding an id and a name.
 */
package com.galvimex.perform.motorsports.race

import kotlinx.serialization.Serializable

@Serializable
class ChampionshipCalendar(val id: String, val name: String) {
    /**
     * String form is the name alone, without the id.
     */
    override fun toString(): String {
        return name
    }
}
