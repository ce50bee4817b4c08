/*
 * Serializable response that wraps a single LeaderBoard, which may be null.
 */
package com.galvimex.perform.golf

import kotlinx.serialization.Serializable

@Serializable
class GolfLeaderBoardResponse(
    val leaderBoard: LeaderBoard?
)
