package com.galvimex.coreui.utils.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.signature.ObjectKey
import java.util.concurrent.TimeUnit

/**
 * Loads [url] with Glide; the placeholder also stands in when the load fails. The cache policy
 * decides how long a cached image stays valid (see [signatureOf]).
 */
fun ImageView.load(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    cachePolicy: CachePolicy = CachePolicy.FOREVER
) {
    var request = Glide.with(this).load(url)
    // The same drawable is used for loading and for error, so a failed load leaves the placeholder
    // showing.
    placeholder?.let { request = request.placeholder(it).error(it) }
    // FOREVER adds no signature, so the cache entry is keyed by the URL alone.
    signatureOf(cachePolicy)?.let { request = request.signature(it) }
    request.into(this)
}

/**
 * Loads [imageUrl] cropped to fill the view, with each corner rounded by its own radius in pixels.
 */
fun ImageView.centerCrop(
    imageUrl: String?,
    @DrawableRes placeHolder: Int? = null,
    radiusTopLeft: Float = 0f,
    radiusTopRight: Float = 0f,
    radiusBottomRight: Float = 0f,
    radiusBottomLeft: Float = 0f
) {
    var request = Glide.with(this).load(imageUrl)
        .transform(CenterCrop(), GranularRoundedCorners(radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft))
    placeHolder?.let { request = request.placeholder(it).error(it) }
    request.into(this)
}

/**
 * This lets Java and data binding call it without an extension receiver.
 */
@JvmName("centerCropOf")
fun centerCrop(
    imageView: ImageView,
    imageUrl: String?,
    @DrawableRes placeHolder: Int?,
    radiusTopLeft: Float,
    radiusTopRight: Float,
    radiusBottomRight: Float,
    radiusBottomLeft: Float
) = imageView.centerCrop(imageUrl, placeHolder, radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft)

/**
 * The key that Glide stores with a cached image: it changes once a day or once a week for
 * [CachePolicy.DAY] and [CachePolicy.WEEK], so older entries are fetched again; FOREVER has none.
 */
internal fun signatureOf(cachePolicy: CachePolicy, now: Long = System.currentTimeMillis()): Key? = when (cachePolicy) {
    CachePolicy.FOREVER -> null
    // This counts whole days since the epoch in UTC, so the key changes at UTC midnight. For
    // example, now = 172800000 gives "day-2".
    CachePolicy.DAY -> ObjectKey("day-" + now / TimeUnit.DAYS.toMillis(1))
    // Weeks are counted in 7-day steps from the epoch, so the key changes every 604800000 ms
    // rather than at a calendar week start.
    CachePolicy.WEEK -> ObjectKey("week-" + now / TimeUnit.DAYS.toMillis(7))
    is CachePolicy.CUSTOM -> ObjectKey(cachePolicy.signature)
}
