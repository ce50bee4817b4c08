/*
 * Placeholder screen that shows the title from its arguments over a random opaque background
 * color.
 */
package com.galvimex.coreui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.galvimex.coreui.R
import java.util.Random

class FakeFragment : BaseFragment() {

    private val random = Random()

    /**
     * Picked once per instance, with each channel in 0..255 and full alpha, so a recreated
     * fragment gets a new color while the title, kept in the arguments, stays the same.
     */
    @ColorInt
    private val color = Color.argb(0xFF, random.nextInt(256), random.nextInt(256), random.nextInt(256))

    override fun getLayoutId(): Int = R.layout.common_fake_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.fakeScreenBackground).setBackgroundColor(color)
        view.findViewById<TextView>(R.id.fakeScreenName).text = arguments?.getString(EXTRA_TITLE)
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        fun newInstance(title: String?): FakeFragment = FakeFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_TITLE, title) }
        }
    }
}
