/*
 * Turns Kentico news list and single-item responses into NewsEntity objects. Both entry points
 * flatten the response's modular content map into one pool of embedded items and pass it, with
 * each news item, to the per-item mapFrom. That method fills missing text with empty strings,
 * parses the publication date, and picks from the pool only the items referenced by the item's
 * content. Each picked item is then decoded by its system type into an EmbeddedEntity through
 * toEmbedded.
 */
package infront.clubapp.shared.data.kentico.media

import com.soywiz.klock.DateFormat
import infront.clubapp.shared.data.kentico.KenticoImageMapper
import infront.clubapp.shared.data.kentico.base.KenticoElementsModel
import infront.clubapp.shared.domain.models.media.gallery.EmbeddedEntity
import infront.clubapp.shared.domain.models.media.gallery.EmbeddedType
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

class KenticoNewsMapper(
    private val json: Json,
    private val imageMapper: KenticoImageMapper,
) {
    /**
     * tryParse yields null when the text does not match this pattern, so an empty or malformed
     * date becomes 0L in publishDateInMillis.
     */
    private val dateFormat = DateFormat("yyyy-MM-ddTHH:mm:ssZ")

    fun mapFrom(response: NewsListResponse): List<NewsEntity> {
        // A null item list gives an empty result, and every news item shares the same pool of
        // modular content values.
        val items = response.items ?: return emptyList()
        val allItems = response.modularContent?.values?.toList()
        return items.map { mapFrom(it, allItems) }
    }

    fun mapFrom(response: NewsItemResponse): NewsEntity? {
        // A response without an item maps to null rather than to an empty entity.
        val item = response.item ?: return null
        val allItems = response.modularContent?.values?.toList()
        return mapFrom(item, allItems)
    }

    /**
     * Missing text fields become "", while category and thumbnails take the first entry's codename
     * or url, or null when the list is empty or missing.
     */
    fun mapFrom(
        model: KenticoElementsModel<NewsElement>,
        allEmbeddedItems: List<KenticoElementsModel<JsonObject>>?,
    ): NewsEntity = NewsEntity(
        id = model.system?.codename ?: "",
        title = model.elements?.title?.value ?: "",
        publishDateInMillis = dateFormat.tryParse(model.elements?.publicationDate?.value ?: "")?.utc?.unixMillisLong ?: 0L,
        subtitle = model.elements?.subtitle?.value ?: "",
        content = model.elements?.content?.value ?: "",
        categoryId = model.elements?.news?.value?.firstOrNull()?.codename,
        verticalThumbnail = model.elements?.mainImageVertical?.value?.firstOrNull()?.url,
        horizontalThumbnail = model.elements?.mainImageHorizontal?.value?.firstOrNull()?.url,
        homeThumbnail = model.elements?.mainImageHome?.value?.firstOrNull()?.url,
        true,
        null,
        embeddedContent = allEmbeddedItems?.filter {
            // Keeps only pool entries whose codename the content lists, in pool order rather than
            // reference order. A null pool gives null embeddedContent, and no references give an
            // empty list.
            it.system?.codename in model.elements?.content?.modularContent ?: emptyList()
        }?.mapNotNull { toEmbedded(it) },
    )

    // Unknown or missing types are rendered as raw HTML.
    private fun toEmbedded(model: KenticoElementsModel<JsonObject>): EmbeddedEntity? {
        // A null type falls through to the raw-HTML branch.
        return when (model.system?.type) {
            "photo_gallery" -> {
                // Missing elements return null from toEmbedded, so mapNotNull drops that entry.
                val galleryModel = json.decodeFromJsonElement<GalleryElement>(model.elements ?: return null)
                EmbeddedEntity(
                    type = EmbeddedType.GALLERY,
                    codeName = model.system?.codename ?: "",
                    title = galleryModel.title?.value ?: "",
                    html = "",
                    photos = galleryModel.photos?.value?.map(imageMapper::mapFrom),
                )
            }
            "external_link" -> {
                val externalLinkModel = json.decodeFromJsonElement<ExternalLinkElement>(model.elements ?: return null)
                EmbeddedEntity(
                    type = EmbeddedType.HTML,
                    codeName = model.system?.codename ?: "",
                    title = "",
                    html = "<a href=${externalLinkModel.linkUrl?.value}>${externalLinkModel.linkName?.value}</a>",
                    photos = null,
                )
            }
            "exclusive_content", "news" -> {
                // Both types decode as NewsElement; the content becomes html and the first
                // horizontal image becomes imageUrl.
                val newsModel = json.decodeFromJsonElement<NewsElement>(model.elements ?: return null)
                EmbeddedEntity(
                    type = EmbeddedType.NEWS,
                    codeName = model.system?.codename ?: "",
                    title = newsModel.title?.value ?: "",
                    html = newsModel.content?.value ?: "",
                    photos = null,
                    imageUrl = newsModel.mainImageHorizontal?.value?.firstOrNull()?.url,
                )
            }
            else -> {
                val htmlModel = json.decodeFromJsonElement<HtmlElement>(model.elements ?: return null)
                EmbeddedEntity(
                    type = EmbeddedType.HTML,
                    codeName = model.system?.codename ?: "",
                    title = "",
                    html = htmlModel.html?.value ?: "",
                    photos = null,
                )
            }
        }
    }
}
