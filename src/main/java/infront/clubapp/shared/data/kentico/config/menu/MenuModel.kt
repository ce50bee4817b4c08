/*
 * Describes one menu entry as decoded from Kentico JSON with kotlinx.serialization, with no logic
 * of its own. Each value arrives wrapped in a KenticoValueModel, and labels and links come in
 * paired Italian and English fields. Every property defaults to null, so an absent key decodes to
 * null rather than failing.
 */
package infront.clubapp.shared.data.kentico.config.menu

import infront.clubapp.shared.data.kentico.base.KenticoCodenameModel
import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without a SerialName, such as id, subitems and news, must match the property name exactly,
 * while optaId is read from the squad_opta_id key.
 */
@Serializable
class MenuModel(
    @Serializable val id: KenticoValueModel<String>? = null,
    @SerialName("item_type") @Serializable val type: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("name_it") @Serializable val nameIt: KenticoValueModel<String>? = null,
    @SerialName("name_en") @Serializable val nameEn: KenticoValueModel<String>? = null,
    @SerialName("is_visible") @Serializable val isVisible: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @Serializable val subitems: KenticoValueModel<List<String>>? = null,
    @SerialName("url_it") @Serializable val urlIt: KenticoValueModel<String>? = null,
    @SerialName("url_en") @Serializable val urlEn: KenticoValueModel<String>? = null,
    @SerialName("photo_galleries") @Serializable val photoGalleries: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @Serializable val news: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("external_news") @Serializable val externalNews: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("squad_opta_id") @Serializable val optaId: KenticoValueModel<String>? = null
)
