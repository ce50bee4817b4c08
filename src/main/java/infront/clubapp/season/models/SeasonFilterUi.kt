/*
 * Display data for one season filter row; iconRes, when set, is shown in place of logo.
 */
package infront.clubapp.season.models

import infront.clubapp.shared.domain.models.media.ImageEntity

import java.io.Serializable

data class SeasonFilterUi(
    val id: String,
    val title: String,
    val isSelected: Boolean,
    val logo: ImageEntity?,
    val iconRes: Int? = null
) : Serializable
