/*
 * Routes the home screen to news, video and gallery details, to the news, video and gallery
 * category graphs, and to the match center. Each of these goes through safeNavigate with a
 * navigation action id and an argument bundle built by the target fragment. Standings works
 * differently: it leaves a deep link in the injected DeepLinkHolder and relaunches MainActivity in
 * a fresh task. The deep link holder is the only injected state, and the current activity is
 * looked up from the navigation container each time it is read.
 */
package infront.clubapp.main.navigation

import android.content.Intent
import com.galvimex.coreui.utils.extensions.activity
import infront.clubapp.gallery.category.GalleryListFragment
import infront.clubapp.gallery.category.details.GalleryDetailsFragment
import infront.clubapp.main.MainActivity
import infront.clubapp.main.R
import infront.clubapp.matchcenter.MatchCenterFragment
import infront.clubapp.navigation.base.NavigatorImpl
import infront.clubapp.navigation.deeplink.DeepLinkEntity
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.navigation.home.HomeNavigator
import infront.clubapp.news.details.NewsDetailsFragment
import infront.clubapp.news.list.NewsListFragment
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.models.soccer.MatchCenterInitialTab
import infront.clubapp.video.details.VideoDetailsFragment
import infront.clubapp.video.list.VideoListFragment

class HomeNavigatorImpl(
    private val deepLinkHolder: DeepLinkHolder
) : NavigatorImpl(), HomeNavigator {

    /**
     * A getter rather than a stored value, so each access resolves the activity from whatever
     * container view is current; a missing holder or view gives a null context to activity().
     */
    private val activity get() = navigationContainerHolder?.view?.context.activity()

    override fun openNewsDetails(news: NewsEntity) {
        safeNavigate {
            it.navigate(
                R.id.action_homeFragment_to_newsDetailsFragment,
                NewsDetailsFragment.getArguments(news)
            )
        }
    }

    /**
     * Builds the arguments from an id and the exclusive flag alone, for callers that hold no
     * loaded NewsEntity; the same id-only pattern is used for video and gallery below.
     */
    override fun openNewsDetails(newsId: String, isExclusive: Boolean) {
        safeNavigate {
            it.navigate(
                R.id.action_homeFragment_to_newsDetailsFragment,
                NewsDetailsFragment.getArguments(newsId, isExclusive)
            )
        }
    }

    override fun openVideoDetails(video: VideoEntity) {
        safeNavigate {
            it.navigate(
                R.id.action_homeFragment_to_videoDetailsFragment,
                VideoDetailsFragment.getArguments(video)
            )
        }
    }

    override fun openVideoDetails(videoId: String) {
        safeNavigate {
            it.navigate(
                R.id.action_homeFragment_to_videoDetailsFragment,
                VideoDetailsFragment.getArguments(videoId = videoId)
            )
        }
    }

    override fun openGallery(gallery: GalleryEntity) {
        safeNavigate {
            it.navigate(
                R.id.action_homeFragment_to_galleryDetailsFragment,
                GalleryDetailsFragment.getArguments(gallery = gallery)
            )
        }
    }

    override fun openGallery(galleryId: String) {
        safeNavigate {
            it.navigate(
                R.id.action_homeFragment_to_galleryDetailsFragment,
                GalleryDetailsFragment.getArguments(galleryId = galleryId)
            )
        }
    }

    override fun openNewsList(categoryId: String?, categoryName: String?, isExclusive: Boolean) {
        safeNavigate {
            it.navigate(
                R.id.action_homeFragment_to_news_category_graph,
                NewsListFragment.getBundle(categoryId, categoryName, isExclusive)
            )
        }
    }

    override fun openVideoList(categoryId: String?, categoryName: String?) {
        safeNavigate {
            it.navigate(
                R.id.action_homeFragment_to_video_category_graph,
                VideoListFragment.getBundle(categoryName, true)
            )
        }
    }

    override fun openGalleryList(categoryId: String?, categoryName: String?) {
        safeNavigate {
            it.navigate(
                R.id.action_homeFragment_to_gallery_category_graph,
                GalleryListFragment.getArguments(categoryId, categoryName)
            )
        }
    }

    /**
     * A null initialTab is passed through as is, so the choice of starting tab is left to
     * MatchCenterFragment's arguments.
     */
    override fun openMatchCenter(matchId: String, initialTab: MatchCenterInitialTab?) {
        safeNavigate {
            it.navigate(
                R.id.action_homeFragment_to_match_center_graph,
                MatchCenterFragment.getArguments(matchId, initialTab = initialTab)
            )
        }
    }

    override fun openStandings() {
        // When no activity can be resolved, nothing happens, and the deep link is not stored
        // either.
        activity?.apply {
            // Stored before startActivity so that the deep link is already in the holder when the
            // new MainActivity starts.
            deepLinkHolder.deepLink = DeepLinkEntity.Standings(null)
            val intent = MainActivity.getLaunchIntent(this).apply {
                // NEW_TASK together with CLEAR_TASK clears the existing task and starts
                // MainActivity as the root of a new one, so the back stack from home is dropped.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            // Replaces the default activity transition with a fade for this relaunch.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        }
    }

}
