/*
 * Tests ContainerView with minimal loader, error and content views. The first test covers the
 * state switching, which makes one child visible at a time and reports each change to a
 * ContainerStateChangeListener. The second covers the refresh wiring shared by the error view and
 * the recycler content view. The stub views hold only what their interfaces require.
 */
package com.galvimex.components.views2

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.galvimex.components.views2.base.container.ContainerStateChangeListener
import com.galvimex.components.views2.base.container.ContainerView
import com.galvimex.components.views2.base.error.IErrorView
import com.galvimex.components.views2.base.loader.ILoaderView
import com.galvimex.components.views2.content.BaseRecyclerContentView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContainerViewTest {

    private class LoaderView(context: Context) : View(context), ILoaderView

    private class ErrorView(context: Context) : View(context), IErrorView {
        override var refreshListener: () -> Unit = {}
        override var isErrorRefreshing = false
    }

    private class ContentView(context: Context) : BaseRecyclerContentView(context) {
        init {
            // createViews builds the refresh layout and recycler, so contentRefreshLayout is
            // non-null in the refresh test.
            createViews()
        }
    }

    private lateinit var container: ContainerView
    private lateinit var error: ErrorView
    private lateinit var content: ContentView
    private val shown = mutableListOf<String>()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        error = ErrorView(activity)
        content = ContentView(activity)
        container = ContainerView(activity).apply {
            // The three views are given in the order loader, error, content.
            addViews(LoaderView(activity), error, content)
            containerStateChangeListener = object : ContainerStateChangeListener {
                override fun onLoaderShown() { shown += "loader" }
                override fun onErrorShown() { shown += "error" }
                override fun onContentShown() { shown += "content" }
            }
        }
        activity.setContentView(container)
    }

    @Test
    fun switchesBetweenLoaderErrorAndContent() {
        container.showError()
        assertTrue(container.isErrorShown)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, content.visibility)

        container.showLoader()
        assertTrue(container.isLoaderShown)

        // showContent is called twice, yet the listener records "content" only once, as the final
        // list shows: repeating the current state sends no second event.
        container.showContent()
        container.showContent()
        assertTrue(container.isContentShown)
        assertFalse(container.isErrorShown)
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(listOf("error", "loader", "content"), shown)
    }

    @Test
    fun refreshFromErrorOrContentCallsTheSameListenerAndTogglesBoth() {
        var refreshes = 0
        container.setRefreshListener { refreshes++ }

        // The error view's and the content view's refresh listeners both lead to the one set on
        // the container, so the two calls make two refreshes.
        error.refreshListener()
        content.contentRefreshLayout!!.isRefreshing = true
        content.refreshListener()
        assertEquals(2, refreshes)

        // toggleRefresh drives both views. False clears the content's refreshing state, and true
        // sets both the error flag and the refresh layout.
        container.toggleRefresh(false)
        assertFalse(content.isContentRefreshing)
        container.toggleRefresh(true)
        assertTrue(error.isErrorRefreshing)
        assertTrue(content.contentRefreshLayout!!.isRefreshing)
    }
}
