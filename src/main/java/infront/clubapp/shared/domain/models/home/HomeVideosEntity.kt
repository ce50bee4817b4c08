/*
 * Payload for the home section that holds a list of videos.
 */
package infront.clubapp.shared.domain.models.home

import infront.clubapp.shared.domain.models.media.video.VideoEntity

data class HomeVideosEntity(val video: List<VideoEntity>)
