/*
 * Moves from the video list to the video details destination, packing the chosen video into the
 * arguments the details fragment builds for itself.
 */
package infront.clubapp.main.navigation

import infront.clubapp.main.R
import infront.clubapp.navigation.base.NavigatorImpl
import infront.clubapp.navigation.news.VideoNavigator
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.video.details.VideoDetailsFragment

class VideoNavigatorImpl : NavigatorImpl(), VideoNavigator {
    override fun openVideo(video: VideoEntity) {
        safeNavigate {
            // The action ID belongs to the video list destination, so it is used while that list
            // is the current screen.
            it.navigate(
                R.id.action_videoListFragment_to_videoDetailsFragment,
                VideoDetailsFragment.getArguments(video)
            )
        }
    }
}
