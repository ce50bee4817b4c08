/*
 * Builds a team's logo image URL by placing its id in a fixed storage path.
 */
package infront.clubapp.shared.data.soccer

class PerformClubLogosMapper {
    fun mapFrom(teamId: String) = "https://storage.googleapis.com/static-production.example/optasd_logos/$teamId.png"
}
