/*
 * Shows the details of one gallery: the date, title and category name sit above a recycler list,
 * inside a toolbar with a back button. The fragment's arguments carry either a gallery id or a
 * whole media entity, and both are passed to the view model. The view model's gallery data fills
 * the text fields. Its click data opens a dialog. Back clicks go through a navigator bound to the
 * parent flow fragment's navigation container holder, and an analytics event is sent on each
 * resume.
 */
package infront.clubapp.gallery.category.details

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import infront.clubapp.gallery.R
import infront.clubapp.gallery.analytics.GalleryAnalytics
import infront.clubapp.gallery.category.details.dialog.GalleryDialogFragment
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.news.GalleryNavigator
import infront.clubapp.shared.domain.models.media.MediaEntity
import infront.clubapp.shared.domain.models.media.gallery.GalleryEntity
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

@Suppress("MagicNumber", "TooManyFunctions")
class GalleryDetailsFragment : BaseRecyclerFragment() {

    companion object {

        private const val EXTRA_GALLERY_ID = "gallery_id"

        private const val EXTRA_GALLERY = "gallery"

        /**
         * Callers pick one factory, so a bundle usually holds only the id or only the entity.
         */
        fun getArguments(galleryId: String) = bundleOf(EXTRA_GALLERY_ID to galleryId)

        fun getArguments(gallery: MediaEntity) = bundleOf(EXTRA_GALLERY to gallery)
    }

    // The navigator is bound to the container holder of the parent flow fragment.
    private val navigator: GalleryNavigator by lazy {
        // Lazy, so the parent flow lookup and binding happen on the first back click, not when the
        // fragment is created.
        val parentFlowFragment = findParentFlowFragment()
        val galleryNavigator = getKoin().get<GalleryNavigator>()
        galleryNavigator.setNavigationContainerHolder(
            parentFlowFragment.getViewModelProvider().get(NavigationContainerHolder::class.java)
        )
        galleryNavigator
    }

    private val analytics by inject<GalleryAnalytics>()

    /**
     * Gives null when the bundle was built from an id, or when the stored media entity is not a
     * GalleryEntity.
     */
    private val gallery: GalleryEntity?
        get() = requireArguments().getSerializable(EXTRA_GALLERY) as? GalleryEntity

    /**
     * With arguments from getArguments(gallery), there is no id string, so the entity's id is
     * used. If that entity is not a GalleryEntity, the result is "".
     */
    private val galleryId: String
        get() = requireArguments().getString(EXTRA_GALLERY_ID)
            ?: gallery?.id
            ?: ""

    override fun getViewModel(): GalleryDetailsViewModel = super.getViewModel() as GalleryDetailsViewModel

    /**
     * Both values go to the factory, so the view model gets an entity, an id, or both.
     */
    override fun createViewModel(): GalleryDetailsViewModel =
        getViewModelProvider { GalleryDetailsViewModel(this.gallery, this.galleryId) }
            .get(GalleryDetailsViewModel::class.java)

    override fun onResume() {
        super.onResume()
        // Only bundles holding a GalleryEntity report the event, and they report it again on every
        // resume.
        gallery?.let { analytics.onGalleryDetailsOpened(it.title) }
    }

    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(context, R.layout.gallery_details_fragment)
            .also { initRecycler(it) }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is turned off for this screen.
        contentView?.contentRefreshLayout?.isEnabled = false
        val toolbar = view.findViewById<View>(R.id.toolbar)
        val navIcon = toolbar.findViewById<ImageView>(R.id.navigationButton)
        navIcon.visibility = View.VISIBLE
        navIcon.setOnClickListener { navigator.back() }
        toolbar.consumeTopInsets()
        getViewModel().galleryData.nonNullObserve(viewLifecycleOwner) { gallery ->
            view.findViewById<TextView>(R.id.date).text = gallery.date
            view.findViewById<TextView>(R.id.description).text = gallery.title
            toolbar.findViewById<TextView>(R.id.toolbarTitle).text = gallery.categoryName
        }
        // Each emission shows a new dialog through a child transaction, tagged with the dialog's
        // class name.
        getViewModel().galleryClickData.nonNullObserve(viewLifecycleOwner) {
            GalleryDialogFragment
                .newInstance()
                .show(childFragmentManager.beginTransaction(), GalleryDialogFragment::class.java.simpleName)
        }
    }
}
