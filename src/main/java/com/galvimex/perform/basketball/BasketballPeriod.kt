/*
 * Serializable period pairing an id with its messages; each field decodes as null when absent.
 */
package com.galvimex.perform.basketball

import kotlinx.serialization.Serializable

@Serializable
class BasketballPeriod(
    var id: String? = null,
    var message: List<BasketballMessage>? = null
)
