/*
 * Turns a titled list of gallery entities into one horizontally scrolling category row for the
 * home screen, or into nothing when the list is empty. Each gallery becomes a HomeGalleryCell.
 * GalleryUiMapper supplies its display data, and the decoration mapper supplies its spacing based
 * on where it sits in the list. A "more" cell from MediaMoreButtonMapper is appended after the
 * galleries. Taps on a gallery go to the shared MediaClickListener, while the more cell runs the
 * caller's moreClick. The whole row gets 14 dp of top and bottom spacing, converted to pixels with
 * the injected context.
 */
package infront.clubapp.home.mappers

import android.content.Context
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.kotlin.extensions.dpToPx
import infront.clubapp.home.cells.HomeGalleryCell
import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.mediaui.cells.MediaCategoriesCell
import infront.clubapp.mediaui.mappers.MediaMoreButtonMapper
import infront.clubapp.mediaui.mappers.decoration.MediaHorizontalDecorationMapper
import infront.clubapp.mediaui.mappers.gallery.GalleryUiMapper
import infront.clubapp.mediaui.models.MediaCategoriesUI
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity

class HomeGalleryCellMapper(
    private val galleryUiMapper: GalleryUiMapper,
    private val decorationMapper: MediaHorizontalDecorationMapper,
    private val moreButtonMapper: MediaMoreButtonMapper,
    private val mediaClickListener: MediaClickListener,
    private val context: Context
) {

    fun mapFrom(
        id: String,
        name: String,
        galleries: List<GalleryEntity>,
        moreClick: () -> Unit
    ): Cell<*>? {
        // An empty list gives null rather than a row holding only the more button, so callers must
        // handle the nullable result.
        if (galleries.isEmpty())
            return null

        return MediaCategoriesCell(
                MediaCategoriesUI(
                        id = id,
                        categoryName = name,
                        items = galleries,
                        cells = galleries.mapIndexed { galleryIdx, gallery ->
                            HomeGalleryCell(
                                    id = gallery.id,
                                    data = galleryUiMapper.mapGallery(
                                            gallery
                                    ),
                                    decoration = decorationMapper.mapFrom(
                                            galleryIdx,
                                            galleries.size
                                    )
                            ) {
                                // The listener receives the entity taken from the tapped cell's
                                // item, not the gallery captured by the loop.
                                mediaClickListener.onMediaClick(it.item.entity)
                            }
                        } + moreButtonMapper.map(
                                moreTitle = name,
                                moreClick = moreClick
                        )
                ),
                decoration = SpaceItemDecoration(
                        top = dpToPx(14f, context).toInt(),
                        bottom = dpToPx(14f, context).toInt()
                )
        )
    }
}
