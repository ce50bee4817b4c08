/*
 * Groups a media category's id, name, items and prebuilt cells; equals and hashCode use only id,
 * name and items, so two instances that differ only in cells count as equal.
 */
package infront.clubapp.mediaui.models

import com.galvimex.components.adapter.recycler.data.Cell

class MediaCategoriesUI<T>(
    val id: String,
    val categoryName: String,
    val items: List<T>,
    val cells: List<Cell<*>>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaCategoriesUI<*>

        if (id != other.id) return false
        if (categoryName != other.categoryName) return false
        if (items != other.items) return false

        return true
    }

    /**
     * Hashes the same three fields as equals, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }
}
