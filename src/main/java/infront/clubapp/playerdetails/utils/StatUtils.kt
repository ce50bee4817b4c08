/*
 * Top-level helpers that turn nullable integer match stats into the labels and progress fractions
 * of StatValue and DoubleStatValue, plus percent text. Null inputs become 0 through getAsInt, then
 * calculateProgress or calculateDoubleStatProgress divide value by max, and formatPercent rounds
 * the fraction to a whole percent. The concatWithTextSize helpers build spannable text so a suffix
 * or second part gets its own absolute text size. The two DecimalFormat fields are shared by every
 * caller.
 */
package infront.clubapp.playerdetails.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan

import infront.clubapp.statui.models.DoubleStatValue
import infront.clubapp.statui.models.StatValue

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Pattern "#" keeps no decimals, and HALF_UP rounds 33.5 to "34"; the English symbols fix the
 * formatting locale, while roundIntFormat below uses the device's default locale.
 */
private val roundFormat = DecimalFormat("#", DecimalFormatSymbols(Locale.ENGLISH)).apply {
    roundingMode = RoundingMode.HALF_UP
}
private val roundIntFormat = DecimalFormat("#").apply {
    roundingMode = RoundingMode.HALF_UP
}

/**
 * A zero max gives 0 instead of dividing by zero; callers in this file pass Int, which is what the
 * == 0 check matches.
 */
fun calculateProgress(value: Number, maxValue: Number): Float {
    return if (maxValue == 0) 0f else value.toFloat() / maxValue.toFloat()
}

/**
 * A zero total gives 0.5, so two empty sides split the bar evenly.
 */
fun calculateDoubleStatProgress(value: Number, maxValue: Number): Float {
    return if (maxValue == 0) 0.5f else value.toFloat() / maxValue.toFloat()
}

fun CharSequence.concatWithTextSize(string: String, textSize: Int): CharSequence {
    val sb = SpannableStringBuilder().append(this)
    sb.append(string)
    // The span starts at the receiver's length, so only the appended string is resized.
    sb.setSpan(AbsoluteSizeSpan(textSize), length, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return sb
}

fun concatWithTextSize(
    firstString: String,
    firstStringSize: Int,
    secondString: String,
    secondStringSize: Int
): CharSequence {
    return SpannableStringBuilder().apply {
        append(firstString)
        setSpan(
            AbsoluteSizeSpan(firstStringSize),
            0,
            firstString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(secondString)
        setSpan(
            AbsoluteSizeSpan(secondStringSize),
            firstString.length,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Progress is the home share of the total: home 3 and away 1 give 3 / 4 = 0.75; both null give 0 /
 * 0, hence 0.5.
 */
internal fun calculateDoubleStat(homeTeamValue: Int?, awayTeamValue: Int?): DoubleStatValue {
    return DoubleStatValue(
        firstValueLabel = getAsInt(homeTeamValue).toString(),
        secondValueLabel = getAsInt(awayTeamValue).toString(),
        progress = calculateDoubleStatProgress(
            getAsInt(homeTeamValue),
            getAsInt(homeTeamValue) + getAsInt(awayTeamValue)
        )
    )
}

internal fun calculateStatPercent(
    value: Int?,
    maxValue: Int?,
    percentTextSize: Int? = null
): StatValue {
    val progress = calculateProgress(
        getAsInt(value),
        getAsInt(maxValue)
    )
    // With value 1 and max 3, progress is 0.333 and the label is "33%".
    return StatValue(valueLabel = formatPercent(progress, percentTextSize), progress = progress)
}

internal fun calculateStatValue(
    value: Int?,
    maxValue: Int?
) = StatValue(
    valueLabel = getAsInt(value).toString(),
    progress = calculateProgress(
        getAsInt(value),
        getAsInt(maxValue)
    )
)

fun roundStat(value: Float): String {
    return roundFormat.format(value)
}

fun roundStatToInt(value: Float): String {
    return roundIntFormat.format(value)
}

@Suppress("MagicNumber")
fun formatPercent(progress: Float, percentTextSize: Int? = null): CharSequence {
    return if (percentTextSize != null)
        // With a size, the label is " %" with a leading space in its own size; without one, "%" is
        // appended directly.
        roundStat((progress * 100)).concatWithTextSize(" %", percentTextSize)
    else roundStat((progress * 100)) + "%"
}

internal fun getAsInt(value: Int?): Int = value ?: 0
internal fun getAsStringOrZero(value: Int?): String = value?.toString() ?: "0"
