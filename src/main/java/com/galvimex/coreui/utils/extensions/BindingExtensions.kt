package com.galvimex.coreui.utils.extensions

import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding
import com.galvimex.kotlin.extensions.getColorInt

/**
 * The argument is a theme attribute, resolved against the toolbar's own context, so the color
 * follows its theme.
 */
fun CoreuiIncludeToolbarBinding.setupToolbarColor(@AttrRes colorRes: Int) {
    root.context.getColorInt(colorRes).let {
        toolbarTitle.setTextColor(it)
        actionButton.imageTintList = ColorStateList.valueOf(it)
    }
}
