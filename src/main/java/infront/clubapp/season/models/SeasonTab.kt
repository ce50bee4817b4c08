/*
 * Defines the closed set of season tabs, each pairing a drawable icon resource with a string label
 * resource.
 */
package infront.clubapp.season.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import infront.clubapp.season.R

/**
 * Because the class is sealed, a when over SeasonTab can cover all three objects without an else
 * branch.
 */
sealed class SeasonTab(@DrawableRes val icon: Int, @StringRes val text: Int) {
    object Standing : SeasonTab(R.drawable.season_standings_icon, R.string.season_standing)
    object Schedule : SeasonTab(R.drawable.season_schedule_icon, R.string.season_schedule)
    object Squad : SeasonTab(R.drawable.season_squad_icon, R.string.season_squad)
}
