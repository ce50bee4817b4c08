/*
 * Models a news article as a MediaEntity, adding body text, several thumbnail urls, a category and
 * embedded content.
 */
package infront.clubapp.shared.domain.models.media.gallery

import infront.clubapp.shared.domain.models.media.MediaEntity

/**
 * Only shareUrl has a default (null); every other field, nullable or not, must be passed
 * explicitly.
 */
data class NewsEntity(
    override val id: String,
    override val title: String,

    override val publishDateInMillis: Long,
    val subtitle: String,
    val content: String,
    val categoryId: String?,
    val verticalThumbnail: String?,
    val horizontalThumbnail: String?,
    val homeThumbnail: String?,

    val isExclusive: Boolean,
    val shareUrl: String? = null,
    val embeddedContent: List<EmbeddedEntity>?
) : MediaEntity
