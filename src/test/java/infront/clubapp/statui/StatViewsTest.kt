/*
 * Checks the stat views used in player details and the match centre: CircularStatInfoView,
 * HorizontalStatView and PlayerHorizontalStatView. Each view is built in code with an AttributeSet
 * made by attrs, as if inflated from XML. A StatValue is then set, and the title, the value text
 * and the progress fraction are read back from the child views. Clearing the value and a missing
 * title are covered for the circle, and the value text appearance for the match-centre bar.
 */
package infront.clubapp.statui

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import infront.clubapp.statui.models.StatValue
import infront.clubapp.statui.views.CircularStatInfoView
import infront.clubapp.statui.views.CircularStatView
import infront.clubapp.statui.views.HorizontalProgressView
import infront.clubapp.statui.views.HorizontalStatView
import infront.clubapp.statui.views.PlayerHorizontalStatView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The stat circles and bars of player details and the match centre. */
@RunWith(RobolectricTestRunner::class)
class StatViewsTest {

    /**
     * A plain activity gives the views a themed context to resolve attributes and styles against.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Turns attribute id and value pairs into an AttributeSet; with no pairs the set is empty.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) = Robolectric.buildAttributeSet().apply {
        pairs.forEach { (attr, value) -> addAttribute(attr, value) }
    }.build()

    /**
     * A shorthand lookup of a child TextView by id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun circleShowsTitleValueAndFraction() {
        // The colour is given as an ARGB hex string, just as it would appear in XML.
        val view = CircularStatInfoView(activity, attrs(R.attr.statTitle to "Goals", R.attr.statProgressColor to "#FF00FF00"))
        view.statValue = StatValue("12", 0.4f)

        assertEquals("Goals", view.text(R.id.title).text.toString())
        assertEquals("12", view.text(R.id.value).text.toString())
        val ring = view.findViewById<CircularStatView>(R.id.progressBar)
        assertEquals(0.4f, ring.progress, 0f)
        // The literal is a Long because it exceeds Int.MAX_VALUE. toInt() gives the signed value
        // the view stores.
        assertEquals(0xFF00FF00.toInt(), ring.progressColor)

        // Clearing the value resets the ring to 0 and empties the text, rather than keeping the
        // last value.
        view.statValue = null
        assertEquals(0f, ring.progress, 0f)
        assertEquals("", view.text(R.id.value).text.toString())
    }

    @Test
    fun circleWithoutTitleHidesTheTitleRow() {
        // With no statTitle attribute the title view is GONE, not just empty.
        val view = CircularStatInfoView(activity, attrs())

        assertEquals(View.GONE, view.text(R.id.title).visibility)
    }

    @Test
    fun matchCentreBarShowsValueAndFractionInItsOwnTextAppearance() {
        val view = HorizontalStatView(
            activity,
            attrs(R.attr.statTitle to "Possession", R.attr.statValueTextAppearance to "@android:style/TextAppearance.Large")
        )
        view.statValue = StatValue("55%", 0.55f)

        assertEquals("Possession", view.text(R.id.title).text.toString())
        assertEquals("55%", view.text(R.id.value).text.toString())
        assertEquals(0.55f, view.findViewById<HorizontalProgressView>(R.id.progress).progress, 0f)
        // TextAppearance.Large sets 22sp. Converting with the display metrics gives the pixel size
        // that textSize reports.
        val large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, activity.resources.displayMetrics)
        // The delta absorbs float rounding in the conversion from sp to pixels.
        assertEquals(large, view.text(R.id.value).textSize, 0.01f)
    }

    @Test
    fun playerBarShowsValueAndFraction() {
        // Only a title is given, so every other attribute takes its default.
        val view = PlayerHorizontalStatView(activity, attrs(R.attr.statTitle to "Shots"))
        view.statValue = StatValue("7", 0.7f)

        assertEquals("Shots", view.text(R.id.title).text.toString())
        assertEquals("7", view.text(R.id.value).text.toString())
        assertEquals(0.7f, view.findViewById<HorizontalProgressView>(R.id.progress).progress, 0f)
    }
}
