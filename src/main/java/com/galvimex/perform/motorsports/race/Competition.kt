/*
 * Serializable competition record, shaped like Circuit but carrying shortName instead of
 * officialName.
 */
package com.galvimex.perform.motorsports.race

import kotlinx.serialization.Serializable

@Serializable
class Competition(
    val id: String,
    val areaName: String,
    val name: String,
    val lastUpdated: String,
    val shortName: String,
    val areaId: String
) {
    /**
     * Prints only name, leaving out shortName.
     */
    override fun toString(): String {
        return name
    }
}
