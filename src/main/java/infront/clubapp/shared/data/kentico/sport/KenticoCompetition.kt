package infront.clubapp.shared.data.kentico.sport

import infront.clubapp.shared.data.kentico.base.KenticoCodenameModel
import infront.clubapp.shared.data.kentico.base.KenticoImageModel
import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A competition item of the config, linked from "squad_men_competitions". Every element defaults
 * to null, so a partial item still decodes.
 */
@Serializable
class KenticoCompetition(
    @SerialName("competition_opta_id")
    val competitionOptaId: KenticoValueModel<String>? = null,
    @SerialName("season_opta_id")
    val seasonOptaId: KenticoValueModel<String>? = null,
    @SerialName("is_active")
    val isActive: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("competition_name")
    val competitionName: KenticoValueModel<String>? = null,
    @SerialName("competition_type")
    val competitionType: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("tags")
    val tags: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("logo")
    val logo: KenticoValueModel<List<KenticoImageModel>>? = null,
    @SerialName("logo_black")
    val logoBlack: KenticoValueModel<List<KenticoImageModel>>? = null,
    @SerialName("logo_white")
    val logoWhite: KenticoValueModel<List<KenticoImageModel>>? = null
)
