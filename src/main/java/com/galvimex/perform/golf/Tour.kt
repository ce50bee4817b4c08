package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

/**
 * The tour a tournament belongs to; both fields default to null.
 */
@Serializable
class Tour(val id: String? = null, val name: String? = null)
