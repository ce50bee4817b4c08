/*
 * The three kinds of embedded content: news, gallery and HTML.
 */
package infront.clubapp.shared.domain.models.media.gallery

enum class EmbeddedType {
    NEWS, GALLERY, HTML
}
