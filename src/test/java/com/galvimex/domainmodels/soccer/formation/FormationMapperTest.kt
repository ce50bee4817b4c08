/*
 * Checks that a formation code string becomes line counts and field positions. An unrecognised
 * code falls back to the 4-4-2 layout but keeps its raw code, and the bottom direction mirrors
 * both coordinates.
 */
package com.galvimex.domainmodels.soccer.formation

import org.junit.Assert.assertEquals
import org.junit.Test

class FormationMapperTest {

    private val mapper = FormationMapper()

    @Test
    fun formationCodeGivesItsLinesAndPositions() {
        val formation = mapper.parseFormation("433")

        assertEquals(4, formation.linesCount)
        // "433" gets a one-player first line ahead of its digits, giving 1+4+3+3 = 11 positions
        // over four lines.
        assertEquals(listOf(1, 4, 3, 3), (0 until 4).map { formation.getLineChildCount(it) })
        assertEquals(0.5f, formation.getFormationPosition(1)!!.x)
    }

    @Test
    fun unknownCodeTakesTheFourFourTwoLayoutAndKeepsItsName() {
        // The leading space makes the code unrecognised, so it is compared with the plain "442"
        // layout through toString.
        val formation = mapper.parseFormation(" 442")

        assertEquals(" 442", formation.formation)
        assertEquals(mapper.parseFormation("442").toString(), formation.toString())
    }

    @Test
    fun bottomDirectionMirrorsThePosition() {
        val formation = mapper.parseFormation("442")
        val top = formation.getFormationPosition(9)!!
        val bottom = formation.getFormationPosition(9, FormationDirection.BOTTOM)!!

        assertEquals(1f - top.x, bottom.x)
        assertEquals(1f - top.y, bottom.y)
    }
}
