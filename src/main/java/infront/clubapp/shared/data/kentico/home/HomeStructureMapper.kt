/*
 * Builds the home screen layout from a Kentico generic response. A manual-mode flag is read from
 * the first item's elements, and only when its first codename is "true" is the manual sequence of
 * codenames read. Each codename is then looked up in modularContent and turned into a home item,
 * either by matching the codename itself or, failing that, by the content type. Hero entries go to
 * HeaderInfoMapper, which also receives the whole modular content map. Entries that match no case
 * are dropped, and the flag is passed along with the list into HomeStructureEntity.
 */
package infront.clubapp.shared.data.kentico.home

import infront.clubapp.shared.data.kentico.base.KenticoCodenameModel
import infront.clubapp.shared.data.kentico.base.KenticoElementsModel
import infront.clubapp.shared.data.kentico.base.KenticoGenericResponseModel
import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import infront.clubapp.shared.domain.models.config.localizedStringOf
import infront.clubapp.shared.domain.models.home.ExclusiveContentInfo
import infront.clubapp.shared.domain.models.home.GalleryInfo
import infront.clubapp.shared.domain.models.home.HomeBanner
import infront.clubapp.shared.domain.models.home.HomeBigbox
import infront.clubapp.shared.domain.models.home.HomeItemInfo
import infront.clubapp.shared.domain.models.home.HomeStructureEntity
import infront.clubapp.shared.domain.models.home.NewsInfo
import infront.clubapp.shared.domain.models.home.ResultsInfo
import infront.clubapp.shared.domain.models.home.StandingsInfo
import infront.clubapp.shared.domain.models.home.VideosInfo
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

internal class HomeStructureMapper(
    private val headerInfoMapper: HeaderInfoMapper
) {

    /**
     * When the flag or sequence can't be read, the result is an empty list with manual mode off.
     */
    fun mapFrom(
        response: KenticoGenericResponseModel
    ): HomeStructureEntity {
        // The !! turns a missing item or element into an exception, and the catch turns that into
        // null. Any absence therefore compares null with "true" and gives false. For example, a
        // value of [{codename:"false"}] or an empty value list also gives false.
        val isManualMode = try {
            response.json.decodeFromJsonElement<KenticoValueModel<List<KenticoCodenameModel>>>(
                response.items?.firstOrNull()?.elements?.get("home_manual_mode")!!
            )
        } catch (ex: Exception) {
            null
        }?.value?.firstOrNull()?.codename == "true"
        // With manual mode off, no sequence or item decoding happens and the list is empty.
        val data = if (isManualMode) {
            // A missing or malformed sequence becomes an empty list, so manual mode can be on with
            // no items.
            val structure = try {
                response.json.decodeFromJsonElement<KenticoValueModel<List<String>>>(
                    response.items?.firstOrNull()?.elements?.get("home_sequence_manual")!!
                )
            } catch (ex: Exception) {
                null
            }?.value ?: emptyList()

            // Output keeps the sequence order; entries mapped to null are removed by filterNotNull
            // at the end.
            structure.map {
                // Each sequence entry is a modular content codename
                val homeItem = try {
                    // If the item is absent or fails to decode as HomeItemModel, homeItem is null.
                    // Fixed entries such as "home_matchbox" still map, because they don't read it.
                    val item = response.modularContent?.get(it)
                    KenticoElementsModel(
                        response.json.decodeFromJsonElement<HomeItemModel>(item?.elements!!),
                        item.system
                    )
                } catch (ex: Exception) {
                    null
                }
                // A carousel title exists only when both the Italian and English names are
                // present. If either is missing, the carousel info gets a null title.
                val localizedTypeName = homeItem?.elements?.carouselNameIt?.value?.let { nameIt ->
                    homeItem.elements?.carouselNameEn?.value?.let { nameEn ->
                        localizedStringOf(nameEn, nameIt)
                    }
                }
                // These fixed entries are chosen by the codename itself; any other codename is
                // classified by its content type below.
                when (it) {
                    "home_matchbox" -> ResultsInfo
                    "home_carousel_news" -> NewsInfo(localizedTypeName)
                    "home_carousel_videos" -> VideosInfo(localizedTypeName)
                    "home_standings" -> StandingsInfo
                    "home_carousel_exclusivecontent" -> ExclusiveContentInfo(localizedTypeName)
                    "home_carousel_photogalleries" -> GalleryInfo(localizedTypeName)
                    "hero_content" -> {
                        // Passes the hero item's system data, the modular item named by the first
                        // heroContent reference, and the full modular content map.
                        headerInfoMapper.mapFrom(
                            homeItem?.system,
                            response.modularContent?.get(homeItem?.elements?.heroContent?.value?.firstOrNull() ?: ""),
                            response.modularContent ?: emptyMap()
                        )
                    }
                    else -> {
                        // The entry is decoded again as raw JSON only to reach its system type. If
                        // that fails, the type is null and the entry maps to null.
                        try {
                            val item = response.modularContent?.get(it)
                            KenticoElementsModel(
                                response.json.decodeFromJsonElement<JsonElement>(item?.elements!!),
                                item.system
                            )
                        } catch (ex: Exception) {
                            null
                        }?.system?.type.let { typeName ->
                            when (typeName) {
                                "home_cta_banner" -> {
                                    // Image and url come from the HomeItemModel decoded earlier. A
                                    // missing image list or url becomes an empty string, so a
                                    // banner without an image still appears with imageUrl "".
                                    val image = homeItem?.elements?.image?.value?.firstOrNull()?.url ?: ""
                                    val url = homeItem?.elements?.url?.value ?: ""
                                    HomeBanner(
                                        imageUrl = image,
                                        url = url
                                    )
                                }

                                "home_cta_bigbox" -> {
                                    // Same extraction as the banner, producing a bigbox instead.
                                    val image = homeItem?.elements?.image?.value?.firstOrNull()?.url ?: ""
                                    val url = homeItem?.elements?.url?.value ?: ""
                                    HomeBigbox(
                                        imageUrl = image,
                                        url = url
                                    )
                                }

                                else -> null
                            }
                        }
                    }
                }
            }.filterNotNull()
        } else emptyList()

        // The flag is returned as read, even when the resulting list is empty.
        return HomeStructureEntity(
            data,
            isManualMode
        )
    }


}
