/*
 * Navigation contract with one action that opens a given video entity.
 */
package infront.clubapp.navigation.news

import infront.clubapp.navigation.base.Navigator
import infront.clubapp.shared.domain.models.media.video.VideoEntity

interface VideoNavigator : Navigator {
    fun openVideo(video: VideoEntity)
}
