/*
 * Data binding adapters for ImageView. An image resource id clears the image when it is null or
 * the not-specified placeholder. Tint can be bound as a color resource id, which is resolved
 * through getColorInt, or as a color int.
 */
package com.galvimex.binding.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.galvimex.bindingextensions.R

@BindingAdapter(value = ["imageResId"])
fun bindImageResId(imageView: ImageView, imageResId: Int?) {
    if (imageResId == null || imageResId == R.drawable.drawable_not_specified) {
        imageView.setImageDrawable(null)
    } else {
        imageView.setImageResource(imageResId)
    }
}
@BindingAdapter(value = ["tintId"])
fun tintImageByColorId(imageView: ImageView, colorId: Int?) = imageView.run {
    tintImageByColor(this, getColorInt(context, colorId))
}
@BindingAdapter(value = ["tintColor"])
fun tintImageByColor(imageView: ImageView, colorInt: Int?) = imageView.run {
    // A null color gives a null tint list, which removes any tint set earlier.
    val color = colorInt?.let { ColorStateList.valueOf(it) }
    ImageViewCompat.setImageTintList(this, color)
}
