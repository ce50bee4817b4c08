/*
 * Converts gallery responses into GalleryEntity objects: the list and single-item overloads both
 * pass each element model through one mapping, which fills missing fields with empty strings,
 * empty lists or zero.
 */
package infront.clubapp.shared.data.kentico.media

import com.soywiz.klock.DateFormat
import infront.clubapp.shared.data.kentico.KenticoImageMapper
import infront.clubapp.shared.data.kentico.base.KenticoElementsModel
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity

class GalleryMapper(
    private val kenticoImageMapper: KenticoImageMapper,
) {

    private val dateFormat = DateFormat("yyyy-MM-ddTHH:mm:ssZ")

    fun mapFrom(response: GalleryListResponse) = response.items?.map {
        mapFrom(it)
    } ?: emptyList()

    /**
     * Requires item to be present; the !! throws when the response carries none.
     */
    fun mapFrom(response: GalleryItemResponse) = response.item!!
        .run {
            mapFrom(this)
        }

    fun mapFrom(model: KenticoElementsModel<GalleryElement>) =
        GalleryEntity(
            model.system?.codename ?: "",
            model.elements?.photos?.value?.map {
                kenticoImageMapper.mapFrom(it)
            } ?: emptyList(),
            dateFormat.tryParse(model.elements?.publicationDate?.value ?: "")?.utc?.unixMillisLong ?: 0,
            model.elements?.title?.value ?: "",
            model.elements?.subtitle?.value ?: "",
            model.elements?.mainImageVertical?.value?.firstOrNull()?.url ?: "",
            model.elements?.photoGalleries?.value?.firstOrNull()?.name ?: ""
        )

}
