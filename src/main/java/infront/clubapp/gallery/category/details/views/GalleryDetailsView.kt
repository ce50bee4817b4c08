/*
 * Lays out up to nine gallery photos in a fixed tile arrangement that depends on how many photos
 * it receives, and reports taps with the tapped tile's photo. Assigning images replaces the list
 * contents and redraws at once. Every tile is hidden and unbound first, and then only the tiles
 * for the matching count are shown and loaded. Any count other than 1, 3, 4, 6 or 9 leaves every
 * tile hidden.
 */
package infront.clubapp.gallery.category.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.kotlin.extensions.dpToPx

import infront.clubapp.gallery.R
import infront.clubapp.gallery.databinding.GalleryDetailsViewBinding
import infront.clubapp.mediaui.ImageType
import infront.clubapp.mediaui.getImageUrl
import infront.clubapp.shared.domain.models.media.gallery.PhotoEntity

import java.util.ArrayList

class GalleryDetailsView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The photo passed in is whatever the tapped tile was bound to, which can be null if the list
     * held a null.
     */
    interface OnPhotoClickListener {

        fun onClick(photo: PhotoEntity?)
    }

    /**
     * Read at tap time, so it can be set or replaced after images without rebinding.
     */
    var listener: OnPhotoClickListener? = null

    /**
     * The setter copies value into the initial ArrayList instead of storing the caller's list, so
     * later changes to the caller's list do not reach the view.
     */
    var images: List<PhotoEntity?> = ArrayList()
        set(value) {
            (field as MutableList<PhotoEntity?>).clear()
            (field as MutableList<PhotoEntity?>).addAll(value)
            updateUI()
        }

    /**
     * Passing this as the parent attaches the inflated tiles directly to this layout.
     */
    private val binding = GalleryDetailsViewBinding.inflate(LayoutInflater.from(context), this)

    private fun updateUI() {

        with(binding) {
            // Resetting all ten tiles first clears state left from the previous count, e.g. going
            // from 9 to 3 photos hides image1 to image3 and image7 to image9.
            setupDefaultValues(image1)
            setupDefaultValues(image2)
            setupDefaultValues(image3)
            setupDefaultValues(image4)
            setupDefaultValues(image5)
            setupDefaultValues(image6)
            setupDefaultValues(image7)
            setupDefaultValues(image8)
            setupDefaultValues(image9)
            setupDefaultValues(singleImage)

            // Each case fills its own tile subset; singleImage, and image4 and image9 in the
            // larger layouts, get CATEGORIES_DETAILS while the rest use GALLERY_CATEGORIES_MIDDLE.
            when (images.size) {
                4 -> {
                    loadImage(singleImage, images[0], ImageType.CATEGORIES_DETAILS)

                    loadImage(image1, images[1], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image2, images[2], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image3, images[3], ImageType.GALLERY_CATEGORIES_MIDDLE)
                }

                // Three photos use image4 to image6 and leave singleImage hidden.
                3 -> {
                    loadImage(image4, images[0], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image5, images[1], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image6, images[2], ImageType.GALLERY_CATEGORIES_MIDDLE)
                }

                1 -> {
                    loadImage(singleImage, images[0], ImageType.CATEGORIES_DETAILS)
                }

                6 -> {
                    loadImage(image1, images[0], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image2, images[1], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image3, images[2], ImageType.GALLERY_CATEGORIES_MIDDLE)

                    loadImage(image4, images[3], ImageType.CATEGORIES_DETAILS)

                    loadImage(image5, images[4], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image6, images[5], ImageType.GALLERY_CATEGORIES_MIDDLE)
                }

                9 -> {
                    loadImage(image1, images[0], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image2, images[1], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image3, images[2], ImageType.GALLERY_CATEGORIES_MIDDLE)

                    loadImage(image4, images[3], ImageType.CATEGORIES_DETAILS)

                    loadImage(image5, images[4], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image6, images[5], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image7, images[6], ImageType.GALLERY_CATEGORIES_MIDDLE)

                    loadImage(image8, images[7], ImageType.GALLERY_CATEGORIES_MIDDLE)
                    loadImage(image9, images[8], ImageType.CATEGORIES_DETAILS)
                }
            }
        }
    }

    /**
     * GONE plus a null click listener keeps unused tiles from taking space or reporting a stale
     * photo.
     */
    private fun setupDefaultValues(img: ImageView) {
        img.apply {
            visibility = View.GONE
            setOnClickListener(null)
        }
    }

    private fun loadImage(imageView: ImageView, photo: PhotoEntity?, type: ImageType) {
        imageView.visibility = View.VISIBLE

        // A 5 dp radius converted to pixels for the current density, used for all four corners.
        val cornerRadius = 5f.dpToPx(imageView.context)

        // A null photo or url becomes an empty string before getImageUrl builds the address for
        // this type.
        centerCrop(imageView, getImageUrl(this.context, photo?.url
                ?: "", type), R.drawable.gallery_image_back, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

        // The lambda captures this tile's photo, while listener is looked up on each tap.
        imageView.setOnClickListener { listener?.onClick(photo) }

    }
}
