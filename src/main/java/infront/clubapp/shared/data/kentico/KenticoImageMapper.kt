package infront.clubapp.shared.data.kentico

import infront.clubapp.shared.data.kentico.base.KenticoImageModel
import infront.clubapp.shared.domain.models.media.gallery.PhotoEntity

class KenticoImageMapper {

    /**
     * The same URL fills both thumbnail and original, and a missing URL becomes an empty string in
     * both.
     */
    fun mapFrom(model: KenticoImageModel): PhotoEntity = PhotoEntity(
        thumbUrl = model.url ?: "",
        originalUrl = model.url ?: "",
        description = model.description
    )
}
