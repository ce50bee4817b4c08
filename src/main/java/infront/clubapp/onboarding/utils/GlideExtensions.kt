/*
 * Gives both onboarding cells one image style: Glide loads the drawable resource, center-crops it
 * to the ImageView and rounds its corners.
 */
package infront.clubapp.onboarding.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import infront.clubapp.onboarding.R

fun ImageView.loadOnboardingImage(@DrawableRes drawable: Int) {
    // Crop runs before rounding, so the corners are cut on the cropped bitmap. The radius is read
    // from resources in pixels on each call.
    Glide.with(this)
        .load(drawable)
        .apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.onboarding_image_corner_radius))
                )
            )
        )
        .into(this)
}
