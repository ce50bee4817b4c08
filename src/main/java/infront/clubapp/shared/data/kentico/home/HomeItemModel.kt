/*
 * Decodes one home-screen content item from Kentico JSON through kotlinx.serialization. Each
 * property binds a snake_case key to a KenticoValueModel wrapper, and every property defaults to
 * null, so a response missing any key still decodes.
 */
package infront.clubapp.shared.data.kentico.home

import infront.clubapp.shared.data.kentico.base.KenticoCodenameModel
import infront.clubapp.shared.data.kentico.base.KenticoImageModel
import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin names do not always match the keys: the JSON key main_image_app_home decodes into
 * homeImage, apart from the plain image list.
 */
@Serializable
class HomeItemModel(
    @SerialName("carousel_name_en")
    val carouselNameEn: KenticoValueModel<String>? = null,
    @SerialName("carousel_name_it")
    val carouselNameIt: KenticoValueModel<String>? = null,
    @SerialName("carousel_type")
    val carouselType: KenticoValueModel<List<KenticoCodenameModel>>? = null,
    @SerialName("hero_content")
    val heroContent: KenticoValueModel<List<String>>? = null,
    @SerialName("youtube_id")
    val youtubeId: KenticoValueModel<String>? = null,
    @SerialName("main_image_app_home")
    val homeImage: KenticoValueModel<List<KenticoImageModel>>? = null,
    @SerialName("image")
    val image: KenticoValueModel<List<KenticoImageModel>>? = null,
    @SerialName("url")
    val url: KenticoValueModel<String>? = null,
)
