/*
 * Shows gallery categories in a recycler list. createViewModel gets a NewsContainerNavigator from
 * Koin, points it at the parent flow fragment's container holder, and passes it to the view model;
 * getViewModel casts the base model back to that type. Each resume reports an opening to
 * analytics, and onViewCreated pads and decorates the list.
 */
package infront.clubapp.gallery

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.get
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.kotlin.extensions.dpToPx
import infront.clubapp.gallery.analytics.GalleryAnalytics
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.news.NewsContainerNavigator
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class GalleriesCategoriesFragment : BaseRecyclerFragment() {

    private val analytics: GalleryAnalytics by inject()

    override fun getViewModel(): GalleriesCategoriesViewModel {
        // Throws ClassCastException if the base class's model is not a
        // GalleriesCategoriesViewModel.
        return super.getViewModel() as GalleriesCategoriesViewModel
    }

    override fun createViewModel(): GalleriesCategoriesViewModel {
        return getViewModelProvider(this) { application ->
            val parentFlowFragment = findParentFlowFragment()
            val navigator: NewsContainerNavigator = getKoin().get()
            // The navigator shares the container holder of the parent flow fragment
            navigator.setNavigationContainerHolder(getViewModelProvider(parentFlowFragment, null).get())
            GalleriesCategoriesViewModel(navigator)
        }.get()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen counts as another opening.
        analytics.onGalleryOpened()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView?.contentRecyclerView?.apply {
            addItemDecoration(CompositeItemDecoration())
            // With clipping off, items scroll through the 20 dp top padding rather than being cut
            // at it.
            clipToPadding = false
            updatePadding(top = 20.dpToPx(requireContext()).toInt())
        }
    }

    companion object {

        fun newInstance(): GalleriesCategoriesFragment =
            GalleriesCategoriesFragment()
    }
}
