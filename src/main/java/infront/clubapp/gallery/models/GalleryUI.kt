/*
 * Holds one category's id, title and the cells for its nested list.
 */
package infront.clubapp.gallery.models

import com.galvimex.components.adapter.recycler.data.Cell

data class GalleryUI(
    val categoryId: String,
    val title: String,
    val displayedGalleries: List<Cell<*>>
)
