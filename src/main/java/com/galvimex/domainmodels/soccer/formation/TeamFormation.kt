package com.galvimex.domainmodels.soccer.formation

import java.io.Serializable

/**
 * Represents players positions in their starting formation.
 */
data class TeamFormation(
    val formation: String,
    private val positions: List<FormationPosition>
) : Serializable {

    /**
     * Total count of line on the field.
     */
    val linesCount: Int = (positions.maxByOrNull { it.line }?.line ?: -1) + 1

    /**
     * Returns count of players in the specified [lineNumber].
     */
    fun getLineChildCount(lineNumber: Int): Int = getLineChildCount(positions, lineNumber)

    /**
     * Returns [FormationPosition] with the specified [line] and [linePosition].
     */
    fun findFormationPosition(line: Int, linePosition: Int): FormationPosition? =
        positions.firstOrNull { it.line == line && it.linePosition == linePosition }

    /**
     * Returns [FormationPosition] with the specified [formationPlace]. If the [direction] is not [FormationDirection.TOP]
     * the result will be transformed taking into account the given direction.
     */
    fun getFormationPosition(
        formationPlace: Int,
        direction: FormationDirection = FormationDirection.TOP
    ): FormationPosition? =
        positions.firstOrNull { it.formationPlace == formationPlace }?.changeDirection(direction)

    /**
     * Counts by highest linePosition plus one, not by entries, so positions numbered 0, 1, 3 give
     * 4; an empty line gives 0.
     */
    private fun getLineChildCount(positions: List<FormationPosition>, lineNumber: Int): Int =
        (positions.filter { it.line == lineNumber }
            .maxByOrNull { it.linePosition }?.linePosition ?: -1) + 1

    /**
     * Only the positions are printed; the formation string is left out.
     */
    override fun toString(): String {
        return "$positions"
    }
}
