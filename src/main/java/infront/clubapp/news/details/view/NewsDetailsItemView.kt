/*
 * Renders a news article's HTML body in a web view, expanding embedded placeholders into widgets
 * and routing clicks back to navigation. Setting news calls updateUI, which calls setContent only
 * when the content is non-empty. setContent parses the body with Jsoup, appends generated markup
 * inside each object element whose data-codename matches an embedded entity, adds a style block
 * read from assets with its color placeholders filled, and loads the page. initWebView runs at
 * construction: it enables JavaScript, opens every intercepted link through webUtils, pushes the
 * body down by topMargin after each load and then calls onLoadCallback, and registers "news" and
 * "gallery" objects whose performClick forwards to navigator.
 */
package infront.clubapp.news.details.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.galvimex.coreui.utils.extensions.isNightMode
import com.galvimex.coreui.views.WebVideoView
import com.galvimex.kotlin.extensions.getColorInt
import com.galvimex.kotlin.extensions.pxToDp

import infront.clubapp.navigation.news.NewsDetailsNavigator
import infront.clubapp.news.R
import infront.clubapp.shared.domain.models.media.gallery.EmbeddedEntity
import infront.clubapp.shared.domain.models.media.gallery.EmbeddedType
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity
import infront.clubapp.shared.utils.WebUtils

import java.util.regex.Pattern

import kotlin.math.roundToInt

import org.jsoup.Jsoup
import org.jsoup.nodes.Entities
import org.koin.core.KoinComponent
import org.koin.core.inject

class NewsDetailsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebVideoView(context, attrs, defStyleAttr), KoinComponent {

    private val webUtils: WebUtils by inject()

    var navigator: NewsDetailsNavigator? = null

    /**
     * Every assignment re-renders, even of the same value; assigning null leaves the current page
     * shown.
     */
    var news: NewsEntity? = null
        set(value) {
            field = value
            updateUI()
        }

    /**
     * In pixels, and only read in onPageFinished, so it must be set before a page finishes loading
     * to affect that page.
     */
    var topMargin: Int = 0

    init {
        initWebView(this)
    }

    private fun updateUI() {
        // Null or empty content loads nothing, so whatever page was loaded before stays visible.
        val news = news ?: return
        val content = news.content
        if (!content.isNullOrEmpty()) {
            setContent(news)
        }
    }

    private fun initWebView(webView: WebVideoView) {
        webView.apply {
            this.isFocusable = true
            this.isFocusableInTouchMode = true

            settings.apply {
                allowContentAccess = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptCanOpenWindowsAutomatically = true
                javaScriptEnabled = true
            }
            webViewClient = object : WebViewClient() {
                // Returning true keeps the web view from navigating itself; the URL opens through
                // webUtils.openCustomTab instead, including links inside embedded HTML.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    webUtils.openCustomTab(url)
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The pixel value is converted with pxToDp before being written as a CSS px
                    // margin.
                    val marginTop = context.pxToDp(topMargin).toInt()
                    webView.evaluateJavascript(
                        "javascript:document.body.style.marginTop=\"${marginTop}px\"; void 0"
                    ) {
                        // onLoadCallback runs only after the margin script has been evaluated, so
                        // callers see the page with its final offset.
                        context ?: return@evaluateJavascript
                        onLoadCallback()
                    }
                }
            }
        }

        // Force dark applies only in night mode and only when the WebView supports the feature;
        // otherwise colors come from the style template alone.
        if (context.isNightMode() && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
        }

        // The name "news" matches the onclick news.performClick(this.id) written by
        // getHtmlForNews, where the element id is the escaped codeName, so newsId receives that
        // codeName.
        webView.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun performClick(newsId: String) {
                navigator?.openNewsDetails(newsId, true)
            }
        }, "news")
        // The name "gallery" matches getHtmlForGallery's onclick, so tag receives the gallery
        // item's codeName.
        webView.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun performClick(tag: String) {
                navigator?.openGalleryDetails(tag)
            }
        }, "gallery")
    }

    /**
     * The default does nothing; it is invoked after every page load.
     */
    var onLoadCallback: () -> Unit = {}

    private fun setContent(news: NewsEntity) {
        val doc = Jsoup.parse(news.content)
        // Each object element takes the first embedded entity with the same codeName. Elements
        // with no match or a null type are left as they are, other types are ignored, and the
        // generated markup is appended after any existing children.
        for (jsoupElement in doc.getElementsByTag("object")) {
            val codeName = jsoupElement.attr("data-codename")
            val item =
                news.embeddedContent?.firstOrNull { it.codeName == codeName } ?: continue

            when (item.type ?: continue) {
                EmbeddedType.HTML -> {
                    jsoupElement.append(getHtmlForHtmlItem(item))
                }
                EmbeddedType.NEWS -> {
                    jsoupElement.append(getHtmlForNews(item))
                }
                EmbeddedType.GALLERY -> {
                    jsoupElement.append(getHtmlForGallery(item))
                }
                else -> Unit
            }
        }

        // The placeholders are replaced with resource colors resolved through the view's context,
        // so the page follows the current theme.
        val style = webUtils.readHtmlFromAssets(context, "news_details_style.html")
            ?.replace("__BACKGROUND_COLOR__", R.color.news_details_background.hexColor())
            ?.replace("__MEDIA_TEXT_COLOR__", R.color.news_details_media_text.hexColor())
            ?.replace("__MEDIA_BACKGROUND__", R.color.news_details_media_background.hexColor())
            ?.replace("__NEWS_DETAILS_DIVIDER__", R.color.news_details_divider.hexColor())

        // The asset base URL lets relative references in the style template and the body resolve
        // to the app's assets.
        loadDataWithBaseURL(
            "file:///android_asset/", "<html>$style<body>$doc<br/></body></html>", "text/html; charset=utf-8", "UTF-8", null
        )
    }

    // Resolves a color resource to "#RRGGBB", dropping the alpha channel
    private fun Int.hexColor() = String.format("#%06X", context.getColorInt(this) and 0xFFFFFF)

    /**
     * Null stays null; otherwise Jsoup entity-escapes the text before it goes into attributes and
     * text nodes.
     */
    private fun String?.escapeHtml(): String? = this?.let { Entities.escape(it) }

    /**
     * Percent-encodes backslashes, quotes and line breaks so a URL cannot end the url('...')
     * string or the style attribute, then entity-escapes the result; for example a'b becomes
     * a%27b.
     */
    private fun String.cssUrl(): String = Entities.escape(
        replace("\\", "%5C").replace("'", "%27").replace("\"", "%22")
            .replace("\n", "%0A").replace("\r", "%0D")
    )

    private fun getHtmlForHtmlItem(item: EmbeddedEntity): String {
        val scriptTagPattern = "<script(.+)>"
        val heightAttributePattern = "(height=\".*?\")"
        val scriptTagRegex = scriptTagPattern.toRegex()
        val heightTagRegex = heightAttributePattern.toRegex()

        // Takes the first height attribute and counts it only if its value is all digits:
        // height="360" gives 360, while height="100%" gives 0.
        val playerHeight = Pattern.compile(heightAttributePattern).matcher(item.html).run {
            if (find() && group(0).replace("height=\"", "").replace("\"", "").matches("[0-9]+".toRegex())) {
                group(0).replace("height=\"", "").replace("\"", "").toInt()
            } else {
                0
            }
        }
        // Adds ten percent of room, for example 360 * 1.1 = 396.
        val newHeight = (playerHeight * 1.1).roundToInt()
        val htmlCode = item.html.run {
            // With no numeric height, only the literal height="100%" is removed and scripts are
            // kept. Otherwise every height attribute is rewritten, and each match from <script to
            // the last > on its line is removed.
            if (newHeight <= 0) {
                replace("height=\"100%\"", "")
            } else {
                replace(scriptTagRegex, "")
                    .replace(heightTagRegex, "height=$newHeight\"")
            }
        }

        return """<div style="margin-top:20px;margin-bottom:20px;">$htmlCode</div>"""
    }

    /**
     * The heading and the title are upper-cased; only the title and codeName are escaped.
     */
    private fun getHtmlForNews(item: EmbeddedEntity): String = buildString {
        append(
            "<div class=\"widget\" id=\"${item.codeName.escapeHtml()}\" onclick=\"news.performClick(this.id);\">" +
                "      <div class=\"widget-info-container\">" +
                "        <p class=\"widget-heading\"><b>${context.getString(R.string.news_details_read_also).toUpperCase()}</b></p>" +
                "        <p class=\"widget-description\">${(item.title ?: "").toUpperCase().escapeHtml()}</p>" +
                "</div></div>"
        )
    }

    private fun getHtmlForGallery(item: EmbeddedEntity): String {
        return item.photos.run {
            // The grid always shows exactly the first four photos, so fewer than four produce an
            // empty string and the object element gets nothing. A null photo URL becomes an empty
            // url('').
            if (isNullOrEmpty() || size < 4) {
                return@run ""
            }
            map { (it.url ?: "").cssUrl() }.let { urls ->
                "<div class=\"widget\" id=\"${item.codeName.escapeHtml()}\" onclick=\"gallery.performClick(this.id);\">" +
                    "  <div class=\"widget-row\">" +
                    "    <section class=\"widget-section\">" +
                    "      <div class=\"widget-gallery-container\">" +
                    "        <div" +
                    "          class=\"widget-gallery-gridItem1\"" +
                    "          style=\"background-image: url('${urls[0]}')\"" +
                    "        ></div>" +
                    "        <div" +
                    "          class=\"widget-gallery-gridItem2\"" +
                    "          style=\"background-image: url('${urls[1]}')\"" +
                    "        ></div>" +
                    "        <div" +
                    "          class=\"widget-gallery-gridItem3\"" +
                    "          style=\"background-image: url('${urls[2]}')\"" +
                    "        ></div>" +
                    "        <div" +
                    "          class=\"widget-gallery-gridItem4\"" +
                    "          style=\"background-image: url('${urls[3]}')\"" +
                    "        ></div>" +
                    "      </div>" +
                    "      <div class=\"widget-info-container\">" +
                    "        <p class=\"widget-heading-gallery\"><b>${item.title?.toUpperCase().escapeHtml()}</b></p>" +
                    "      </div>" +
                    "    </section>" +
                    "  </div>" +
                    "</div>"
            }
        }
    }
}
