/*
 * Describes one photo gallery decoded by kotlinx.serialization from the JSON keys named in each
 * SerialName; any key absent from the input leaves its property null, so readers must null-check.
 */
package infront.clubapp.shared.data.kentico.media

import infront.clubapp.shared.data.kentico.base.KenticoCodenameModel
import infront.clubapp.shared.data.kentico.base.KenticoImageModel
import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GalleryElement {
    @SerialName("title")
    var title: KenticoValueModel<String>? = null
        private set

    @SerialName("subtitle")
    var subtitle: KenticoValueModel<String>? = null
        private set

    /**
     * Kept as the raw string value; no date parsing happens here.
     */
    @SerialName("publication_date")
    var publicationDate: KenticoValueModel<String>? = null
        private set

    @SerialName("main_image_vertical")
    var mainImageVertical: KenticoValueModel<List<KenticoImageModel>>? = null
        private set

    @SerialName("photos")
    var photos: KenticoValueModel<List<KenticoImageModel>>? = null
        private set

    /**
     * Holds KenticoCodenameModel entries rather than nested GalleryElement objects.
     */
    @SerialName("photo_galleries")
    var photoGalleries: KenticoValueModel<List<KenticoCodenameModel>>? = null
        private set
}
