/*
 * Navigates from a news details screen to gallery details or other news details through the
 * NavController. It returns to the news section by storing a news deep link and recreating the
 * host activity.
 */
package infront.clubapp.main.navigation

import com.galvimex.coreui.utils.extensions.activity
import infront.clubapp.gallery.category.details.GalleryDetailsFragment
import infront.clubapp.main.R
import infront.clubapp.navigation.base.NavigatorImpl
import infront.clubapp.navigation.deeplink.DeepLinkEntity
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.navigation.news.NewsDetailsNavigator
import infront.clubapp.news.details.NewsDetailsFragment
import org.koin.core.KoinComponent
import org.koin.core.inject

class NewsDetailsNavigatorImpl : NavigatorImpl(), NewsDetailsNavigator, KoinComponent {

    private val deepLinkHolder: DeepLinkHolder by inject()

    /**
     * Yields null when the container holder or its view is absent, and in that case openNews does
     * nothing.
     */
    private fun getActivity() = navigationContainerHolder?.view?.context.activity()

    override fun openGalleryDetails(id: String) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_newsDetailsFragment2_to_galleryDetailsFragment2,
                GalleryDetailsFragment.getArguments(id)
            )
        }
    }

    /**
     * Navigates by the details screen's id instead of an action; the news id and exclusive flag
     * travel in the bundle.
     */
    override fun openNewsDetails(id: String, isExclusive: Boolean) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.newsDetailsFragment,
                NewsDetailsFragment.getArguments(id, isExclusive)
            )
        }
    }

    override fun openNews() {
        getActivity()?.let { activity ->
            deepLinkHolder.deepLink = DeepLinkEntity.News(null)
            activity.recreate()
        }
    }
}
