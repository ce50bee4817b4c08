package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

/**
 * Serializable wrapper around a single GolfPersons value, which may be null.
 */
@Serializable
class People(
    val person: GolfPersons?
)
