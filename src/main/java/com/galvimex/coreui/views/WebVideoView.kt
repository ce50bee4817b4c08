package com.galvimex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.galvimex.coreui.utils.extensions.activity

/**
 * A WebView whose HTML5 videos can go full screen: the page's video view is laid over the
 * activity's content until the page or the user leaves full screen.
 */
open class WebVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var fullScreenView: View? = null
    private var fullScreenCallback: WebChromeClient.CustomViewCallback? = null

    init {
        // This sets the chrome client. Setting another one later ends full-screen support.
        webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                val content = context.activity()?.findViewById<ViewGroup>(android.R.id.content)
                // Only one full-screen view at a time, and none without an activity to show it in.
                if (fullScreenView != null || content == null) {
                    // Calling back at once tells the page that its full-screen request ended.
                    callback.onCustomViewHidden()
                    return
                }
                fullScreenView = view
                fullScreenCallback = callback
                // The video covers the activity's whole content area.
                content.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }

            override fun onHideCustomView() {
                val view = fullScreenView ?: return
                (view.parent as? ViewGroup)?.removeView(view)
                fullScreenView = null
                fullScreenCallback?.onCustomViewHidden()
                fullScreenCallback = null
            }
        }
    }

    private companion object {
        const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
