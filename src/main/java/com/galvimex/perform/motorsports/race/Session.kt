package com.galvimex.perform.motorsports.race

import kotlinx.serialization.Serializable

/**
 * One session of a race weekend (practice, qualifying, the race); like Race, both keys are
 * required.
 */
@Serializable
class Session(val id: String, val name: String)
