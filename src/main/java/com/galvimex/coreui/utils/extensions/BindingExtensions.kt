package com.galvimex.coreui.utils.extensions

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.kotlin.extensions.getColorInt

/**
 * The argument is a colour resource, resolved against the toolbar's own context, so the color
 * follows its day/night variant.
 */
fun CoreuiIncludeToolbarBinding.setupToolbarColor(@ColorRes colorRes: Int) {
    root.context.getColorInt(colorRes).let {
        toolbarTitle.setTextColor(it)
        actionButton.imageTintList = ColorStateList.valueOf(it)
    }
}
