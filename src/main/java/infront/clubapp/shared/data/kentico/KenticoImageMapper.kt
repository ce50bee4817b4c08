package infront.clubapp.shared.data.kentico

import infront.clubapp.shared.data.kentico.base.KenticoImageModel
import infront.clubapp.shared.domain.models.media.gallery.PhotoEntity

class KenticoImageMapper {

    /**
     * The URL serves as the photo's id too, and a missing URL becomes an empty string in both.
     */
    fun mapFrom(model: KenticoImageModel): PhotoEntity = PhotoEntity(
        id = model.url ?: "",
        url = model.url ?: "",
        description = model.description
    )
}
