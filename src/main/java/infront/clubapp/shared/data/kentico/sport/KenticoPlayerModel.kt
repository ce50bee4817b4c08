package infront.clubapp.shared.data.kentico.sport

import infront.clubapp.shared.data.kentico.base.KenticoCodenameModel
import infront.clubapp.shared.data.kentico.base.KenticoImageModel
import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A player item. [id] is the player's Opta id, the key that joins the profile to the season
 * stats. Dates are ISO texts, height is in centimetres. Every element defaults to null.
 */
@Serializable
class KenticoPlayerModel(
    @SerialName("id")
    val id: KenticoValueModel<String>? = null,
    @SerialName("number")
    val number: KenticoValueModel<String>? = null,
    @SerialName("first_name")
    val firstName: KenticoValueModel<String>? = null,
    @SerialName("last_name")
    val lastName: KenticoValueModel<String>? = null,
    @SerialName("position")
    val position: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("photo")
    val photo: KenticoValueModel<List<KenticoImageModel>>? = null,
    @SerialName("store_url")
    val storeUrl: KenticoValueModel<String>? = null,
    @SerialName("biography")
    val biography: KenticoValueModel<String>? = null,
    @SerialName("birth_place")
    val birthPlace: KenticoValueModel<String>? = null,
    @SerialName("birth_date")
    val birthDate: KenticoValueModel<String>? = null,
    @SerialName("join_date")
    val joinDate: KenticoValueModel<String>? = null,
    @SerialName("nationality")
    val nationality: KenticoValueModel<String>? = null,
    @SerialName("preferred_foot")
    val prefferedFoot: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("height")
    val height: KenticoValueModel<String>? = null,
    @SerialName("weight")
    val weight: KenticoValueModel<String>? = null
)
