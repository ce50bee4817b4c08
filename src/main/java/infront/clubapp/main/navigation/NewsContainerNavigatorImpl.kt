/*
 * Moves the news container's nav graph between its screens: every method builds a Bundle with the
 * target fragment's own argument factory and hands it, with a fixed action id, to navigate on the
 * NavController that safeNavigate passes in. The methods share no state and need no call order.
 * The action id chosen decides which source screen in the graph the move starts from.
 */
package infront.clubapp.main.navigation

import infront.clubapp.gallery.category.GalleryListFragment
import infront.clubapp.gallery.category.details.GalleryDetailsFragment
import infront.clubapp.main.R
import infront.clubapp.navigation.base.NavigatorImpl
import infront.clubapp.navigation.news.NewsContainerNavigator
import infront.clubapp.news.details.NewsDetailsFragment
import infront.clubapp.news.list.NewsListFragment
import infront.clubapp.shared.domain.models.media.MediaEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.video.details.VideoDetailsFragment

class NewsContainerNavigatorImpl : NavigatorImpl(), NewsContainerNavigator {

    /**
     * Same action and same arguments as openNewsDetails, so both land on the details screen in the
     * same way.
     */
    override fun openNewsDetailsFromCategory(news: NewsEntity) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_newsFragment_to_newsDetailsFragment,
                NewsDetailsFragment.getArguments(news)
            )
        }
    }

    override fun openNewsDetails(news: NewsEntity) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_newsFragment_to_newsDetailsFragment,
                NewsDetailsFragment.getArguments(news)
            )
        }
    }

    /**
     * categoryName may be null and is passed through unchanged; isExclusive goes into the list
     * screen's bundle along with the category id.
     */
    override fun openNewsList(categoryId: String, categoryName: String?, isExclusive: Boolean) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_newsFragment_to_newsListFragment,
                NewsListFragment.getBundle(categoryId, categoryName, isExclusive)
            )
        }
    }

    /**
     * Unlike the other moves here, this one uses an action whose id starts at the video list
     * rather than the news screen.
     */
    override fun openVideo(video: VideoEntity) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_videoListFragment_to_videoDetailsFragment,
                VideoDetailsFragment.getArguments(video)
            )
        }
    }

    override fun openGalleryList(categoryId: String, categoryName: String) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_newsFragment_to_galleryFragment,
                GalleryListFragment.getArguments(categoryId, categoryName)
            )
        }
    }

    /**
     * Differs from openGalleryDetailsFromCategory only in the action id: this one starts at the
     * gallery category screen, the other at the news screen.
     */
    override fun openGalleryDetails(gallery: MediaEntity) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_galleryCategoryFragment_to_galleryDetailsFragment,
                GalleryDetailsFragment.getArguments(gallery)
            )
        }
    }

    override fun openGalleryDetailsFromCategory(gallery: MediaEntity) {
        safeNavigate { navController ->
            navController.navigate(
                R.id.action_newsFragment_to_galleryDetailsFragment,
                GalleryDetailsFragment.getArguments(gallery)
            )
        }
    }
}
