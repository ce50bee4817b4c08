/*
 * Loads one news item by id, picking the source on each call from the exclusive flag.
 */
package infront.clubapp.shared.domain.interactors.news

import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.repositories.media.KenticoContentRepository
import infront.clubapp.shared.domain.repositories.news.NewsRepository

class GetNewsInteractor(
        private val kenticoContentRepository: KenticoContentRepository,
        private val newsRepository: NewsRepository
) {
    /**
     * Exclusive items come from the Kentico repository and all others from the news repository.
     * Both return NewsEntity, so callers need not know which source answered, and any exception
     * from the chosen repository reaches the caller.
     */
    suspend fun getNewsById(id: String, isExclusive: Boolean): NewsEntity {
        return if (isExclusive) {
            kenticoContentRepository.getNewsById(id)
        } else {
            newsRepository.getNewsById(id)
        }
    }
}
