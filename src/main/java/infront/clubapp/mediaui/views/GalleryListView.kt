/*
 * Shows one gallery as a list item: its title, its date and a tiled preview of up to four photos
 * in four fixed image views. Assigning gallery redraws the view at once. updateUi then picks the
 * visible image views from the photo count, and loadImage fetches each chosen photo with a size
 * type and rounded corners. Photos past the fourth are never shown.
 */
package infront.clubapp.mediaui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.kotlin.extensions.dpToPx
import infront.clubapp.mediaui.ImageType
import infront.clubapp.mediaui.R
import infront.clubapp.mediaui.databinding.MediauiGalleryListItemViewBinding
import infront.clubapp.mediaui.getImageUrl
import infront.clubapp.mediaui.models.GalleryListUI

class GalleryListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    
    /**
     * Inflates the item layout straight into this ConstraintLayout, so the binding's views become
     * children of this view.
     */
    private val binding = MediauiGalleryListItemViewBinding.inflate(LayoutInflater.from(context), this)

    var gallery: GalleryListUI? = null
        set(value) {
            // The field is set first because updateUi reads gallery rather than the new value.
            field = value
            updateUi()
        }

    private fun updateUi() {
        binding.title.text = gallery?.title
        binding.date.text = gallery?.date

        // The photo count picks the layout. Each branch loads only indices below that count, so
        // images.get stays in range.
        when (gallery?.images?.size) {
            1 -> {
                binding.image1.visibility = View.VISIBLE
                binding.image2.visibility = View.GONE
                binding.image3.visibility = View.GONE
                binding.image4.visibility = View.GONE
                loadImage(0, binding.image1, ImageType.GALLERY_CATEGORIES_LARGE)
            }
            2 -> {
                binding.image1.visibility = View.VISIBLE
                binding.image2.visibility = View.GONE
                binding.image3.visibility = View.GONE
                binding.image4.visibility = View.VISIBLE
                loadImage(0, binding.image1, ImageType.GALLERY_CATEGORIES_SEMILARGE)
                loadImage(1, binding.image4, ImageType.GALLERY_CATEGORIES_SEMILARGE)
            }
            // Three photos go to image1, image4 and image2 in index order 0, 1, 2, and image3
            // stays hidden.
            3 -> {
                binding.image1.visibility = View.VISIBLE
                binding.image2.visibility = View.VISIBLE
                binding.image3.visibility = View.GONE
                binding.image4.visibility = View.VISIBLE
                loadImage(0, binding.image1, ImageType.GALLERY_CATEGORIES_MIDDLE)
                loadImage(1, binding.image4, ImageType.GALLERY_CATEGORIES_SMALL)
                loadImage(2, binding.image2, ImageType.GALLERY_CATEGORIES_SEMILARGE)
            }
            // A null gallery or image list gives a null size, so every image is hidden; the title
            // and date were already set to null.
            0, null -> {
                binding.image1.visibility = View.GONE
                binding.image2.visibility = View.GONE
                binding.image3.visibility = View.GONE
                binding.image4.visibility = View.GONE
            }
            else -> {
                // With four or more photos, only indices 0 to 3 are loaded, one into each of the
                // four views.
                binding.image1.visibility = View.VISIBLE
                binding.image2.visibility = View.VISIBLE
                binding.image3.visibility = View.VISIBLE
                binding.image4.visibility = View.VISIBLE
                loadImage(0, binding.image1, ImageType.GALLERY_CATEGORIES_MIDDLE)
                loadImage(1, binding.image3, ImageType.GALLERY_CATEGORIES_SMALL)
                loadImage(2, binding.image2, ImageType.GALLERY_CATEGORIES_SMALL)
                loadImage(3, binding.image4, ImageType.GALLERY_CATEGORIES_MIDDLE)
            }
        }
    }

    private fun loadImage(index: Int, image: ImageView, imageType: ImageType) {
        // Returns without loading if the gallery or the photo's url is null.
        val imageUrl = gallery?.images?.get(index)?.url ?: return

        val radius = 5f.dpToPx(context)
        val url = getImageUrl(context, imageUrl, imageType)
        // Small tiles get their own placeholder background, and every other type uses the shared
        // one.
        val backResId = when (imageType) {
            ImageType.GALLERY_CATEGORIES_SMALL -> R.drawable.mediaui_gallery_small_image_back
            else -> R.drawable.mediaui_gallery_image_back
        }
        image.centerCrop(
            url,
            backResId,
            radius,
            radius,
            radius,
            radius
        )
    }
}
