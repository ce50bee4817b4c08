package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

/**
 * Contains a unique identifier and name for the series.
 */
@Serializable
public class Series {
    /**
     * The unique identifier of the series.
     */
    public var id: String? = null
    /**
     * Contains a name describing or associated with the series.
     */
    public var name: String? = null
}
