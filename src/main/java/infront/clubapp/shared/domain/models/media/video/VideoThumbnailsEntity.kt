/*
 * Holds five thumbnail variants, any of which may be null; VideoEntity.getThumbnail reads only
 * maxres and high.
 */
package infront.clubapp.shared.domain.models.media.video

import java.io.Serializable

data class VideoThumbnailsEntity(
    val default: VideoImageEntity?,
    val high: VideoImageEntity?,
    val maxres: VideoImageEntity?,
    val medium: VideoImageEntity?,
    val standard: VideoImageEntity?
) : Serializable
