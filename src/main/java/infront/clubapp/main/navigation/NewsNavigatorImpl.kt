/*
 * Opens the news details screen for a given news item: it builds that screen's arguments and
 * passes them, with one fixed action id, to the NavController that safeNavigate supplies.
 */
package infront.clubapp.main.navigation

import infront.clubapp.main.R
import infront.clubapp.navigation.base.NavigatorImpl
import infront.clubapp.navigation.news.NewsNavigator
import infront.clubapp.news.details.NewsDetailsFragment
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

class NewsNavigatorImpl : NavigatorImpl(), NewsNavigator {

    override fun openNewsDetails(news: NewsEntity) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_newsFragment_to_newsDetailsFragment,
                NewsDetailsFragment.getArguments(news)
            )
        }
    }
}
