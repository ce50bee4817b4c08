/*
 * A header view that shows one media item: its image, date, title, action button and an optional
 * play icon. Assigning data fills all of these child views. Tapping the action button passes the
 * bound entity to mediaClickListener. The image container is clipped to an outline that is built
 * from the view's measured size.
 */
package infront.clubapp.home.views

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.kotlin.extensions.dpToPx

import infront.clubapp.home.R
import infront.clubapp.home.models.HomeHeaderMediaUi
import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.shared.domain.models.media.MediaEntity

class HomeHeaderMediaView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The value is stored before the views are bound, so the click handler always reads the latest
     * item. Assigning null leaves the views showing the previous item.
     */
    var data: HomeHeaderMediaUi? = null
        set(value) {
            field = value
            value?.apply {
                actionButton.setText(buttonText)
                // Inside apply, plain image, date and title resolve to the HomeHeaderMediaUi
                // properties, so the this@ receiver is needed to reach this view's own fields.
                this@HomeHeaderMediaView.image.centerCrop(this.image, R.drawable.home_header_placeholder)
                this@HomeHeaderMediaView.date.text = this.date
                playIcon.visibility = if (hasPlayIcon) View.VISIBLE else View.GONE
                this@HomeHeaderMediaView.title.text = this.title
            }
        }
    /**
     * This is computed once in pixels. It serves both as the upward offset (truncated to Int) and
     * as the corner radius.
     */
    private val radius = 40.dpToPx(context)

    /**
     * The default listener does nothing, so taps before a real listener is assigned are ignored.
     */
    var mediaClickListener: MediaClickListener = object : MediaClickListener {
        override fun onMediaClick(entity: MediaEntity) {}
    }

    private val image: ImageView
    private val imageContainer: View
    private val actionButton: TextView
    private val date: TextView
    private val title: TextView
    private val playIcon: View

    init {
        // Inflation must happen before the findViewById calls below, or they would return null.
        inflate(context, R.layout.home_header_media_view, this)
        image = findViewById(R.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        actionButton = findViewById(R.id.actionButton)
        date = findViewById(R.id.date)
        title = findViewById(R.id.title)
        playIcon = findViewById(R.id.playIcon)
        actionButton.setOnClickListener {
            // The tap does nothing while data or its entity is null.
            data?.entity?.let { media ->
                mediaClickListener.onMediaClick(media)
            }
        }
        // Top edge is shifted up by the radius so only the bottom corners are rounded
        imageContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // For example, with radius 80px the rectangle runs from y = -80 to measuredHeight.
                // Because the outline uses measured sizes, it is only correct after layout.
                outline.setRoundRect(0, -radius.toInt(), view.measuredWidth, view.measuredHeight, radius)
            }
        }
        // Without this, the outline would shape only shadows and would not clip the image.
        imageContainer.clipToOutline = true
    }
}
