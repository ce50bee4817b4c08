/*
 * Shows a full-screen pager of gallery photos with a page counter, a caption, and close and share
 * buttons, starting at the photo that was tapped. The dialog's view model wraps the parent
 * fragment's GalleryDetailsViewModel. From it the dialog reads the clicked photo list, the
 * selected photo and the gallery title and category name. In portrait, tapping a photo toggles a
 * zoom mode that is pushed into the adapter and into each live PhotoView, while rotating to
 * landscape forces zoom on and stretches the pager. Share taps go to the view model, and each
 * shareImageData value becomes a send chooser.
 */
package infront.clubapp.gallery.category.details.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.github.chrisbanes.photoview.PhotoView
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.load
import com.galvimex.kotlin.extensions.dpToPx

import infront.clubapp.gallery.R
import infront.clubapp.gallery.analytics.GalleryAnalytics
import infront.clubapp.gallery.category.details.GalleryDetailsViewModel
import infront.clubapp.gallery.databinding.GalleryDialogBinding
import infront.clubapp.mediaui.ImageType
import infront.clubapp.mediaui.getImageUrl
import infront.clubapp.shared.domain.models.media.gallery.PhotoEntity

import org.koin.android.ext.android.inject

class GalleryDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): GalleryDialogFragment {
            return GalleryDialogFragment()
        }
    }

    /**
     * Assigned in onAttach, so it is readable from onCreate onward.
     */
    lateinit var viewModel: GalleryDialogViewModel

    private var _binding : GalleryDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and setInZoomingMode,
     * onConfigurationChanged and updateIndicators all read it.
     */
    private val binding get() = _binding!!

    private var isInZoomingMode: Boolean = false
    /**
     * Changes only in onConfigurationChanged, and onImageClicked reads it to decide whether a tap
     * may toggle zoom.
     */
    private var currentOrientation = ORIENTATION_PORTRAIT

    private val analytics: GalleryAnalytics by inject()

    override fun onResume() {
        super.onResume()

        // Reported on every resume, and only when the gallery data has a title.
        viewModel.galleryDetailsViewModel.galleryData.value?.title?.let {
            analytics.onGallerySliderOpened(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory wraps the parent's GalleryDetailsViewModel, so the dialog reads the same
        // gallery state; requireParentFragment throws unless the dialog is shown as a child
        // fragment.
        viewModel = getViewModelProvider {
            val parentViewModel = requireParentFragment().getViewModelProvider().get(GalleryDetailsViewModel::class.java)
            GalleryDialogViewModel(parentViewModel)
        }.get(GalleryDialogViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Copies the activity's navigation bar colour so the bar looks unchanged behind the
        // dialog.
        dialog.window?.navigationBarColor = requireActivity().window.navigationBarColor

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            dialog.window?.statusBarColor = ContextCompat.getColor(
                dialog.context,
                R.color.gallery_dialog_back
            )
        }
        // Clearing dim-behind stops the window below from being darkened.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Lets the activity rotate while the dialog is open; onDestroy locks it back to portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    private fun setInZoomingMode(value: Boolean) {
        // The guard skips pager work when the mode does not change; the indicator is shown only
        // when the gallery has more than one image, e.g. one image gives GONE.
        if (isInZoomingMode != value) {
            isInZoomingMode = value
            binding.textIndicator.visibility =
                if ((viewModel.galleryDetailsViewModel.galleryData.value?.images?.size ?: 0) > 1) View.VISIBLE else View.GONE
            updateZoomingModeForPager(value)
        }
    }

    private fun updateZoomingModeForPager(isZoomable: Boolean) {
        // The adapter flag covers pages created later, and the loop below covers pages the pager
        // already holds.
        adapter.zoomMode = isZoomable
        val childCount = binding.pager.childCount
        (0 until childCount).forEach { position ->
            binding.pager.getChildAt(position).findViewById<PhotoView>(R.id.image)
                .setZoomable(isZoomable)
        }
    }

    internal fun onImageClicked() {
        // In landscape, zoom is forced on, so taps are ignored there.
        if (currentOrientation != ORIENTATION_LANDSCAPE) {
            setInZoomingMode(!isInZoomingMode)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        currentOrientation = newConfig.orientation
        // Entering landscape turns zoom on, and returning to portrait leaves zoom as it was.
        if (newConfig.orientation == ORIENTATION_LANDSCAPE) {
            setInZoomingMode(true)
        }
        binding.pager.updateLayoutParams<ViewGroup.LayoutParams> {
            // Portrait uses a fixed 350dp pager, and landscape fills the parent.
            height = if (currentOrientation == ORIENTATION_PORTRAIT) {
                350.dpToPx(binding.root.context).toInt()
            } else {
                ConstraintLayout.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, once the dialog window exists, so the dialog covers the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = GalleryDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Created with the fragment, so it outlives view recreation; onViewCreated attaches it to the
     * pager.
     */
    val adapter = GalleryDetailsPagerAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            close.setOnClickListener {
                dialog?.dismiss()
            }

            share.setOnClickListener {
                // Passes null when the pager has no item at the current position, because
                // getImageElement uses getOrNull.
                viewModel.shareImage(adapter.getImageElement(pager.currentItem))
            }

            pager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    updateIndicators(position, adapter.getImageElement(position))
                }
            })
        }

        // first is the photo list and second is the tapped photo; with no click data the pager
        // gets no adapter.
        viewModel.galleryDetailsViewModel.galleryClickData.value?.run {
            binding.textIndicator.visibility = if (first.size > 1) View.VISIBLE else View.GONE
            binding.pager.adapter = adapter
            adapter.data = first
            val selectedIndex = first.indexOf(second)
            // updateIndicators is called directly because onPageSelected does not fire when the
            // current item stays unchanged, e.g. index 0.
            binding.pager.currentItem = selectedIndex
            updateIndicators(selectedIndex, second)
        }

        viewModel.shareImageData.nonNullObserve(viewLifecycleOwner) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                // The text is the photo description, or else the category name, then a blank line
                // and the photo URL.
                putExtra(
                        Intent.EXTRA_TEXT,
                        (it.first?.description ?: viewModel.galleryDetailsViewModel.galleryData.value?.categoryName) +
                                "\n\n${it.first?.url}"
                )
                // The second value of the pair is attached as the shared stream.
                putExtra(Intent.EXTRA_STREAM, it.second)
            }
            // No chooser is launched if the fragment is no longer attached to a context.
            context?.run {
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }
    }

    fun updateIndicators(position: Int, photo: PhotoEntity?) {
        with(binding) {
            // The counter is 1-based, e.g. position 2 of 5 photos gives "3" and "5" to the format
            // string.
            textIndicator.text = requireContext().getString(
                R.string.media_gallery_details_counter_format_android,
                (position + 1).toString(),
                adapter.count.toString()
            )

            description.text = photo?.description
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the view hierarchy is not held after the view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroy()
    }

    inner class GalleryDetailsPagerAdapter : PagerAdapter() {
        /**
         * Each assignment notifies the pager so the pages are rebuilt.
         */
        var data = listOf<PhotoEntity>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
         * new data replaces the old pages.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
        var zoomMode = false

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(collection.context)
            val containerView =
                inflater.inflate(R.layout.gallery_details_pager_item, collection, false)
            val imageView = (containerView.findViewById<View>(R.id.image) as PhotoView).apply {
                setZoomable(zoomMode)
            }
            // The pager asks only for positions below getCount; a null photo loads an empty URL.
            val photo: PhotoEntity? = data[position]
            imageView.load(getImageUrl(containerView.context, photo?.url ?: "", ImageType.CATEGORIES_DETAILS))

            // Both the image and its container route to onImageClicked, so taps on the margins
            // also toggle zoom.
            imageView.setOnClickListener {
                onImageClicked()
            }
            containerView.setOnClickListener {
                onImageClicked()
            }
            collection.addView(containerView)

            return containerView
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Removes the view that instantiateItem returned as the page object.
            container.removeView(item as? View)
        }

        /**
         * Each page's key object is its own view.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        override fun getCount() = data.size

        /**
         * Returns null for an out-of-range position, e.g. position 0 with empty data.
         */
        fun getImageElement(position: Int): PhotoEntity? {
            return data.getOrNull(position)
        }
    }

}
