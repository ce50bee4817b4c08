/*
 * Shows a paged list of videos inside a parent navigation flow, with an optional toolbar and a
 * back button. The view model is built with a navigator that is bound to the parent flow
 * fragment's NavigationContainerHolder, so its navigation acts on the enclosing flow.
 * createContentView inflates the layout and passes it to initRecycler, which asks the view model
 * for the next page as the list scrolls. onViewCreated reads the title and toolbar flag from the
 * arguments bundle that getBundle builds. Analytics are reported on every resume.
 */
package infront.clubapp.video.list

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.listenScroll
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.news.VideoNavigator
import infront.clubapp.video.R
import infront.clubapp.video.analytics.VideoAnalytics
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class VideoListFragment : BaseRecyclerFragment() {

    private val analytics by inject<VideoAnalytics>()

    override fun getViewModel() = super.getViewModel() as VideoListViewModel

    /**
     * Binding the navigator to the holder from the parent flow fragment's view model provider
     * means this fragment must sit under a flow fragment, or findParentFlowFragment cannot supply
     * one.
     */
    override fun createViewModel(): VideoListViewModel {
        return getViewModelProvider {
            val navigator = getKoin().get<VideoNavigator>()
            navigator.setNavigationContainerHolder(
                findParentFlowFragment().getViewModelProvider(null).get(NavigationContainerHolder::class.java)
            )
            VideoListViewModel(navigator)
        }.get(VideoListViewModel::class.java)
    }

    override fun createContentView(context: Context): IRecyclerContentView = ConstraintRecyclerContentView(
        context,
        R.layout.video_list_fragment,
    ).also(::initRecycler)

    /**
     * Because this runs in onResume, the event is sent again each time the user comes back to this
     * screen, not only on the first open.
     */
    override fun onResume() {
        super.onResume()
        analytics.onVideoOpened()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.navigationButton).apply {
            setOnClickListener {
                // The navigator is looked up and bound to the parent flow's holder again at click
                // time, before back() is called.
                val navigator = getKoin().get<VideoNavigator>()
                navigator.setNavigationContainerHolder(
                    findParentFlowFragment().getViewModelProvider(null).get(NavigationContainerHolder::class.java)
                )
                navigator.back()
            }
            visibility = View.VISIBLE
        }
        view.findViewById<View>(R.id.toolbar).apply {
            // The toolbar is shown only when the flag is true, and a missing key counts as false;
            // requireArguments throws if no arguments were set, so create the fragment through
            // newInstance or with getBundle.
            visibility = if (requireArguments().getBoolean(EXTRA_HAS_TOOLBAR, false)) View.VISIBLE else View.GONE
            consumeTopInsets()
        }
        // A null name, which newInstance passes, leaves the title with no text.
        view.findViewById<TextView>(R.id.toolbarTitle).text = requireArguments().getString(EXTRA_NAME, null)
    }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
        // Scrolling drives paging by calling loadNext on the view model; 5 is the value passed to
        // listenScroll.
        contentView.contentRecyclerView.listenScroll(
            { getViewModel().loadNext() },
            5
        )
    }

    companion object {

        private const val EXTRA_NAME = "name"
        private const val EXTRA_HAS_TOOLBAR = "has_toolbar"

        /**
         * The default instance has no title and a hidden toolbar.
         */
        fun newInstance() = VideoListFragment().also { fragment ->
            fragment.arguments = getBundle(null, false)
        }

        fun getBundle(name: String?, hasToolbar: Boolean) = bundleOf(
            EXTRA_NAME to name,
            EXTRA_HAS_TOOLBAR to hasToolbar,
        )
    }
}
