/*
 * Converts a KenticoPlayerModel into a PlayerEntity, turning each absent field into an empty
 * string instead of null. List fields such as position, photo and preferred foot contribute only
 * their first entry. The position codename is matched case-insensitively to a PlayerPosition,
 * dates become UTC epoch milliseconds, and height is converted from centimeters to meters.
 */
package infront.clubapp.shared.data.kentico

import com.galvimex.domainmodels.soccer.details.PlayerPosition
import com.soywiz.klock.DateFormat
import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import infront.clubapp.shared.data.kentico.sport.KenticoPlayerModel
import infront.clubapp.shared.domain.models.soccer.PlayerBiographyEntity
import infront.clubapp.shared.domain.models.soccer.PlayerEntity

class KenticoPlayerMapper {

    fun map(player: KenticoPlayerModel) =
        PlayerEntity(
            playerId = player.id?.value.orEmpty(),
            shirtNumber = player.number?.value.orEmpty(),
            firstName = player.firstName?.value.orEmpty(),
            lastName = player.lastName?.value.orEmpty(),
            positionType = mapPlayerPosition(player.position?.value?.firstOrNull()?.codename),
            playerImage = player.photo?.value?.firstOrNull()?.url.orEmpty(),
            storeUrl = player.storeUrl?.value.orEmpty(),
            playerBiography = with(player) {
                PlayerBiographyEntity(
                    biography = biography?.value.orEmpty(),
                    birthPlace = birthPlace?.value.orEmpty(),
                    birthDateInMillis = birthDate.toDateInMillis(),
                    joinDateInMillis = joinDate.toDateInMillis(),
                    nationality = nationality?.value.orEmpty(),
                    preferredFoot = prefferedFoot?.value?.firstOrNull()?.codename.orEmpty(),
                    height = height.mapPlayerHeight(),
                    weight = weight?.value.orEmpty()
                )
            }
        )

    /**
     * Null or unrecognised codenames map to PlayerPosition.UNKNOWN.
     */
    private fun mapPlayerPosition(playerPosition: String?): PlayerPosition =
        when (playerPosition?.toLowerCase()) {
            "forward" -> PlayerPosition.FORWARD
            "goalkeeper" -> PlayerPosition.GOALKEEPER
            "defender" -> PlayerPosition.DEFENDER
            "midfielder" -> PlayerPosition.MIDFIELDER
            else -> PlayerPosition.UNKNOWN
        }

    /**
     * Any exception from parsing, such as a malformed date, yields 0L rather than propagating.
     */
    private fun KenticoValueModel<String>?.toDateInMillis(): Long = try {
        val date = this?.value.orEmpty()
        DateFormat.parse(date).utc.unixMillisLong
    } catch (e: Exception) {
        0L
    }

    // Height is stored in centimeters and shown in meters
    private fun KenticoValueModel<String>?.mapPlayerHeight(): String {
        // Missing or non-numeric values give null here and an empty string as the result; "185"
        // becomes 185 / 100f, shown as "1.85", while "200" gives "2.0".
        val heightCentimeters = this?.value.orEmpty().toIntOrNull()
        return heightCentimeters?.let { "${it / 100f}" }.orEmpty()
    }
}
