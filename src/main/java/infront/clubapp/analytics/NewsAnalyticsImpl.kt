/*
 * Logs news screens as screen-view events whose value depends on whether the content is exclusive
 * or external. List screens append the category name, and the details screen logs the title under
 * the news-details event.
 */
package infront.clubapp.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import infront.clubapp.news.analytics.NewsAnalytics

class NewsAnalyticsImpl(analytics: FirebaseAnalytics) : BaseAnalytics(analytics), NewsAnalytics {

    override fun onNewsCategoriesOpened(isExclusive: Boolean) {
        val event = if (isExclusive) "news_exclusive_content" else "news_external_news"
        trackEvent(SCREEN_VIEW, event)
    }

    override fun onNewsListOpened(categoryName: String, isExclusive: Boolean) {
        // For example, category "club" with exclusive content gives "news_exclusive_content_club".
        val event = if (isExclusive) "news_exclusive_content_$categoryName" else "news_external_news_$categoryName"
        trackEvent(SCREEN_VIEW, event)
    }

    override fun onNewsDetailsOpened(title: String, isExclusive: Boolean) {
        trackEvent(NEWS_DETAILS, title)
    }

}
