/*
 * Builds two home sections, exclusive content and gallery, from one content repository. Each
 * method hands homeFlow its section info along with a block. That block fetches a fixed first page
 * of items and wraps them in the section's entity, and the resulting Flow carries that section's
 * container. The methods share only the repository, hold no state between calls, and can be called
 * in any order.
 */
package infront.clubapp.shared.domain.interactors

import infront.clubapp.shared.domain.interactors.extensions.DEFAULT_HOME_ITEM_COUNT
import infront.clubapp.shared.domain.interactors.extensions.homeFlow
import infront.clubapp.shared.domain.models.home.ExclusiveContentInfo
import infront.clubapp.shared.domain.models.home.GalleryInfo
import infront.clubapp.shared.domain.models.home.HomeExclusiveContentEntity
import infront.clubapp.shared.domain.models.home.HomeGalleryEntity
import infront.clubapp.shared.domain.models.home.HomeItemContainerEntity
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import kotlinx.coroutines.flow.Flow

class HomeKenticoContentInteractor(
    private val contentRepository: KenticoContentRepository
) {

    fun getExclusiveContent(info: ExclusiveContentInfo): Flow<HomeItemContainerEntity<HomeExclusiveContentEntity>> =
        homeFlow(info) {
            // no category filter, first page of five items
            val exclusives = contentRepository.getNewsByCategory(null, 0, DEFAULT_HOME_ITEM_COUNT)
            // The fetched list goes into the entity unchanged, and nothing here checks for an
            // empty result.
            HomeExclusiveContentEntity(exclusives)
        }

    fun getGallery(info: GalleryInfo): Flow<HomeItemContainerEntity<HomeGalleryEntity>> =
        homeFlow(info) {
            // no category filter, first page of five items
            val gallery = contentRepository.getGalleryByCategory(null, 0, DEFAULT_HOME_ITEM_COUNT)
            HomeGalleryEntity(gallery)
        }
}
