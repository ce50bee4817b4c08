/*
 * Shows one gallery category as a paged recycler list, reading the category id and optional name
 * from arguments built by the companion. The view model gets the navigator, id and resolved name,
 * and scrolling the list asks it for the next page. The back button goes through the same
 * navigator. The name is resolved on each access and sets both toolbar titles and the analytics
 * event sent on every resume. The navigator is created lazily, so it binds to the parent flow's
 * holder on first use, from createViewModel or a back click.
 */
package infront.clubapp.gallery.category

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.utils.extensions.listenScroll
import com.galvimex.coreui.views.ConstraintRecyclerContentView

import infront.clubapp.gallery.R
import infront.clubapp.gallery.analytics.GalleryAnalytics
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.news.GalleryNavigator
import infront.clubapp.shared.data.config.ConfigProvider
import infront.clubapp.shared.domain.models.config.ConfigEntity
import infront.clubapp.shared.utils.extensions.toDefaultLocaleString

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class GalleryListFragment : BaseRecyclerFragment() {

    private val analytics: GalleryAnalytics by inject()

    // The navigator is bound to the container holder of the parent flow fragment
    private val navigator: GalleryNavigator by lazy {
        val flowFragment = findParentFlowFragment()
        getKoin().get<GalleryNavigator>().apply {
            setNavigationContainerHolder(
                getViewModelProvider(flowFragment, null)[NavigationContainerHolder::class.java])
        }
    }
    private val configProvider: ConfigProvider by inject()

    /**
     * The cast holds because createViewModel only ever builds a GalleryListViewModel.
     */
    override fun getViewModel() = super.getViewModel() as GalleryListViewModel

    /**
     * Read from the provider on every access, not cached here.
     */
    private val config: ConfigEntity get() = configProvider.getConfig()
    /**
     * Yields an empty string when the key is absent, so the config lookup below then finds no
     * match.
     */
    private val categoryId: String get() = requireArguments().getString(EXTRA_CATEGORY_ID, "")

    // Falls back to the configured gallery category name when no name was passed
    private val categoryName: String
        get() = requireArguments().getString(EXTRA_CATEGORY_NAME)
                ?: config.categories.gallery.find { it.id == categoryId }?.name.toDefaultLocaleString()

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to this screen logs the category again.
        analytics.onGalleryCategoryOpened(categoryName)
    }

    override fun createViewModel(): GalleryListViewModel {
        // The factory lambda touches navigator, so building the view model is what first binds it
        // to the parent flow's holder.
        return getViewModelProvider(this) {
            GalleryListViewModel(
                navigator,
                requireArguments().getString(EXTRA_CATEGORY_ID),
                categoryName
            )
        }[GalleryListViewModel::class.java]
    }

    /**
     * The also call runs initRecycler as soon as the content view exists.
     */
    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(
            context,
            R.layout.gallery_list_fragment,
        ).also(::initRecycler)

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        contentView.contentRecyclerView.addItemDecoration(CompositeItemDecoration())
        // Scroll events trigger loadNext on the view model, with 5 passed through to listenScroll.
        contentView.contentRecyclerView.listenScroll({ getViewModel().loadNext() }, 5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<View>(R.id.toolbar)

        // With back stack entries the toolbar background shows and the standalone category title
        // hides; with none it is the reverse. Both titles always get the name.
        val hasBackStack = parentFragmentManager.backStackEntryCount > 0

        view.findViewById<View>(R.id.toolbarBackground).isVisible = hasBackStack
        view.findViewById<TextView>(R.id.categoryTitle).apply {
            isVisible = !hasBackStack
            text = categoryName
        }

        toolbar.findViewById<ImageView>(R.id.navigationButton).apply {
            isVisible = true
            setOnClickListener { navigator.back() }
        }

        toolbar.findViewById<TextView>(R.id.toolbarTitle).text = categoryName

        consumeTopInsets(toolbar)
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "gallery_id"
        private const val EXTRA_CATEGORY_NAME = "gallery_name"

        /**
         * Either value may be null; a null name makes categoryName fall back to the config lookup.
         */
        fun getArguments(categoryId: String?, categoryName: String?) =
            bundleOf(
                EXTRA_CATEGORY_ID to categoryId,
                EXTRA_CATEGORY_NAME to categoryName,
            )

        /**
         * Requires a non-null id, unlike getArguments.
         */
        fun newInstance(categoryId: String, categoryName: String?) = GalleryListFragment().apply {
            arguments = getArguments(categoryId, categoryName)
        }
    }
}
