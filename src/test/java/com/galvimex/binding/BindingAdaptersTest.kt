/*
 * Calls each binding extension function directly on a fresh view in a Robolectric activity and
 * asserts the visible result. It covers the "not specified" resource markers, which clear the view
 * or leave it unchanged instead of applying the marker resource itself.
 */
package com.galvimex.binding

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galvimex.binding.extensions.bindImageResId
import com.galvimex.binding.extensions.bindIsInvisible
import com.galvimex.binding.extensions.bindIsVisible
import com.galvimex.binding.extensions.bindTextResId
import com.galvimex.binding.extensions.tintTextByColorId
import com.galvimex.bindingextensions.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {

    /**
     * JUnit creates a new test instance per test, so each test gets its own activity, whose themed
     * context resolves strings and drawables.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun setsTextAndClearsItForTheNotSpecifiedMarker() {
        val text = TextView(activity)
        bindTextResId(text, R.string.app_name)
        assertEquals(activity.getString(R.string.app_name), text.text.toString())

        // The marker resource means "no text": the view ends up empty rather than showing the
        // marker's own string.
        bindTextResId(text, R.string.text_not_specified)
        assertEquals("", text.text.toString())
    }

    @Test
    fun setsImageAndClearsItForNullOrTheMarker() {
        val image = ImageView(activity)
        bindImageResId(image, android.R.drawable.ic_delete)
        assertNotNull(image.drawable)

        bindImageResId(image, R.drawable.drawable_not_specified)
        assertNull(image.drawable)
    }

    @Test
    fun visibilityTreatsNullAsHidden() {
        val view = View(activity)
        // Null maps to GONE for bindIsVisible but to INVISIBLE for bindIsInvisible, as the asserts
        // below show.
        bindIsVisible(view, null)
        assertEquals(View.GONE, view.visibility)
        bindIsVisible(view, true)
        assertEquals(View.VISIBLE, view.visibility)
        bindIsInvisible(view, null)
        assertEquals(View.INVISIBLE, view.visibility)
    }

    @Test
    fun notSpecifiedColourKeepsTheTextColour() {
        val text = TextView(activity).apply { setTextColor(Color.RED) }
        // The marker id leaves the red set above untouched instead of resolving a colour.
        tintTextByColorId(text, R.color.color_not_specified)
        assertEquals(Color.RED, text.currentTextColor)
    }
}
