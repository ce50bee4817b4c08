package com.galvimex.domainmodels.soccer.formation

import java.io.Serializable

/**
 * Represents one position of player in the team formation.
 *
 * @param formationPlace   - place number of this position in the formation.
 * @param x                - position of player on the horizontal axis of field [0.0..1.0].
 * @param y                - position of player on the vertical axis of field [0.0..1.0].
 * @param line             - line number in the formation.
 * @param linePosition     - ordinary number of the player in the line.
 */
data class FormationPosition(
    val formationPlace: Int,
    val x: Float,
    val y: Float,
    val line: Int,
    val linePosition: Int
) : Serializable {

    /**
     * Creates new position of this player into specified [FormationDirection].
     */
    fun changeDirection(direction: FormationDirection): FormationPosition =
        when (direction) {
            // TOP is the reference orientation, so stored coordinates are returned unchanged.
            FormationDirection.TOP -> this
            // Rotates 180 degrees: a player at (0.2, 0.3) moves to (0.8, 0.7), keeping both axes
            // inside [0.0..1.0].
            FormationDirection.BOTTOM -> FormationPosition(formationPlace, 1f - x, 1f - y, line, linePosition)
            // Rotates 90 degrees by swapping axes; x=0.2, y=0.3 becomes (0.3, 0.8).
            FormationDirection.LEFT -> FormationPosition(formationPlace, y, 1f - x, line, linePosition)
            // Rotates the other way; x=0.2, y=0.3 becomes (0.7, 0.2).
            FormationDirection.RIGHT -> FormationPosition(formationPlace, 1f - y, x, line, linePosition)
        }

}
