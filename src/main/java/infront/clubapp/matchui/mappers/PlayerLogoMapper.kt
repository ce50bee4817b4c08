/*
 * Builds a player's 300x300 PNG image URL by appending the player id to a fixed path.
 */
package infront.clubapp.matchui.mappers

class PlayerLogoMapper {

    companion object {
        private const val BASE_CDN_URL = "https://media-bucket.example"
        private const val PLAYERS_PATH = "$BASE_CDN_URL/images/players/"
    }

    fun mapSmallIcon(playerId: String): String {
        return "${PLAYERS_PATH}300x300/$playerId.png"
    }
}
