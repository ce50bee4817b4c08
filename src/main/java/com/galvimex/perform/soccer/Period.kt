/*
 * Serializable period record whose id, start, end and length fields are nullable strings
 * defaulting to null.
 */
package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

@Serializable
public class Period {
    public val id: String? = null
    public val start: String? = null
    public val end: String? = null
    public val lengthMin: String? = null
    public val lengthSec: String? = null
}
