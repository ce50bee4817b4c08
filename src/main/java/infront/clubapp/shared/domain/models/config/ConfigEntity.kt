/*
 * Holds the app configuration: update rules, menu, competitions, categories, links and tabs. Its
 * two lookup methods search the category lists inside categories by id.
 */
package infront.clubapp.shared.domain.models.config

import infront.clubapp.shared.domain.models.menu.MenuItemEntity
import infront.clubapp.shared.domain.models.news.NewsTabEntity
import infront.clubapp.shared.domain.models.season.SeasonTabEntity

data class ConfigEntity(
    val forceUpdate: ForceUpdateEntity,
    val menu: List<MenuItemEntity>,
    val teamId: String,
    val menCompetitions: List<CompetitionEntity>,
    val videoPlaylistId: String,
    val categories: AppCategoriesEntity,
    val ticketingUrl: HashMap<String, String>?,
    internal val resultsCarouselRangeInMillis: Long,
    val marketUrl: String,
    val defaultNewsImage: String,
    val seasonTabs: List<SeasonTabEntity>,
    val newsTabs: List<NewsTabEntity>
) {
    /**
     * Returns the first exclusive-content category whose id equals the given one, or null when
     * none match, including for a null id.
     */
    fun findExclusiveCategory(id: String?): CategoryEntity? {
        return categories.exclusiveContent.find { it.id == id }
    }

    // News category ids are matched with spaces encoded as '+', case-insensitively
    fun findNewsCategory(id: String?): CategoryEntity? {
        // For example "Match Report" matches "match+report"; a null id never matches, and the
        // first match in list order wins.
        return categories.news.find { it.id.replace(" ", "+").equals(id, ignoreCase = true) }
    }
}
