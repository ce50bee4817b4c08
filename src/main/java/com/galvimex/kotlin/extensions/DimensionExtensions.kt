package com.galvimex.kotlin.extensions

import android.content.Context
import android.util.TypedValue

/**
 * Converts this value from dp to pixels for the display of [context]; the result is not rounded.
 */
fun Number.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)

/**
 * This lets Java callers pass the value as an argument.
 */
@JvmName("dpToPxOf")
fun dpToPx(value: Number, context: Context): Float = value.dpToPx(context)

/**
 * Same conversion, with the context as receiver.
 */
fun Context.dpToPx(value: Number): Float = value.dpToPx(this)

/**
 * Converts this value from sp to pixels, so it follows the user's font scale.
 */
fun Number.spToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), context.resources.displayMetrics)

@JvmName("spToPxOf")
fun spToPx(value: Number, context: Context): Float = value.spToPx(context)

/**
 * Divides by density without rounding. For example, 300 px at density 3.0 gives 100 dp.
 */
fun Context.pxToDp(px: Number): Float = px.toFloat() / resources.displayMetrics.density
