package infront.clubapp.navigation

import org.robolectric.RuntimeEnvironment
import infront.clubapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The navigators of the tabs navigate by these ids from the tab's start screen and from screens
 * pushed on it; a missing one would be swallowed by safeNavigate and the tap would do nothing.
 */
@RunWith(RobolectricTestRunner::class)
class TabGraphsTest {

    private val context = RuntimeEnvironment.getApplication()

    /** Navigates [path] one id after another and returns the destinations reached. */
    private fun walk(graph: Int, vararg path: Int): List<Int> {
        // Each walk gets a new controller that starts at the graph's start destination.
        val (controller, _) = navigationContainer(context, graph)
        // Each id is taken from where the previous step left off. An id the current destination
        // cannot reach makes navigate throw, which fails the test.
        return path.map { controller.navigate(it); controller.currentDestination!!.id }
    }

    @Test
    fun homeTabReachesEveryScreenItsNavigatorsOpen() {
        // This walk goes through the news category: list, details, a gallery opened from details,
        // then details again by its destination id.
        assertEquals(
            listOf(R.id.newsListFragment, R.id.newsDetailsFragment, R.id.galleryDetailsFragment, R.id.newsDetailsFragment),
            walk(
                R.navigation.home_graph,
                R.id.action_homeFragment_to_news_category_graph,
                R.id.action_newsFragment_to_newsDetailsFragment,
                R.id.action_newsDetailsFragment2_to_galleryDetailsFragment2,
                R.id.newsDetailsFragment
            )
        )
        // The home actions are taken here from screens pushed on the tab, for example the gallery
        // category from video details, as the navigators do.
        assertEquals(
            listOf(R.id.videoListFragment, R.id.videoDetailsFragment, R.id.galleryCategoryFragment,
                R.id.galleryDetailsFragment, R.id.matchCenterFragment, R.id.videoDetailsFragment),
            walk(
                R.navigation.home_graph,
                R.id.action_homeFragment_to_video_category_graph,
                R.id.action_videoListFragment_to_videoDetailsFragment,
                R.id.action_homeFragment_to_gallery_category_graph,
                R.id.action_galleryCategoryFragment_to_galleryDetailsFragment,
                R.id.action_homeFragment_to_match_center_graph,
                R.id.action_homeFragment_to_videoDetailsFragment
            )
        )
    }

    @Test
    fun newsAndSeasonTabsReachEveryScreenTheirNavigatorsOpen() {
        assertEquals(
            listOf(R.id.newsListFragment, R.id.newsDetailsFragment, R.id.galleryDetailsFragment, R.id.galleryFragment,
                R.id.galleryDetailsFragment, R.id.videoDetailsFragment, R.id.galleryDetailsFragment),
            walk(
                R.navigation.news_graph,
                R.id.action_newsFragment_to_newsListFragment,
                R.id.action_newsFragment_to_newsDetailsFragment,
                R.id.action_newsDetailsFragment2_to_galleryDetailsFragment2,
                R.id.action_newsFragment_to_galleryFragment,
                R.id.action_galleryCategoryFragment_to_galleryDetailsFragment,
                R.id.action_videoListFragment_to_videoDetailsFragment,
                R.id.action_newsFragment_to_galleryDetailsFragment
            )
        )
        // The season tab opens the match center and then a player's details.
        assertEquals(
            listOf(R.id.matchCenterFragment, R.id.playerDetailsFragment),
            walk(
                R.navigation.season_graph,
                R.id.action_seasonFragment_to_matchCenterFragment,
                R.id.action_seasonFragment_to_playerDetailsFragment
            )
        )
    }
}
