package com.galvimex.perform.motorsports.ranking

import kotlinx.serialization.Serializable

/**
 * The championship the rankings belong to; both keys are required.
 */
@Serializable
class Championship(val id: String, val name: String)
