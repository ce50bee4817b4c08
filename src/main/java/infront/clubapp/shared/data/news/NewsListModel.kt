package infront.clubapp.shared.data.news

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An answer of the news API: the requested page of news, newest first, or the one news asked for
 * by id.
 */
@Serializable
class NewsListModel(
    val items: List<NewsModel>? = null
)

/**
 * One news item. [category] is the category's name as the config's news categories give it,
 * [publishedAt] is yyyy-MM-dd'T'HH:mm:ss'Z', [content] is HTML and [url] is the news' web page.
 */
@Serializable
class NewsModel(
    val id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val content: String? = null,
    val category: String? = null,
    @SerialName("published_at")
    val publishedAt: String? = null,
    val image: String? = null,
    val url: String? = null
)
