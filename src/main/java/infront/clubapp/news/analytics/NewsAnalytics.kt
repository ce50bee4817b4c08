/*
 * Analytics events for opening news categories, lists and details, each with an exclusive flag.
 */
package infront.clubapp.news.analytics

interface NewsAnalytics {

    fun onNewsCategoriesOpened(isExclusive: Boolean)

    fun onNewsListOpened(categoryName: String, isExclusive: Boolean)

    fun onNewsDetailsOpened(title: String, isExclusive: Boolean)
}
