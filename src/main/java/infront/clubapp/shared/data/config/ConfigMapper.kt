/*
 * Converts a ConfigModel into a ConfigEntity. The model has a root item and a map of
 * modular-content entries, and it carries the Json instance used for all decoding. The from method
 * is the only public path: it reads scalar values from the root item's elements and follows string
 * keys into modularContent to build menus, tabs, categories and competitions. Force-update and
 * per-competition mapping go to the injected mappers. Each decode in this class sits in a
 * try/catch, so a missing key (raised by !!) or a malformed element becomes null, which then
 * becomes an empty list, an empty string, null or a default.
 */
package infront.clubapp.shared.data.config

import infront.clubapp.shared.data.kentico.base.KenticoValueModel
import infront.clubapp.shared.data.kentico.config.ConfigModel
import infront.clubapp.shared.data.kentico.config.menu.MenuModel
import infront.clubapp.shared.data.kentico.sport.KenticoCompetition
import infront.clubapp.shared.data.kentico.video.KenticoVideoModel
import infront.clubapp.shared.domain.models.config.AppCategoriesEntity
import infront.clubapp.shared.domain.models.config.CategoryEntity
import infront.clubapp.shared.domain.models.config.CompetitionEntity
import infront.clubapp.shared.domain.models.config.ConfigEntity
import infront.clubapp.shared.domain.models.config.localizedStringOf
import infront.clubapp.shared.domain.models.menu.DestinationId
import infront.clubapp.shared.domain.models.menu.DestinationType
import infront.clubapp.shared.domain.models.menu.MenuId
import infront.clubapp.shared.domain.models.menu.MenuItemEntity
import infront.clubapp.shared.domain.models.news.NewsTabEntity
import infront.clubapp.shared.domain.models.season.SeasonTabEntity
import infront.clubapp.shared.domain.models.season.SquadPlayerPosition
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Holds no mutable state besides the two injected mappers, and each helper reads the model on its
 * own, so the order of the steps in from does not matter.
 */
class ConfigMapper(
    private val forceUpdateMapper: ForceUpdateMapper,
    private val competitionMapper: CompetitionMapper
) {

    /**
     * Each key is the modularContent key of that category's root item, read by mapCategories; the
     * constant also selects which field of each child item supplies the category id.
     */
    enum class CategoryTypeModel(val key: String) {
        GALLERY(key = "photogalleries"),
        EXCLUSIVE_CONTENT(key = "exclusive_content"),
        NEWS(key = "external_news")
    }

    fun from(model: ConfigModel): ConfigEntity {
        val forceUpdateEntity = forceUpdateMapper.mapFrom(model)
        val menuEntities = mapMenuItems(key = "more", model = model)
        val menInSquadCompetitions: List<CompetitionEntity> = mapCompetitions(key = "squad_men_competitions", model = model)
        val videoPlaylistId = mapVideoPlaylistId(key = "videos", model = model)
        // The same "team_menfirstteam" entry is read twice: here only for its optaId, and in
        // mapSeasonTabs for its subitems.
        val menTeamId = mapTeamId(key = "team_menfirstteam", model)
        val categoriesEntity = AppCategoriesEntity(
            gallery = mapCategories(
                categoryType = CategoryTypeModel.GALLERY,
                model = model
            ),
            exclusiveContent = mapCategories(
                categoryType = CategoryTypeModel.EXCLUSIVE_CONTENT,
                model = model
            ),
            news = mapCategories(
                categoryType = CategoryTypeModel.NEWS,
                model = model
            )
        )
        val ticketingUrl = mapTicketingUrl(config = model)
        // When "results_data_range" is missing or does not decode, the carousel range falls back
        // to 30 days: 1000L * 60 * 60 * 24 * 30 = 2,592,000,000 ms, which fits because the Long
        // literal forces Long arithmetic.
        val resultsDateRange = try {
            // The !! throws when item, elements or the key is absent; that exception is caught
            // just like a decode error and yields null.
            model.json.decodeFromJsonElement<KenticoValueModel<Long>>(model.item?.elements?.get("results_data_range")!!)
        } catch (e: Exception) {
            null
        }
        // A missing market URL or image fallback ends up as "" in the entity, not null.
        val appMarketUrl = try {
            model.json.decodeFromJsonElement<KenticoValueModel<String>>(model.item?.elements?.get("app_url_on_market")!!)
        } catch (e: Exception) {
            null
        }
        val imageFallback = try {
            model.json.decodeFromJsonElement<KenticoValueModel<String>>(model.item?.elements?.get("image_fallback")!!)
        } catch (e: Exception) {
            null
        }
        val seasonTabEntities = mapSeasonTabs(
            key = "team_menfirstteam",
            config = model
        )

        val newsTabEntities = mapNewsTab(
            key = "news",
            model = model
        )

        return ConfigEntity(
            forceUpdate = forceUpdateEntity,
            menu = menuEntities,
            teamId = menTeamId,
            menCompetitions = menInSquadCompetitions,
            videoPlaylistId = videoPlaylistId,
            categories = categoriesEntity,
            ticketingUrl = ticketingUrl,
            resultsCarouselRangeInMillis = resultsDateRange?.value ?: 1000L * 60 * 60 * 24 * 30,
            marketUrl = appMarketUrl?.value ?: "",
            defaultNewsImage = imageFallback?.value ?: "",
            seasonTabs = seasonTabEntities,
            newsTabs = newsTabEntities
        )
    }

    /**
     * The root entry's subitems are keys into modularContent. A child becomes a tab only if it is
     * visible and its id is one of the four known ids, and subitem order is kept. For example,
     * subitems ["a","b"] where a is visible with id "videos" and b is hidden give [VIDEOS].
     */
    private fun mapNewsTab(
        key: String,
        model: ConfigModel
    ): List<NewsTabEntity> {
        val rootItem = try {
            model.json.decodeFromJsonElement<MenuModel>(model.modularContent?.get(key)?.elements!!)
        } catch (e: Exception) {
            null
        }
        return rootItem?.subitems?.value.orEmpty()
            .map { id ->
                val menuItem = try {
                    model.json.decodeFromJsonElement<MenuModel>(model.modularContent?.get(id)?.elements!!)
                } catch (e: Exception) {
                    null
                }
                // Only the first option of isVisible is checked; a child that fails to decode, or
                // has an empty option list, counts as hidden.
                val isVisible = menuItem?.isVisible?.value?.firstOrNull()?.codename == "true"
                if (isVisible) {
                    when (menuItem?.id?.value.orEmpty()) {
                        "photogalleries" -> NewsTabEntity.GALLERY
                        "videos" -> NewsTabEntity.VIDEOS
                        "exclusive_content" -> NewsTabEntity.EXCLUSIVE
                        "external_news" -> NewsTabEntity.NEWS
                        else -> null

                    }

                } else null
            }
            .filterNotNull()
    }

    /**
     * Reads a list of competition keys from the root item, not from modularContent. Every key
     * yields exactly one mapCompetition call, so the result has as many entries as there are keys.
     * A key whose entry fails to decode passes null to competitionMapper.
     */
    private fun mapCompetitions(
        key: String, model: ConfigModel
    ): List<CompetitionEntity> {
        val ids = try {
            model.json.decodeFromJsonElement<KenticoValueModel<List<String>>>(
                model.item?.elements?.get(key)!!
            )
        } catch (e: Exception) {
            null
        }
        return ids?.value.orEmpty()
            .map { competitionKey ->
                val model = try {
                    model.json.decodeFromJsonElement<KenticoCompetition?>(
                        model.modularContent?.get(competitionKey)?.elements!!
                    )
                } catch (e: Exception) {
                    null
                }
                competitionMapper.mapCompetition(model)
            }
    }

    /**
     * Starts from the "more" entry and maps each subitem key through mapMenuItem. Unlike the news
     * and season tabs, hidden items are kept here, with isVisible set to false.
     */
    private fun mapMenuItems(
        key: String, model: ConfigModel
    ): List<MenuItemEntity> {
        val menuRootItem = try {
            model.json.decodeFromJsonElement<MenuModel>(model.modularContent?.get(key)?.elements!!)
        } catch (e: Exception) {
            null
        }
        return menuRootItem?.subitems?.value?.map { mapMenuItem(key = it, model = model) }.orEmpty()
    }

    /**
     * Returns the YouTube playlist id stored on the "videos" entry, or "" when the entry or the
     * field is missing.
     */
    private fun mapVideoPlaylistId(key: String, model: ConfigModel): String {
        val videoModel = try {
            model.json.decodeFromJsonElement<KenticoVideoModel>(
                model.modularContent?.get(key)?.elements!!
            )
        } catch (e: Exception) {
            null
        }
        return videoModel?.youtubePlaylistId?.value ?: ""
    }

    /**
     * Builds one menu item and then calls itself for each subitem key, so the tree depth follows
     * the content. A key that fails to decode still produces an item, with id "", MenuId.UNKNOWN,
     * DestinationId.UNKNOWN, isVisible false and no children.
     */
    private fun mapMenuItem(key: String, model: ConfigModel): MenuItemEntity {
        val menuItem = try {
            model.json.decodeFromJsonElement<MenuModel>(model.modularContent?.get(key)?.elements!!)
        } catch (e: Exception) {
            null
        }
        val id = menuItem?.id?.value ?: ""
        // The first option's codename is the destination key; a missing type gives "", and any key
        // that no DestinationId matches becomes UNKNOWN.
        val type = menuItem?.type?.value?.firstOrNull()?.codename ?: ""
        val title = localizedStringOf(en = menuItem?.nameEn?.value, it = menuItem?.nameIt?.value)
        val subItems = menuItem?.subitems?.value.orEmpty()
        val isVisible = menuItem?.isVisible?.value?.firstOrNull()?.codename == "true"
        val urlMap = localizedStringOf(en = menuItem?.urlEn?.value, it = menuItem?.urlIt?.value)
        val destination = parseMenuDestinationId(destinationKey = type)
        // Matches the raw id against each MenuId key in declaration order; the first match wins
        // and no match gives UNKNOWN.
        val menuId = MenuId.values().firstOrNull { it.key == id } ?: MenuId.UNKNOWN

        return MenuItemEntity(
            id = id,
            menuId = menuId,
            name = title,
            subitems = subItems.map {
                mapMenuItem(
                    key = it,
                    model = model
                )
            },
            isVisible = isVisible,
            destinationId = destination,
            destinationType = mapDestinationType(destination),
            url = urlMap
        )
    }

    private fun parseMenuDestinationId(destinationKey: String): DestinationId =
        DestinationId.values().firstOrNull { it.key == destinationKey } ?: DestinationId.UNKNOWN

    /**
     * SETTINGS is the only destination treated as NATIVE; every other one, including UNKNOWN,
     * opens as WEB.
     */
    private fun mapDestinationType(destinationId: DestinationId): DestinationType =
        when (destinationId) {
            DestinationId.SETTINGS -> DestinationType.NATIVE
            else -> DestinationType.WEB
        }

    /**
     * Reads the first-team entry's subitems as tabs, keeping only visible tabs with one of three
     * known ids and preserving their order. Schedule and Standings carry no data. The players tab
     * becomes a Squad built from its own visible subitems.
     */
    private fun mapSeasonTabs(
        key: String,
        config: ConfigModel
    ): List<SeasonTabEntity> {
        val tabsRootItem = try {
            config.json.decodeFromJsonElement<MenuModel>(config.modularContent?.get(key)?.elements!!)
        } catch (e: Exception) {
            null
        }
        return tabsRootItem?.subitems?.value.orEmpty()
            .map { id ->
                val tabItem = try {
                    config.json.decodeFromJsonElement<MenuModel>(config.modularContent?.get(id)?.elements!!)
                } catch (e: Exception) {
                    null
                }
                val isVisible = tabItem?.isVisible?.value?.firstOrNull()?.codename == "true"
                if (isVisible) {
                    when (tabItem?.id?.value.orEmpty()) {
                        "team_menfirstteam_calendar" -> SeasonTabEntity.Schedule
                        "team_menfirstteam_standings" -> SeasonTabEntity.Standings
                        "team_menfirstteam_players" -> {
                            // Positions are collected into a set, so duplicates collapse. For
                            // example, subitems ["d1","g","d2"] where d1 and d2 both have the
                            // defenders id and g is hidden give {DEFENDER}.
                            val positions = tabItem?.subitems?.value.orEmpty()
                                .map { id ->
                                    val positionItem = try {
                                        config.json.decodeFromJsonElement<MenuModel>(config.modularContent?.get(id)?.elements!!)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    val isVisible = positionItem?.isVisible?.value?.firstOrNull()?.codename == "true"
                                    if (isVisible) {
                                        when (positionItem?.id?.value) {
                                            "team_menfirstteam_defenders" -> SquadPlayerPosition.DEFENDER
                                            "team_menfirstteam_midfielders" -> SquadPlayerPosition.MIDFIELDER
                                            "team_menfirstteam_forwards" -> SquadPlayerPosition.FORWARD
                                            "team_menfirstteam_goalkeepers" -> SquadPlayerPosition.GOALKEEPER
                                            else -> null
                                        }

                                    } else null
                                }
                                .filterNotNull()
                                .toSet()
                            // A visible players tab yields Squad even when no position survives,
                            // so the set can be empty.
                            SeasonTabEntity.Squad(positions)
                        }
                        else -> null

                    }
                } else null
            }
            .filterNotNull()
    }

    /**
     * Combines the English and Italian landing URLs from the root item's elements.
     */
    private fun mapTicketingUrl(config: ConfigModel): HashMap<String, String>? {
        // Ticketing URLs are read from the root item rather than the modular content
        val enUrl = try {
            config.json.decodeFromJsonElement<KenticoValueModel<String>>(
                config.item?.elements?.get("ticketing_landing_url_en")!!
            ).value
        } catch (e: Exception) {
            null
        }
        val itUrl = try {
            config.json.decodeFromJsonElement<KenticoValueModel<String>>(
                config.item?.elements?.get("ticketing_landing_url_it")!!
            ).value
        } catch (e: Exception) {
            null
        }
        // Returns null only when both URLs are missing. For example, an English URL with no
        // Italian one still calls localizedStringOf, with it = null.
        return when (enUrl != null || itUrl != null) {
            true -> localizedStringOf(en = enUrl, it = itUrl)
            false -> null
        }
    }

    /**
     * Maps each child of the category root to a CategoryEntity whose id comes from the
     * type-specific field chosen below. Children with no such value are dropped by mapNotNull, and
     * the survivors keep their subitem order.
     */
    private fun mapCategories(
        categoryType: CategoryTypeModel,
        model: ConfigModel
    ): List<CategoryEntity> {
        val key = categoryType.key
        val rootItem = try {
            model.json.decodeFromJsonElement<MenuModel>(model.modularContent?.get(key)?.elements!!)
        } catch (e: Exception) {
            null
        }

        return rootItem?.subitems?.value.orEmpty()
            .mapNotNull { s ->
                val galleryItem = try {
                    model.json.decodeFromJsonElement<MenuModel>(model.modularContent?.get(s)?.elements!!)
                } catch (e: Exception) {
                    null
                }
                val codename = when (categoryType) {
                    CategoryTypeModel.GALLERY -> galleryItem?.photoGalleries?.value?.firstOrNull()?.codename
                    CategoryTypeModel.EXCLUSIVE_CONTENT -> galleryItem?.news?.value?.firstOrNull()?.codename
                    // For NEWS the id is taken from the first external-news entry's name, while
                    // the other two types use its codename.
                    CategoryTypeModel.NEWS -> galleryItem?.externalNews?.value?.firstOrNull()?.name

                }

                when (codename != null) {
                    true -> CategoryEntity(
                        id = codename,
                        name = localizedStringOf(
                            en = galleryItem?.nameEn?.value, it = galleryItem?.nameIt?.value
                        )
                    )
                    else -> null
                }
            }

    }

    /**
     * Returns the optaId of the given entry, or "" when the entry, the field or its value is
     * missing.
     */
    private fun mapTeamId(key: String, config: ConfigModel): String {
        val menuRootItem = try {
            config.json.decodeFromJsonElement<MenuModel>(config.modularContent?.get(key)?.elements!!)
        } catch (e: Exception) {
            null
        }
        return menuRootItem?.optaId?.value.orEmpty()
    }
}
