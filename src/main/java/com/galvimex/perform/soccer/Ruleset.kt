package com.galvimex.perform.soccer

import kotlinx.serialization.Serializable

/**
 * Contains a unique identifier for a ruleset.
 */
@Serializable
public class Ruleset {
    /**
     * Contains a unique identifier for a ruleset.
     */
    public var id: String? = null
    /**
     * Contains an additional name for a ruleset.
     */
    public var name: String? = null
}
