/*
 * Serializable root wrapping the list of periods; if the field is absent, it decodes as null.
 */
package com.galvimex.perform.basketball

import kotlinx.serialization.Serializable

@Serializable
class BasketballMessages(
    var period: List<BasketballPeriod>? = null
)
