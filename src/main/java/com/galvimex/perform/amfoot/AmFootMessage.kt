/*
 * Holds one decoded American football message; every field, time and lastModified included, stays
 * a nullable raw string without parsing.
 */
package com.galvimex.perform.amfoot

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike AmFootMatch, no property here has a default value.
 */
@Serializable
class AmFootMessage(
    @SerialName("id")
    val id: String?,
    @SerialName("downDistance")
    val downDistance: String?,
    @SerialName("comment")
    val comment: String?,
    @SerialName("lastModified")
    val lastModified: String?,
    @SerialName("time")
    val time: String?
)
