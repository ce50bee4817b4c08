/*
 * Checks the position-name mapper against the real app string resources that Robolectric loads. It
 * expects two known names, a blank name for UNKNOWN, and a distinct, non-blank name for every
 * other position.
 */
package com.galvimex.coreui

import org.robolectric.RuntimeEnvironment
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.utils.mappers.PlayerPositionMapper
import com.galvimex.domainmodels.soccer.details.PlayerPosition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerPositionMapperTest {

    private val mapper = PlayerPositionMapper(ResourceProvider(RuntimeEnvironment.getApplication()))

    @Test
    fun namesEachPositionAndLeavesUnknownBlank() {
        val names = PlayerPosition.values().associateWith(mapper::mapFrom)

        assertEquals("Goalkeeper", names[PlayerPosition.GOALKEEPER])
        assertEquals("Attacking midfielder", names[PlayerPosition.ATTACKING_MIDFIELDER])
        assertEquals("", names[PlayerPosition.UNKNOWN])
        // Every known position has a name of its own.
        val known = names.filterKeys { it != PlayerPosition.UNKNOWN }.values
        // A blank name drops out of the filter and a repeated name collapses in the set, so either
        // one makes the two sizes differ.
        assertEquals(known.size, known.filter { it.isNotBlank() }.toSet().size)
    }
}
