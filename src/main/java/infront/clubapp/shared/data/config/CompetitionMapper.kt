/*
 * Converts a Kentico competition content item into a CompetitionEntity. A missing item or element
 * falls back to an empty string, false, or LEAGUE. Each list-valued element contributes only its
 * first entry, and any further entries are ignored.
 */
package infront.clubapp.shared.data.config

import infront.clubapp.shared.data.kentico.base.KenticoCodenameModel
import infront.clubapp.shared.data.kentico.base.KenticoImageModel
import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import infront.clubapp.shared.data.kentico.sport.KenticoCompetition
import infront.clubapp.shared.domain.models.config.CompetitionEntity
import infront.clubapp.shared.domain.models.config.CompetitionType
import infront.clubapp.shared.domain.models.media.ImageEntity

class CompetitionMapper {
    /**
     * A null item still yields an entity: all strings are empty, isActive is false, and the type
     * is LEAGUE.
     */
    fun mapCompetition(item: KenticoCompetition?): CompetitionEntity {
        return CompetitionEntity(
            id = item?.competitionOptaId?.value ?: "",
            seasonId = item?.seasonOptaId?.value ?: "",
            isActive = item?.isActive?.value?.firstOrNull()?.codename == "true",
            name = item?.competitionName?.value ?: "",
            type = getCompetitionType(item?.competitionType?.value?.firstOrNull()?.codename ?: ""),
            tag = item?.tags?.value?.firstOrNull()?.codename ?: "",
            logo = item?.logo?.value?.firstOrNull()?.url ?: "",
            blackWhiteLogo = ImageEntity(
                blackUrl = item?.logoBlack?.value?.firstOrNull()?.url ?: "",
                whiteUrl = item?.logoWhite?.value?.firstOrNull()?.url ?: "",
            )
        )
    }

    /**
     * Both sides are compared in lowercase, so matching ignores case. A null type matches no
     * branch and falls through to LEAGUE.
     */
    private fun getCompetitionType(type: String?): CompetitionType {
        return when (type?.lowercase()) {
            CompetitionType.CUP.name.lowercase() -> CompetitionType.CUP
            CompetitionType.LEAGUE.name.lowercase() -> CompetitionType.LEAGUE
            CompetitionType.TOURNAMENT.name.lowercase() -> CompetitionType.TOURNAMENT
            else -> CompetitionType.LEAGUE
        }
    }
}
