/*
 * Turns a formation code string into a TeamFormation by choosing one of twenty-three fixed
 * layouts, each a list of eleven FormationPosition values. parseFormation is the only entry point.
 * It matches the code exactly against a `when` table, uses the 442 layout for any other input, and
 * wraps the chosen list together with the input string as given. The layouts are instance
 * properties built from the companion's fractional constants whenever a mapper is constructed.
 * Every parse on the same mapper therefore hands out the same list objects. Instances come from
 * the constructor or from the companion's create().
 */
package com.galvimex.domainmodels.soccer.formation

/**
 * Has no mutable state: the only per-instance data are the layout lists below, which are set once
 * at construction, so one mapper can serve any number of parses.
 */
class FormationMapper {

    /**
     * Matching is plain String equality, so it is exact and case-sensitive: "343d" is recognised,
     * but "343D", " 442" or an empty string fall to the else branch. The result keeps
     * teamFormation as given, so an input such as "4-4-2" yields a TeamFormation named "4-4-2"
     * with the 442 layout.
     */
    fun parseFormation(teamFormation: String): TeamFormation {
        // Each branch yields a reference to one of this mapper's list properties and builds
        // nothing. For example, "4231" selects FORMATION_4231, whose entry numbered 9 sits at 0.5
        // and 0.9 with group value 4.
        val formationPositions = when (teamFormation) {
            "442" -> FORMATION_442
            "41212" -> FORMATION_41212
            "433" -> FORMATION_433
            "451" -> FORMATION_451
            "4411" -> FORMATION_4411
            "4141" -> FORMATION_4141
            "4231" -> FORMATION_4231
            "4321" -> FORMATION_4321
            "532" -> FORMATION_532
            "541" -> FORMATION_541
            "352" -> FORMATION_352
            "343" -> FORMATION_343
            "4222" -> FORMATION_4222
            "3511" -> FORMATION_3511
            "3421" -> FORMATION_3421
            "3412" -> FORMATION_3412
            "3142" -> FORMATION_3142
            "343d" -> FORMATION_343D
            "4132" -> FORMATION_4132
            "4240" -> FORMATION_4240
            "4312" -> FORMATION_4312
            "3241" -> FORMATION_3241
            "3331" -> FORMATION_3331
            else -> FORMATION_442
        }
        // The list handed over here is shared: two calls with the same code on one mapper produce
        // TeamFormations that refer to the same list object.
        return TeamFormation(teamFormation, formationPositions)
    }

    /**
     * All layouts share one shape: eleven entries, one for each first value from 1 to 11, ordered
     * by the fourth value and then the fifth. The fourth value is 0 only for the first entry,
     * which always sits at 0.5 across. The fifth value counts from 0 within a group that shares a
     * fourth value. Here the groups of four use 1/8, 3/8, 5/8 and 7/8, the centres of four equal
     * slots across the width. The front pair uses 0.4 and 0.6.
     */
    private val FORMATION_442 = listOf(
        FormationPosition(1, V_1_2, V_1_8, 0, 0),
        FormationPosition(2, V_1_8, V_3_8, 1, 0),
        FormationPosition(5, V_3_8, V_3_8, 1, 1),
        FormationPosition(6, V_5_8, V_3_8, 1, 2),
        FormationPosition(3, V_7_8, V_3_8, 1, 3),
        FormationPosition(7, V_1_8, V_5_8, 2, 0),
        FormationPosition(4, V_3_8, V_5_8, 2, 1),
        FormationPosition(8, V_5_8, V_5_8, 2, 2),
        FormationPosition(11, V_7_8, V_5_8, 2, 3),
        FormationPosition(10, V_2_5, V_7_8, 3, 0),
        FormationPosition(9, V_3_5, V_7_8, 3, 1)
    )

    /**
     * For most codes the group sizes after the first entry read as the code's digits; here they
     * are 4, 1, 2, 1 and 2. The vertical value steps 0.3, 0.5, 0.6, 0.7 and 0.9 across groups 1 to
     * 5.
     */
    private val FORMATION_41212 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(2, V_1_8, V_3_10, 1, 0),
        FormationPosition(5, V_3_8, V_3_10, 1, 1),
        FormationPosition(6, V_5_8, V_3_10, 1, 2),
        FormationPosition(3, V_7_8, V_3_10, 1, 3),
        FormationPosition(4, V_1_2, V_5_10, 2, 0),
        FormationPosition(7, V_1_5, V_6_10, 3, 0),
        FormationPosition(11, V_4_5, V_6_10, 3, 1),
        FormationPosition(8, V_1_2, V_7_10, 4, 0),
        FormationPosition(10, V_2_6, V_9_10, 5, 0),
        FormationPosition(9, V_4_6, V_9_10, 5, 1)
    )

    /**
     * Groups of three use 1/6, 1/2 and 5/6, the centres of three equal slots, rather than the
     * eighths used for the group of four.
     */
    private val FORMATION_433 = listOf(
        FormationPosition(1, V_1_2, V_1_8, 0, 0),
        FormationPosition(2, V_1_8, V_3_8, 1, 0),
        FormationPosition(5, V_3_8, V_3_8, 1, 1),
        FormationPosition(6, V_5_8, V_3_8, 1, 2),
        FormationPosition(3, V_7_8, V_3_8, 1, 3),
        FormationPosition(7, V_1_6, V_5_8, 2, 0),
        FormationPosition(4, V_1_2, V_5_8, 2, 1),
        FormationPosition(8, V_5_6, V_5_8, 2, 2),
        FormationPosition(10, V_1_6, V_7_8, 3, 0),
        FormationPosition(9, V_1_2, V_7_8, 3, 1),
        FormationPosition(11, V_5_6, V_7_8, 3, 2)
    )

    /**
     * The two outer entries of the group of five sit higher, at 2/3, than the middle three at
     * 14/24 (about 0.583), so entries in one group need not share a vertical value.
     */
    private val FORMATION_451 = listOf(
        FormationPosition(1, V_1_2, V_1_8, 0, 0),
        FormationPosition(2, V_1_8, V_3_8, 1, 0),
        FormationPosition(5, V_3_8, V_3_8, 1, 1),
        FormationPosition(6, V_5_8, V_3_8, 1, 2),
        FormationPosition(3, V_7_8, V_3_8, 1, 3),
        FormationPosition(7, V_1_8, V_4_6, 2, 0),
        FormationPosition(4, V_1_3, V_14_24, 2, 1),
        FormationPosition(10, V_1_2, V_14_24, 2, 2),
        FormationPosition(8, V_2_3, V_14_24, 2, 3),
        FormationPosition(11, V_7_8, V_4_6, 2, 4),
        FormationPosition(9, V_1_2, V_7_8, 3, 0)
    )

    private val FORMATION_4411 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(2, V_1_8, V_3_10, 1, 0),
        FormationPosition(5, V_3_8, V_3_10, 1, 1),
        FormationPosition(6, V_5_8, V_3_10, 1, 2),
        FormationPosition(3, V_7_8, V_3_10, 1, 3),
        FormationPosition(7, V_1_8, V_5_10, 2, 0),
        FormationPosition(4, V_3_8, V_5_10, 2, 1),
        FormationPosition(8, V_5_8, V_5_10, 2, 2),
        FormationPosition(11, V_7_8, V_5_10, 2, 3),
        FormationPosition(10, V_1_2, V_7_10, 3, 0),
        FormationPosition(9, V_1_2, V_9_10, 4, 0)
    )

    private val FORMATION_4141 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(2, V_1_8, V_3_10, 1, 0),
        FormationPosition(5, V_3_8, V_3_10, 1, 1),
        FormationPosition(6, V_5_8, V_3_10, 1, 2),
        FormationPosition(3, V_7_8, V_3_10, 1, 3),
        FormationPosition(4, V_1_2, V_5_10, 2, 0),
        FormationPosition(7, V_1_8, V_7_10, 3, 0),
        FormationPosition(8, V_3_8, V_7_10, 3, 1),
        FormationPosition(10, V_5_8, V_7_10, 3, 2),
        FormationPosition(11, V_7_8, V_7_10, 3, 3),
        FormationPosition(9, V_1_2, V_9_10, 4, 0)
    )

    /**
     * The pair uses V_2_6 and V_4_6, which equal 1/3 and 2/3, the same values as V_1_3 and V_2_3
     * used elsewhere.
     */
    private val FORMATION_4231 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(2, V_1_8, V_3_10, 1, 0),
        FormationPosition(5, V_3_8, V_3_10, 1, 1),
        FormationPosition(6, V_5_8, V_3_10, 1, 2),
        FormationPosition(3, V_7_8, V_3_10, 1, 3),
        FormationPosition(8, V_2_6, V_5_10, 2, 0),
        FormationPosition(4, V_4_6, V_5_10, 2, 1),
        FormationPosition(7, V_1_6, V_7_10, 3, 0),
        FormationPosition(10, V_1_2, V_7_10, 3, 1),
        FormationPosition(11, V_5_6, V_7_10, 3, 2),
        FormationPosition(9, V_1_2, V_9_10, 4, 0)
    )

    /**
     * The back three use quarters (0.25, 0.5, 0.75), and the pair in front of them uses thirds.
     */
    private val FORMATION_3241 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(6, V_1_4, V_3_10, 1, 0),
        FormationPosition(5, V_1_2, V_3_10, 1, 1),
        FormationPosition(4, V_3_4, V_3_10, 1, 2),
        FormationPosition(2, V_1_3, V_5_10, 2, 0),
        FormationPosition(3, V_2_3, V_5_10, 2, 1),
        FormationPosition(10, V_1_8, V_7_10, 3, 0),
        FormationPosition(7, V_3_8, V_7_10, 3, 1),
        FormationPosition(8, V_5_8, V_7_10, 3, 2),
        FormationPosition(11, V_7_8, V_7_10, 3, 3),
        FormationPosition(9, V_1_2, V_9_10, 4, 0)
    )

    private val FORMATION_4321 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(2, V_1_8, V_3_10, 1, 0),
        FormationPosition(5, V_3_8, V_3_10, 1, 1),
        FormationPosition(6, V_5_8, V_3_10, 1, 2),
        FormationPosition(3, V_7_8, V_3_10, 1, 3),
        FormationPosition(8, V_1_6, V_5_10, 2, 0),
        FormationPosition(4, V_1_2, V_5_10, 2, 1),
        FormationPosition(7, V_5_6, V_5_10, 2, 2),
        FormationPosition(10, V_1_3, V_7_10, 3, 0),
        FormationPosition(11, V_2_3, V_7_10, 3, 1),
        FormationPosition(9, V_1_2, V_9_10, 4, 0)
    )

    /**
     * The lone entry with value 8 forms its own group at 0.5 across, between the back three and
     * the group of four.
     */
    private val FORMATION_3142 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(5, V_1_4, V_3_10, 1, 0),
        FormationPosition(4, V_1_2, V_3_10, 1, 1),
        FormationPosition(6, V_3_4, V_3_10, 1, 2),
        FormationPosition(8, V_1_2, V_5_10, 2, 0),
        FormationPosition(2, V_1_8, V_7_10, 3, 0),
        FormationPosition(7, V_3_8, V_7_10, 3, 1),
        FormationPosition(11, V_5_8, V_7_10, 3, 2),
        FormationPosition(3, V_7_8, V_7_10, 3, 3),
        FormationPosition(9, V_1_3, V_9_10, 4, 0),
        FormationPosition(10, V_2_3, V_9_10, 4, 1)
    )

    /**
     * The middle four use fifths (0.2, 0.4, 0.6, 0.8), which spread wider than the slot centres of
     * 442's groups of four.
     */
    private val FORMATION_343 = listOf(
        FormationPosition(1, V_1_2, V_1_8, 0, 0),
        FormationPosition(6, V_1_4, V_3_8, 1, 0),
        FormationPosition(5, V_1_2, V_3_8, 1, 1),
        FormationPosition(4, V_3_4, V_3_8, 1, 2),
        FormationPosition(2, V_1_5, V_5_8, 2, 0),
        FormationPosition(7, V_2_5, V_5_8, 2, 1),
        FormationPosition(8, V_3_5, V_5_8, 2, 2),
        FormationPosition(3, V_4_5, V_5_8, 2, 3),
        FormationPosition(10, V_1_4, V_7_8, 3, 0),
        FormationPosition(9, V_1_2, V_7_8, 3, 1),
        FormationPosition(11, V_3_4, V_7_8, 3, 2)
    )

    /**
     * The group of five spans 1/8, 7/24, 1/2, 17/24 and 7/8 across. Its centre three sit at 0.5
     * vertically, while the outer two sit at 0.6.
     */
    private val FORMATION_3511 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(6, V_1_4, V_3_10, 1, 0),
        FormationPosition(5, V_1_2, V_3_10, 1, 1),
        FormationPosition(4, V_3_4, V_3_10, 1, 2),
        FormationPosition(2, V_1_8, V_6_10, 2, 0),
        FormationPosition(7, V_7_24, V_1_2, 2, 1),
        FormationPosition(11, V_1_2, V_1_2, 2, 2),
        FormationPosition(8, V_17_24, V_1_2, 2, 3),
        FormationPosition(3, V_7_8, V_6_10, 2, 4),
        FormationPosition(10, V_1_2, V_7_10, 3, 0),
        FormationPosition(9, V_1_2, V_9_10, 4, 0)
    )

    /**
     * Selected only by lowercase "343d". Unlike most codes, its groups run 3, 1, 2, 1 and 3, so
     * the digits of the code do not give the group sizes.
     */
    private val FORMATION_343D = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(6, V_1_4, V_3_10, 1, 0),
        FormationPosition(5, V_1_2, V_3_10, 1, 1),
        FormationPosition(4, V_3_4, V_3_10, 1, 2),
        FormationPosition(8, V_1_2, V_5_10, 2, 0),
        FormationPosition(2, V_1_6, V_6_10, 3, 0),
        FormationPosition(3, V_5_6, V_6_10, 3, 1),
        FormationPosition(7, V_1_2, V_7_10, 4, 0),
        FormationPosition(10, V_1_4, V_9_10, 5, 0),
        FormationPosition(9, V_1_2, V_9_10, 5, 1),
        FormationPosition(11, V_3_4, V_9_10, 5, 2)
    )

    /**
     * Shares the 451 middle shape: outer entries at 2/3 high and inner three at 14/24.
     */
    private val FORMATION_352 = listOf(
        FormationPosition(1, V_1_2, V_1_8, 0, 0),
        FormationPosition(6, V_1_4, V_3_8, 1, 0),
        FormationPosition(5, V_1_2, V_3_8, 1, 1),
        FormationPosition(4, V_3_4, V_3_8, 1, 2),
        FormationPosition(2, V_1_8, V_4_6, 2, 0),
        FormationPosition(7, V_1_3, V_14_24, 2, 1),
        FormationPosition(11, V_1_2, V_14_24, 2, 2),
        FormationPosition(8, V_2_3, V_14_24, 2, 3),
        FormationPosition(3, V_7_8, V_4_6, 2, 4),
        FormationPosition(10, V_1_3, V_7_8, 3, 0),
        FormationPosition(9, V_2_3, V_7_8, 3, 1)
    )

    /**
     * The group of four sits at 0.5 vertically, between tenths, and two more groups follow before
     * the last single entry.
     */
    private val FORMATION_3421 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(6, V_1_4, V_3_10, 1, 0),
        FormationPosition(5, V_1_2, V_3_10, 1, 1),
        FormationPosition(4, V_3_4, V_3_10, 1, 2),
        FormationPosition(2, V_1_8, V_1_2, 2, 0),
        FormationPosition(7, V_3_8, V_1_2, 2, 1),
        FormationPosition(8, V_5_8, V_1_2, 2, 2),
        FormationPosition(3, V_7_8, V_1_2, 2, 3),
        FormationPosition(10, V_1_3, V_7_10, 3, 0),
        FormationPosition(11, V_2_3, V_7_10, 3, 1),
        FormationPosition(9, V_1_2, V_9_10, 4, 0)
    )

    private val FORMATION_3412 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(6, V_1_4, V_3_10, 1, 0),
        FormationPosition(5, V_1_2, V_3_10, 1, 1),
        FormationPosition(4, V_3_4, V_3_10, 1, 2),
        FormationPosition(2, V_1_8, V_1_2, 2, 0),
        FormationPosition(7, V_3_8, V_1_2, 2, 1),
        FormationPosition(8, V_5_8, V_1_2, 2, 2),
        FormationPosition(3, V_7_8, V_1_2, 2, 3),
        FormationPosition(9, V_1_2, V_7_10, 3, 0),
        FormationPosition(10, V_1_3, V_9_10, 4, 0),
        FormationPosition(11, V_2_3, V_9_10, 4, 1)
    )

    private val FORMATION_4132 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(2, V_1_8, V_3_10, 1, 0),
        FormationPosition(5, V_3_8, V_3_10, 1, 1),
        FormationPosition(6, V_5_8, V_3_10, 1, 2),
        FormationPosition(3, V_7_8, V_3_10, 1, 3),
        FormationPosition(4, V_1_2, V_5_10, 2, 0),
        FormationPosition(7, V_1_8, V_7_10, 3, 0),
        FormationPosition(8, V_1_2, V_7_10, 3, 1),
        FormationPosition(11, V_7_8, V_7_10, 3, 2),
        FormationPosition(9, V_1_3, V_9_10, 4, 0),
        FormationPosition(10, V_2_3, V_9_10, 4, 1)
    )

    /**
     * The trailing 0 of the code has no entries of its own, which leaves groups of 4, 2 and 4. The
     * last group sits at 0.7, and nothing sits at 0.9.
     */
    private val FORMATION_4240 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(2, V_1_8, V_3_10, 1, 0),
        FormationPosition(5, V_3_8, V_3_10, 1, 1),
        FormationPosition(6, V_5_8, V_3_10, 1, 2),
        FormationPosition(3, V_7_8, V_3_10, 1, 3),
        FormationPosition(4, V_1_3, V_5_10, 2, 0),
        FormationPosition(8, V_2_3, V_5_10, 2, 1),
        FormationPosition(7, V_1_8, V_7_10, 3, 0),
        FormationPosition(9, V_3_8, V_7_10, 3, 1),
        FormationPosition(10, V_5_8, V_7_10, 3, 2),
        FormationPosition(11, V_7_8, V_7_10, 3, 3)
    )

    private val FORMATION_4312 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(2, V_1_8, V_3_10, 1, 0),
        FormationPosition(5, V_3_8, V_3_10, 1, 1),
        FormationPosition(6, V_5_8, V_3_10, 1, 2),
        FormationPosition(3, V_7_8, V_3_10, 1, 3),
        FormationPosition(7, V_1_6, V_5_10, 2, 0),
        FormationPosition(4, V_1_2, V_5_10, 2, 1),
        FormationPosition(11, V_5_6, V_5_10, 2, 2),
        FormationPosition(8, V_1_2, V_7_10, 3, 0),
        FormationPosition(9, V_1_3, V_9_10, 4, 0),
        FormationPosition(10, V_2_3, V_9_10, 4, 1)
    )

    /**
     * The back three use sixths (1/6, 1/2, 5/6), while the next three use quarters, so the two
     * groups of three have different widths.
     */
    private val FORMATION_3331 = listOf(
        FormationPosition(1, V_1_2, V_1_10, 0, 0),
        FormationPosition(6, V_1_6, V_3_10, 1, 0),
        FormationPosition(5, V_1_2, V_3_10, 1, 1),
        FormationPosition(4, V_5_6, V_3_10, 1, 2),
        FormationPosition(2, V_1_4, V_5_10, 2, 0),
        FormationPosition(8, V_1_2, V_5_10, 2, 1),
        FormationPosition(3, V_3_4, V_5_10, 2, 2),
        FormationPosition(10, V_1_8, V_7_10, 3, 0),
        FormationPosition(7, V_1_2, V_7_10, 3, 1),
        FormationPosition(11, V_7_8, V_7_10, 3, 2),
        FormationPosition(9, V_1_2, V_9_10, 4, 0)
    )

    /**
     * The group of five uses 0.1, 0.3, 0.5, 0.7 and 0.9, the centres of five equal slots. The
     * group of three uses quarters.
     */
    private val FORMATION_532 = listOf(
        FormationPosition(1, V_1_2, V_1_8, 0, 0),
        FormationPosition(2, V_1_10, V_3_8, 1, 0),
        FormationPosition(6, V_3_10, V_3_8, 1, 1),
        FormationPosition(5, V_1_2, V_3_8, 1, 2),
        FormationPosition(4, V_7_10, V_3_8, 1, 3),
        FormationPosition(3, V_9_10, V_3_8, 1, 4),
        FormationPosition(7, V_1_4, V_5_8, 2, 0),
        FormationPosition(8, V_1_2, V_5_8, 2, 1),
        FormationPosition(11, V_3_4, V_5_8, 2, 2),
        FormationPosition(10, V_1_3, V_7_8, 3, 0),
        FormationPosition(9, V_2_3, V_7_8, 3, 1)
    )

    /**
     * Reuses the 532 back five and spreads its four across fifths.
     */
    private val FORMATION_541 = listOf(
        FormationPosition(1, V_1_2, V_1_8, 0, 0),
        FormationPosition(2, V_1_10, V_3_8, 1, 0),
        FormationPosition(6, V_3_10, V_3_8, 1, 1),
        FormationPosition(5, V_1_2, V_3_8, 1, 2),
        FormationPosition(4, V_7_10, V_3_8, 1, 3),
        FormationPosition(3, V_9_10, V_3_8, 1, 4),
        FormationPosition(7, V_1_5, V_5_8, 2, 0),
        FormationPosition(8, V_2_5, V_5_8, 2, 1),
        FormationPosition(10, V_3_5, V_5_8, 2, 2),
        FormationPosition(11, V_4_5, V_5_8, 2, 3),
        FormationPosition(9, V_1_2, V_7_8, 3, 0)
    )

    /**
     * The only list whose first entry sits at 1/8 vertically while the next group sits at 0.3. The
     * other 1/8-based lists use 3/8 for that group.
     */
    private val FORMATION_4222 = listOf(
        FormationPosition(1, V_1_2, V_1_8, 0, 0),
        FormationPosition(2, V_1_8, V_3_10, 1, 0),
        FormationPosition(5, V_3_8, V_3_10, 1, 1),
        FormationPosition(6, V_5_8, V_3_10, 1, 2),
        FormationPosition(3, V_7_8, V_3_10, 1, 3),
        FormationPosition(4, V_1_3, V_1_2, 2, 0),
        FormationPosition(8, V_2_3, V_1_2, 2, 1),
        FormationPosition(7, V_1_3, V_7_10, 3, 0),
        FormationPosition(11, V_2_3, V_7_10, 3, 1),
        FormationPosition(10, V_1_3, V_9_10, 4, 0),
        FormationPosition(9, V_2_3, V_9_10, 4, 1)
    )

    /**
     * Because these are const val compile-time constants, they already hold their values when the
     * instance lists read them during construction.
     */
    companion object {
        // @JvmStatic lets Java code call FormationMapper.create() without going through Companion.
        // Each call builds a fresh mapper, and with it all twenty-three lists.
        @JvmStatic
        fun create() = FormationMapper()

        // Each name spells a fraction as numerator and denominator, for example V_14_24 = 14/24,
        // about 0.5833. Fractions that are not exact in binary, such as 1/3, are written as their
        // Float value (0.33333334f). Equal fractions under different names, such as V_1_3 and
        // V_2_6, or V_1_2 and V_5_10, hold identical values, so swapping one for the other does
        // not move a position.
        private const val V_1_10 = 0.1f
        private const val V_3_10 = 0.3f
        private const val V_7_10 = 0.7f
        private const val V_6_10 = 0.6f
        private const val V_5_10 = 0.5f
        private const val V_9_10 = 0.9f
        private const val V_4_5 = 0.8f
        private const val V_3_5 = 0.6f
        private const val V_2_5 = 0.4f
        private const val V_9_20 = 0.45f
        private const val V_11_20 = 0.55f
        private const val V_2_6 = 0.33333334f
        private const val V_3_6 = 0.5f
        private const val V_4_6 = 0.6666667f
        private const val V_5_6 = 0.8333333f
        private const val V_3_8 = 0.375f
        private const val V_7_8 = 0.875f
        private const val V_5_8 = 0.625f
        private const val V_1_8 = 0.125f
        private const val V_1_3 = 0.33333334f
        private const val V_2_3 = 0.6666667f
        private const val V_1_2 = 0.5f
        private const val V_1_5 = 0.2f
        private const val V_1_6 = 0.16666667f
        private const val V_1_4 = 0.25f
        private const val V_2_4 = 0.5f
        private const val V_3_4 = 0.75f
        // 7/24 and 17/24 are symmetric about 1/2, since 7 + 17 = 24, so the 3511 group of five
        // stays centred on 0.5.
        private const val V_7_24 = 0.29166666f
        private const val V_14_24 = 0.5833333f
        private const val V_16_24 = 0.6666667f
        private const val V_17_24 = 0.7083333f
    }
}
