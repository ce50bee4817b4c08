package infront.clubapp.shared.data.news

import com.soywiz.klock.DateFormat
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository

/**
 * Maps the news API's items. A news without an image shows the config's default news image.
 */
class NewsMapper(
    private val configRepository: ConfigRepository
) {
    /**
     * A date that fails to parse gives 0.
     */
    private val dateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    fun mapFrom(response: NewsListModel): List<NewsEntity> = response.items.orEmpty().map { mapFrom(it) }

    fun mapFrom(model: NewsModel): NewsEntity {
        val image = model.image?.takeIf { it.isNotEmpty() } ?: configRepository.getConfig().defaultNewsImage
        return NewsEntity(
            id = model.id.orEmpty(),
            title = model.title.orEmpty(),
            publishDateInMillis = dateFormat.tryParse(model.publishedAt.orEmpty())?.utc?.unixMillisLong ?: 0L,
            subtitle = model.subtitle.orEmpty(),
            content = model.content.orEmpty(),
            categoryId = model.category,
            verticalThumbnail = image,
            horizontalThumbnail = image,
            homeThumbnail = image,
            isExclusive = false,
            shareUrl = model.url,
            embeddedContent = null
        )
    }
}
