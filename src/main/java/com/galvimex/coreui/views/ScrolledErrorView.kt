/*
 * A FrameLayout that inflates an error layout holding a swipe-refresh layout, a clickable
 * container, an icon and a message text. A pull to refresh and a tap on the container both call
 * whatever refreshListener holds at that moment. setErrorMessage turns either message type into
 * text, translate shifts only the container vertically, and XML attributes can tint the icon and
 * the message.
 */
package com.galvimex.coreui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.coreui.R
import com.galvimex.coreui.utils.extensions.initColor
import com.galvimex.coreui.viewmodel.ErrorMessage
import com.galvimex.coreui.viewmodel.ResourceErrorMessage
import com.galvimex.coreui.viewmodel.StringErrorMessage

class ScrolledErrorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.errorViewStyle
) : FrameLayout(context, attrs, defStyleAttr), IErrorMessageView, IScrollableView {

    val refreshLayout: SwipeRefreshLayout
    private val container: View
    private val icon: ImageView
    private val textView: TextView

    override var isErrorRefreshing
        get() = refreshLayout.isRefreshing
        set(value) {
            refreshLayout.isRefreshing = value
        }
    /**
     * Defaults to doing nothing; the refresh and click lambdas read this property on each call, so
     * later assignments take effect without registering again.
     */
    override var refreshListener: () -> Unit = {}

    init {
        inflate(context, R.layout.common_include_error_view, this)
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener { refreshListener() }
        initColor(refreshLayout)

        container = findViewById(R.id.errorViewContainer)
        container.setOnClickListener { refreshListener() }
        icon = findViewById(R.id.errorViewIcon)
        textView = findViewById(R.id.errorViewMessage)

        // Colors are read only when attributes are given; otherwise the layout's own colors
        // remain.
        attrs?.let {
            handleAttrs(attrs, defStyleAttr)
        }
    }

    override fun translate(translate: Float) {
        container.translationY = translate
    }

    override fun setErrorMessage(errorMessage: ErrorMessage) {
        textView.text = when(errorMessage) {
            is ResourceErrorMessage -> context.getString(errorMessage.id)
            is StringErrorMessage -> errorMessage.message
        }
    }

    private fun handleAttrs(
            attrs: AttributeSet,
            defStyleAttr: Int
    ) {
        // DefaultErrorStyle supplies values that neither attrs nor the theme attribute define; a
        // color that is still absent becomes black.
        val array = context.obtainStyledAttributes(
                attrs, R.styleable.ScrolledErrorView, defStyleAttr, R.style.DefaultErrorStyle
        )

        val iconColor = array.getColor(R.styleable.ScrolledErrorView_iconColor, Color.BLACK)
        val messageColor = array.getColor(R.styleable.ScrolledErrorView_messageColor, Color.BLACK)

        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(iconColor))
        textView.setTextColor(messageColor)
        // The TypedArray is released only after the last value is read from it.
        array.recycle()
    }

}
