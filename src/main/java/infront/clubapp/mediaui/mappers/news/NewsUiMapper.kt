/*
 * Builds the media UI model from a news entity, formatting its publish date and turning missing
 * horizontal or vertical thumbnails into empty strings.
 */
package infront.clubapp.mediaui.mappers.news

import infront.clubapp.mediaui.MediaUi
import infront.clubapp.mediaui.mappers.MediaDateUiMapper
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

class NewsUiMapper(private val mediaDateUiMapper: MediaDateUiMapper) {

    fun mapFrom(
        news: NewsEntity
    ) = MediaUi(
        title = news.title,
        date = mediaDateUiMapper.mapDayMonth(news.publishDateInMillis),
        entity = news,
        false,
        horizontalImage = news.horizontalThumbnail.orEmpty(),
        verticalImage = news.verticalThumbnail.orEmpty()
    )

}
