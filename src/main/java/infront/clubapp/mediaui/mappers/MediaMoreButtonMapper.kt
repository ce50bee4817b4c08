/*
 * Builds a "more" cell whose text joins a localized description with the quoted title, passing the
 * width and click handler through unchanged.
 */
package infront.clubapp.mediaui.mappers

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.ResourceProvider
import infront.clubapp.mediaui.R
import infront.clubapp.mediaui.cells.MediaMoreCell

class MediaMoreButtonMapper(private val rp: ResourceProvider) {
    fun map(
        moreTitle: String,
        customWidth: Int? = null,
        moreClick: () -> Unit
    ): Cell<*> {
        // For the title News, the text is the description, a space, then "News" in double quotes.
        val text = listOfNotNull(
            rp.getString(R.string.media_more_description),
            "\"$moreTitle\""
        )
            .joinToString(" ")
        return MediaMoreCell(text, customWidth, moreClick)
    }
}
