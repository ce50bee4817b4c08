/*
 * Holds one chunk of gallery photos as a recycler cell and feeds it into the GalleryDetailsView of
 * the gallery_details_item layout. The view binding is created once per item view and cached in
 * its tag, so creation and binding share it. The click listener is wired at creation and the photo
 * list on each bind.
 */
package infront.clubapp.gallery.category.details.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.R as AdapterR
import com.galvimex.components.adapter.recycler.data.Cell

import infront.clubapp.gallery.R
import infront.clubapp.gallery.category.details.views.GalleryDetailsView
import infront.clubapp.gallery.databinding.GalleryDetailsItemBinding
import infront.clubapp.shared.domain.models.media.gallery.PhotoEntity

internal class GalleryDetailsCell(
    data: List<PhotoEntity>,
    private val photoClickListener: GalleryDetailsView.OnPhotoClickListener
) : Cell<List<PhotoEntity>>(data.toString(), data, R.layout.gallery_details_item) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return super.onCreateViewHolder(inflater, parent, viewType).apply {
            val view: View = itemView
            val tag = view.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
            val binding = if (tag == null) {
                GalleryDetailsItemBinding.bind(view).also {
                    view.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
                }
            } else {
                tag as GalleryDetailsItemBinding
            }
            // Set only when the holder is created, so a recycled holder keeps the listener of the
            // cell that made it.
            binding.galleryRightView.listener = photoClickListener
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        val view: View = holder.itemView
        val tag = view.getTag(AdapterR.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            GalleryDetailsItemBinding.bind(view).also {
                view.setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            tag as GalleryDetailsItemBinding
        }
        // Runs on every bind, so a reused view always shows this cell's photos.
        binding.galleryRightView.images = data
    }
}
