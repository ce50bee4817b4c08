/*
 * Maps each side to the one exact text that selects it.
 */
package com.galvimex.perform.soccer

enum class PositionSide constructor(val textPositionSide: String) {
    LEFT("Left"),
    LEFT_CENTRE("Left/Centre"),
    CENTRE("Centre"),
    CENTRE_RIGHT("Centre/Right"),
    RIGHT("Right")
}
