/*
 * Returns the white image URL in night mode and the black one otherwise.
 */
package com.galvimex.coreui.utils.extensions

import android.content.Context
import infront.clubapp.shared.domain.models.media.ImageEntity

fun ImageEntity.getThemedImageUrl(context: Context): String =
    if (context.isNightMode()) whiteUrl else blackUrl
