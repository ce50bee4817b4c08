/*
 * Maps one news item's element object, as decoded by kotlinx.serialization, onto nullable fields
 * whose serial names give the JSON keys. A key that is absent leaves its field at the null
 * default. The private setters mean that, outside the class, only the decoder fills the fields.
 */
package infront.clubapp.shared.data.kentico.media

import infront.clubapp.shared.data.kentico.base.KenticoCodenameModel
import infront.clubapp.shared.data.kentico.base.KenticoContentModel
import infront.clubapp.shared.data.kentico.base.KenticoImageModel
import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NewsElement {
    @SerialName("title")
    var title: KenticoValueModel<String>? = null
        private set
    @SerialName("subtitle")
    var subtitle: KenticoValueModel<String>? = null
        private set
    @SerialName("publication_date")
    var publicationDate: KenticoValueModel<String>? = null
        private set
    @SerialName("main_image_vertical")
    var mainImageVertical: KenticoValueModel<List<KenticoImageModel>>? = null
        private set
    @SerialName("main_image_horizontal")
    var mainImageHorizontal: KenticoValueModel<List<KenticoImageModel>>? = null
        private set
    /**
     * The property name differs from its key main_image_app_home, so any search by JSON key must
     * use the SerialName.
     */
    @SerialName("main_image_app_home")
    var mainImageHome: KenticoValueModel<List<KenticoImageModel>>? = null
        private set
    @SerialName("content")
    var content: KenticoContentModel? = null
        private set
    @SerialName("news")
    var news: KenticoValueModel<List<KenticoCodenameModel>>? = null
        private set
}
