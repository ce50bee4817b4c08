/*
 * Turns a NewsEntity into a NewsDetailsUI, copying its fields and writing the publish time as a
 * day, full month name and year.
 */
package infront.clubapp.news.details.mappers

import infront.clubapp.news.details.models.NewsDetailsUI
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.utils.AppLocaleManager
import java.text.SimpleDateFormat

class NewsDetailsMapper {

    fun map(newsEntity: NewsEntity): NewsDetailsUI {
        return NewsDetailsUI(
            id = newsEntity.id,
            imageUrl = newsEntity.horizontalThumbnail,
            date = mapDate(newsEntity.publishDateInMillis),
            title = newsEntity.title,
            subtitle = newsEntity.subtitle,
            content = newsEntity.content,
            news = newsEntity
        )
    }

    private fun mapDate(timestampMillis: Long): String {
        // A new formatter on each call picks up the current app locale, and the Long is read as
        // epoch milliseconds.
        val dateFormat = SimpleDateFormat("dd MMMM yyyy", AppLocaleManager.getCurrentLocale())
        return dateFormat.format(timestampMillis)
    }
}
