/*
 * Data binding adapters for TextView cover text resource ids, color tint and underlining. Text and
 * color use the same not-specified placeholders as the image adapters, and a color resource id is
 * resolved through getColorInt before it is applied.
 */
package com.galvimex.binding.extensions

import android.graphics.Paint
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.galvimex.bindingextensions.R

@BindingAdapter(value = ["textResId"])
fun bindTextResId(textView: TextView, textId: Int?) {
    // Both null and the not-specified placeholder id clear the text rather than leaving the old
    // value.
    if (textId == null || textId == R.string.text_not_specified) {
        textView.text = null
    } else {
        textView.setText(textId)
    }
}

@BindingAdapter(value = ["tintId"])
fun tintTextByColorId(textView: TextView, colorId: Int?) = textView.run {
    tintTextByColor(this, getColorInt(context, colorId))
}

@BindingAdapter(value = ["tintColor"])
fun tintTextByColor(textView: TextView, colorInt: Int?) {
    // A null color leaves the current text color unchanged, unlike the image tint adapter, which
    // clears its tint.
    colorInt?.let { textView.setTextColor(it) }
}

@BindingAdapter(value = ["isUnderlined"])
fun setIsUnderlined(textView: TextView, underline: Boolean?) = textView.run {
    // The underline flag is added when true and removed otherwise, so binding false later
    // clears an existing underline.
    paintFlags = if (underline ?: false) {
        paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
