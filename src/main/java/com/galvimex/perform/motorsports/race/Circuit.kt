/*
 * Serializable circuit record; every field, including the update stamp, is a plain String.
 */
package com.galvimex.perform.motorsports.race

import kotlinx.serialization.Serializable

@Serializable
class Circuit(
    val id: String,
    val areaName: String,
    val name: String,
    val lastUpdated: String,
    val officialName: String,
    val areaId: String
) {
    /**
     * Prints only name, not officialName or the ids.
     */
    override fun toString(): String {
        return name
    }
}
