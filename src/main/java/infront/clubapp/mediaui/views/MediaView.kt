/*
 * Shows one media item as a card with an image, title, date and an optional play icon. The init
 * block inflates the layout, reads styled attributes for the background, placeholder, play icon
 * and image height, and applies that height through a ConstraintSet. Assigning `media` fills in
 * the text and icon, then loads either the vertical or the horizontal image depending on the
 * view's measured shape. If the view has not been measured yet, the image load waits for the first
 * layout pass.
 */
package infront.clubapp.mediaui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getAttrDrawable
import infront.clubapp.mediaui.MediaUi
import infront.clubapp.mediaui.R

class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning null stores null but leaves the previously shown content on screen; only a
     * non-null value triggers a refresh.
     */
    var media: MediaUi? = null
        set(value) {
            field = value
            value ?: return
            updateUi(value)
        }

    private val image: ImageView
    private val description: TextView
    private val date: TextView
    private val playIcon: ImageView
    private val descriptionContainer: View

    /**
     * These defaults are used when the XML does not set `mediaui_placeholder` or
     * `mediaui_video_icon`; the init block may replace them.
     */
    private var placeholder = R.drawable.mediaui_default_item_placeholder
    private var playIconRes = R.drawable.mediaui_default_item_play_icon

    init {
        inflate(context, R.layout.mediaui_media_view, this)

        image = findViewById(R.id.image)
        description = findViewById(R.id.description)
        date = findViewById(R.id.date)
        playIcon = findViewById(R.id.playIcon)
        descriptionContainer = findViewById(R.id.descriptionContainer)

        context.obtainStyledAttributes(attrs, R.styleable.MediaView).apply {
            val backgroundDrawable = getDrawable(R.styleable.MediaView_mediaui_background)
                ?: ContextCompat.getDrawable(context, R.drawable.mediaui_default_item_background)
            // getResourceId returns the passed default when the attribute is absent, so the
            // default drawable is kept.
            placeholder = getResourceId(R.styleable.MediaView_mediaui_placeholder, placeholder)
            playIconRes = getResourceId(R.styleable.MediaView_mediaui_video_icon, playIconRes)
            descriptionContainer.background = backgroundDrawable

            val imageHeight = getDimensionPixelSize(
                R.styleable.MediaView_mediaui_image_height,
                context.resources.getDimensionPixelSize(R.dimen.mediaui_mediaview_default_image_height)
            )
            // Cloning the current constraints keeps every other rule in the layout and changes
            // only the image height. This needs the inflated children, so it must run after
            // inflate.
            ConstraintSet().apply {
                clone(this@MediaView)
                constrainHeight(image.id, imageHeight)
                applyTo(this@MediaView)
            }
            // The TypedArray is recycled only after its last read; reading it after this call is
            // not allowed.
            recycle()
        }

        // Clips the children to the view's outline, so the image follows the shape of the
        // background.
        clipToOutline = true
        playIcon.setImageResource(playIconRes)
        // View.foreground exists only from API 23, so older devices get no selectable-item ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = context.getAttrDrawable(android.R.attr.selectableItemBackground)
        }
    }

    private fun updateUi(media: MediaUi) {
        // The 20dp radius is applied only to the top-left and top-right corners of the image.
        val cornerRadius = 20.dpToPx(context).toFloat()

        playIcon.visibility = if (media.hasPlayIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }

        description.text = media.title
        date.text = media.date

        // The image orientation depends on the measured size, so loading waits for layout if not measured yet.
        val loadImage = { mediaUi: MediaUi ->
            val imageUrl = if (measuredHeight * 0.9 > measuredWidth) {
                mediaUi.verticalImage
            } else {
                mediaUi.horizontalImage
            }
            image.centerCrop(
                imageUrl = imageUrl,
                placeHolder = placeholder,
                radiusTopLeft = cornerRadius,
                radiusTopRight = cornerRadius
            )
        }

        // A measured width of 0 means no layout has happened yet, so the orientation check would
        // not be meaningful.
        if (measuredWidth == 0) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the image loads once and not on every
                    // later layout change.
                    removeOnLayoutChangeListener(this)
                    loadImage(media)
                }
            })
        } else {
            loadImage(media)
        }
    }
}
