/*
 * Turns a player position into display text by looking up the matching string resource through the
 * ResourceProvider on every call. Nothing is cached.
 */
package com.galvimex.coreui.utils.mappers

import com.galvimex.coreui.R
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.domainmodels.soccer.details.PlayerPosition

/**
 * Names a player's position, for squad section titles and the player profile; an unknown position
 * has no name.
 */
class PlayerPositionMapper(private val resourceProvider: ResourceProvider) {

    /**
     * A when expression with no else must cover every PlayerPosition constant, so a new constant
     * fails to compile until it gets a branch here.
     */
    fun mapFrom(position: PlayerPosition): String = when (position) {
        PlayerPosition.GOALKEEPER -> resourceProvider.getString(R.string.coreui_position_goalkeeper)
        PlayerPosition.DEFENDER -> resourceProvider.getString(R.string.coreui_position_defender)
        PlayerPosition.DEFENSIVE_MIDFIELDER -> resourceProvider.getString(R.string.coreui_position_defensive_midfielder)
        PlayerPosition.MIDFIELDER -> resourceProvider.getString(R.string.coreui_position_midfielder)
        PlayerPosition.ATTACKING_MIDFIELDER -> resourceProvider.getString(R.string.coreui_position_attacking_midfielder)
        PlayerPosition.FORWARD -> resourceProvider.getString(R.string.coreui_position_forward)
        PlayerPosition.SUBSTITUTE -> resourceProvider.getString(R.string.coreui_position_substitute)
        // The empty string keeps the result non-null without a resource lookup.
        PlayerPosition.UNKNOWN -> ""
    }
}
