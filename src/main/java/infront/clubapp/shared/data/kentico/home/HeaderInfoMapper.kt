/*
 * Turns one Kentico home-header item into a HomeHeaderInfo, choosing news, gallery or video
 * content by the item's system type. mapFrom parses the separate system model's lastModified into
 * epoch milliseconds once and attaches it to every result. It then decodes the item's raw
 * JsonObject elements into a typed element model through the injected Json, and hands news and
 * galleries to their dedicated mappers. Video fields are read directly from the decoded model.
 * Unknown or missing types produce null.
 */
package infront.clubapp.shared.data.kentico.home

import com.soywiz.klock.DateFormat
import com.soywiz.klock.PatternDateFormat

import infront.clubapp.shared.data.kentico.base.KenticoElementsModel
import infront.clubapp.shared.data.kentico.base.KenticoSystemModel
import infront.clubapp.shared.data.kentico.media.GalleryElement
import infront.clubapp.shared.data.kentico.media.GalleryMapper
import infront.clubapp.shared.data.kentico.media.KenticoNewsMapper
import infront.clubapp.shared.data.kentico.media.NewsElement
import infront.clubapp.shared.domain.models.home.HomeHeaderInfo

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

internal class HeaderInfoMapper(
    val json:Json,
    private val kenticoNewsMapper: KenticoNewsMapper,
    private val kenticoGalleryMapper: GalleryMapper
) {

    /**
     * Expects seven fractional-second digits and a zone offset; strings in any other shape fail to
     * parse.
     */
    private val dateFormat: PatternDateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ")

    /**
     * Converts to UTC epoch millis; a null, empty or unparseable date yields 0 because tryParse
     * returns null.
     */
    private fun parseDate(date: String?): Long {
        val tz = dateFormat.tryParse(date.orEmpty())
        return tz?.let { it.utc.unixMillisLong } ?: 0
    }

    /**
     * The timestamp comes from info, not from item.system, so both models must be supplied for a
     * nonzero date.
     */
    fun mapFrom(info: KenticoSystemModel?, item: KenticoElementsModel<JsonObject>?, modularContent: Map<String, KenticoElementsModel<JsonObject>>): HomeHeaderInfo? {
        val parsedDate = parseDate(info?.lastModified)
        return when (item?.system?.type) {
            "exclusive_content","news" -> {
                // The linked items are passed as a list, so their modularContent keys do not reach
                // the news mapper.
                val news = parse<NewsElement>(item!!)!!.let{ kenticoNewsMapper.mapFrom(it,modularContent.values.toList()) }
                HomeHeaderInfo(
                    exclusiveContent = news,
                    dateInMillis = parsedDate
                )
            }
            "photo_gallery" -> {
                // Unlike the video branch, the !! calls here and in the news branch turn a decode
                // failure into an exception.
                val galleryModel = parse<GalleryElement>(item!!)
                val gallery = kenticoGalleryMapper.mapFrom(galleryModel!!)
                HomeHeaderInfo(
                    gallery = gallery,
                    dateInMillis = parsedDate
                )
            }
            "video" -> {
                // A failed decode still builds a header, with a null image URL and video id.
                val video = parse<HomeItemModel>(item!!)?.elements
                val image = video?.homeImage
                // Only the first image asset is used; an empty asset list gives a null URL.
                val imageUrl = image?.value?.firstOrNull()?.url
                val youtubeId = video?.youtubeId?.value
                HomeHeaderInfo(
                        image = imageUrl,
                        videoId = youtubeId,
                        dateInMillis = parsedDate
                )
            }
            else -> {
                // A null item or null system also lands here, since the when subject is then null.
                null
            }
        }
    }

    // Decodes the item's JSON elements as R; null when decoding fails.
    private inline fun <reified R>parse(item: KenticoElementsModel<JsonObject>) = try {
        // A null elements field throws inside the try and so also returns null; the system model
        // is carried over unchanged.
        KenticoElementsModel(
            elements = json.decodeFromJsonElement(json.serializersModule.serializer<R>(), item.elements!!),
            system = item.system
        )
    } catch (e: Exception) {
        null
    }
}
