/*
 * Shows one news article: header image, date, title, optional subtitle and a body in a WebView
 * content view, under a toolbar that fades in as the body scrolls. The arguments carry either a
 * full NewsEntity or an id plus an exclusive flag. The view model is built from them and pushes
 * NewsDetailsUI into onDataChanged. Scroll offsets from scrollEventsCompat drive the header
 * offset, the toolbar colour, the back button tint and the status bar style. The binding lives
 * only from createContentView until onDestroyView, so late callbacks must not touch it afterwards.
 */
package infront.clubapp.news.details

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView

import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.utils.extensions.centerCrop
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.isNightMode
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getColorInt

import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.base.getSystemUiManager
import infront.clubapp.navigation.base.systemui.SystemUiManager
import infront.clubapp.navigation.news.NewsDetailsNavigator
import infront.clubapp.news.R
import infront.clubapp.news.analytics.NewsAnalytics
import infront.clubapp.news.databinding.NewsDetailsFragmentBinding
import infront.clubapp.news.details.models.NewsDetailsUI
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect

import org.koin.android.ext.android.inject

class NewsDetailsFragment : BaseContentFragment<NewsDetailsUI>() {

    private lateinit var systemUiManager: SystemUiManager

    private val analytics: NewsAnalytics by inject()

    /**
     * These getters re-read the arguments bundle on every access, so the values always match what
     * the chosen getArguments overload stored.
     */
    private val newsEntity: NewsEntity? get() = requireArguments().getSerializable(EXTRA_NEWS_ENTITY) as? NewsEntity
    /**
     * One of the two getArguments overloads must have been used; with neither an id nor an entity,
     * the !! throws.
     */
    private val newsId: String get() = requireArguments().getString(EXTRA_NEWS_ID) ?: newsEntity!!.id
    private val isExclusive: Boolean get() = requireArguments().getBoolean(EXTRA_IS_EXCLUSIVE, false)

    private var _binding: NewsDetailsFragmentBinding? = null
    private val binding: NewsDetailsFragmentBinding
        get() = requireNotNull(_binding)

    override fun getViewModel(): NewsDetailsViewModel = super.getViewModel() as NewsDetailsViewModel

    /**
     * The navigator is given the parent flow fragment's NavigationContainerHolder before the view
     * model receives it.
     */
    override fun createViewModel(): NewsDetailsViewModel = getViewModelProvider {
        NewsDetailsViewModel(
            newsEntity,
            newsId,
            isExclusive,
            inject<NewsDetailsNavigator>().value.also {
                it.setNavigationContainerHolder(
                    findParentFlowFragment().getViewModelProvider()
                        .get<NavigationContainerHolder>()
                )
            }
        )
    }.get()

    /**
     * Forwards resume to the content view; analytics fire on every resume, but only when the
     * screen was opened with a full entity.
     */
    override fun onResume() {
        super.onResume()
        binding.content.onResume()
        newsEntity?.let {
            analytics.onNewsDetailsOpened(it.title, it.isExclusive)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.content.onPause()
    }

    override fun createContentView(context: Context): IContentView {
        _binding = NewsDetailsFragmentBinding.inflate(
            LayoutInflater.from(context),
            containerView, false
        )
        return SimpleContentView(context, binding.root)
    }

    @ExperimentalCoroutinesApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs only while the view lifecycle is at least STARTED, so it pauses in the
        // background and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding.content.scrollEventsCompat()
                .collect {
                    val height = binding.image.height
                    val toolbarHeight = binding.toolbar.toolbarContainer.height
                    // The header moves up by the full scroll amount, so it tracks the body.
                    binding.header.translationY = -it.toFloat()
                    // The fraction is the scroll offset over the distance the image extends below
                    // the toolbar; with a 600px image and a 150px toolbar, a scroll of 90 gives
                    // 0.2 and stays 0.2, while 400 gives about 0.89 and snaps to 1.
                    val yScroll = Math.abs(it.toFloat() / (height - toolbarHeight))

                    // snap to fully opaque / fully transparent near both ends of the header scroll
                    val finalValue: Float = if (yScroll > 0.8f) {
                        1f
                    } else if (yScroll < 0.2f) {
                        0f
                    } else {
                        yScroll
                    }

                    // In day mode the back arrow is white while the toolbar is fully transparent
                    // over the image, and black once any background shows; night mode leaves its
                    // tint unchanged.
                    activity?.takeIf { activity ->
                        !activity.isNightMode
                    }?.let {
                        binding.toolbar.navigationButton.setColorFilter(
                            if (finalValue == 0f) Color.WHITE else Color.BLACK
                        )
                    }

                    context?.let {
                        // The alpha is the fraction scaled to 0–255, so 0.5 becomes 127.
                        binding.toolbar.toolbarContainer.setBackgroundColor(
                            ColorUtils.setAlphaComponent(
                                it.getColorInt(R.color.news_toolbar),
                                (finalValue * 255).toInt()
                            )
                        )
                    }

                    handleStatusBarColor(finalValue)
                }
        }
        super.onViewCreated(view, savedInstanceState)
        binding.loaderViewProgress.show()
        // The load callback can arrive after the view is destroyed, so it checks _binding before
        // touching views.
        binding.content.onLoadCallback = {
            if (_binding != null) {
                binding.content.isVisible = true
                binding.loaderViewProgress.hide()
            }
        }

        binding.content.navigator =
            inject<NewsDetailsNavigator>().value.also {
                it.setNavigationContainerHolder(
                    findParentFlowFragment().getViewModelProvider()
                        .get<NavigationContainerHolder>()
                )
            }

        // Must be assigned before the handleStatusBarColor call below, because the lateinit field
        // throws if it is read earlier.
        systemUiManager = getSystemUiManager()

        // Starts in the transparent-toolbar state that matches a scroll of zero.
        handleStatusBarColor(0f)

        // Runs once before the first draw, when the header has a measured size; it pushes the body
        // below the header with an 8dp gap.
        binding.header.doOnPreDraw {
            binding.content.topMargin = it.measuredHeight + 8.dpToPx(requireContext()).toInt()
        }
        binding.content.setBackgroundColor(Color.TRANSPARENT)

        binding.share.setOnClickListener {
            getViewModel().shareNews()
        }

        binding.toolbar.navigationButton.isVisible = true
        binding.toolbar.navigationButton.setColorFilter(Color.WHITE)
        binding.toolbar.navigationButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.toolbar.toolbarContainer.consumeTopInsets()

        // Each non-null share Intent is wrapped in a system chooser with no title.
        getViewModel().shareData.nonNullObserve(viewLifecycleOwner) {
            context?.startActivity(Intent.createChooser(it, null))
        }
    }

    /**
     * Acts only on API 27 and later, and only in day mode; night mode keeps the current system UI.
     */
    private fun handleStatusBarColor(percent: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // While the toolbar is transparent, xor flips the light-status-bar bit of the default
            // flags, so the status bar icons take the opposite style to the default.
            if (percent == 0f) {
                if (!requireActivity().isNightMode) {
                    systemUiManager.changeSystemUi(
                        this,
                        systemUiManager.defaultActivityFlags.xor(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR),
                        0
                    )
                }
            } else {
                if (!requireActivity().isNightMode) {
                    systemUiManager.changeSystemUi(this, systemUiManager.defaultActivityFlags, 0)
                }
            }
        }
    }

    /**
     * A null state is ignored; a null or empty subtitle hides its view instead of showing blank
     * text.
     */
    override fun onDataChanged(data: NewsDetailsUI?) {
        data ?: return
        with(binding) {
            data.imageUrl?.let {
                image.centerCrop(it, R.drawable.news_placeholder)
            }
            date.text = data.date
            title.text = data.title
            with(data.subtitle) {
                if (isNullOrEmpty()) {
                    subtitle.isVisible = false
                } else {
                    subtitle.isVisible = true
                    subtitle.text = this
                }
            }
            binding.content.news = data.news
        }
    }

    /**
     * The content view is destroyed while the binding still points to it; the binding is cleared
     * before super.
     */
    override fun onDestroyView() {
        binding.content.destroy()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Emits the content view's absolute scrollY on each scroll change, not a delta. The listener
     * is re-registered on reattach because a view can get a new ViewTreeObserver when attached. It
     * is removed when the collector cancels.
     */
    @ExperimentalCoroutinesApi
    fun WebView.scrollEventsCompat(): Flow<Int> = callbackFlow {
        // Events that arrive after the flow is cancelled are dropped. trySend also drops values it
        // cannot buffer instead of suspending.
        val listener = ViewTreeObserver.OnScrollChangedListener {
            if (!isActive) return@OnScrollChangedListener
            trySend(binding.content.scrollY)
        }

        binding.content.viewTreeObserver.addOnScrollChangedListener(listener)

        binding.content.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                viewTreeObserver.removeOnScrollChangedListener(listener)
            }

            override fun onViewAttachedToWindow(view: View) {
                // Removing before adding keeps a repeated attach from registering the listener
                // twice.
                viewTreeObserver.removeOnScrollChangedListener(listener)
                viewTreeObserver.addOnScrollChangedListener(listener)
            }
        })

        awaitClose {
            binding.content.viewTreeObserver.removeOnScrollChangedListener(listener)
        }
    }

    companion object {

        private const val EXTRA_NEWS_ENTITY = "news_entity"
        private const val EXTRA_NEWS_ID = "news_id"
        private const val EXTRA_IS_EXCLUSIVE = "is_exclusive"

        /**
         * The entity overload also stores the entity's own exclusive flag, so isExclusive reads
         * the same under either overload.
         */
        fun getArguments(mediaEntity: NewsEntity): Bundle = bundleOf(
            EXTRA_NEWS_ENTITY to mediaEntity,
            EXTRA_IS_EXCLUSIVE to mediaEntity.isExclusive
        )

        fun getArguments(id: String, isExclusive: Boolean): Bundle = bundleOf(
            EXTRA_NEWS_ID to id,
            EXTRA_IS_EXCLUSIVE to isExclusive
        )
    }
}
