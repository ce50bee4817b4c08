/*
 * Shows one video as an embedded YouTube player plus its title, formatted publish date and
 * description. The view model is built from the arguments, which hold either a full VideoEntity or
 * only an id, and onDataChanged fills the text fields with the loaded entity. On rotation the
 * player view moves out of its layout container into the activity's content root in landscape,
 * with immersive system UI flags. In portrait it moves back and the flags captured in
 * onViewCreated are restored. Back pressed in landscape forces portrait and enables the
 * orientation listener, which hands rotation back to the sensor once the device is held upright.
 */
package infront.clubapp.video.details

import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.utils.extensions.consumeTopInsets
import com.galvimex.coreui.views.SimpleContentView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.utils.AppLocaleManager
import infront.clubapp.video.R
import infront.clubapp.video.analytics.VideoAnalytics
import infront.clubapp.video.databinding.VideoDetailsContentBinding
import infront.clubapp.video.databinding.VideoDetailsFragmentBinding
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.android.ext.android.inject

class VideoDetailsFragment : BaseContentFragment<VideoEntity>() {

    companion object {
        private const val EXTRA_VIDEO = "video"
        private const val EXTRA_VIDEO_ID = "video_id"

        /**
         * Passes the whole entity, so the view model can skip the repository fetch.
         */
        fun getArguments(video: VideoEntity) = bundleOf(
            EXTRA_VIDEO to video
        )

        /**
         * Passes only the id, so the view model loads the entity through the repository.
         */
        fun getArguments(videoId: String) = bundleOf(
            EXTRA_VIDEO_ID to videoId
        )
    }

    private val video
    get() = requireArguments().let {
        it.getSerializable(EXTRA_VIDEO) as? VideoEntity
    }

    /**
     * An explicit id argument wins, otherwise the entity's id is used, otherwise an empty string,
     * which is still passed to the player and the view model.
     */
    private val videoId
        get() = requireArguments().let {
            it.getString(EXTRA_VIDEO_ID) ?: video?.id ?: ""
        }

    /**
     * Holds the system UI visibility flags captured in onViewCreated, which are restored when
     * returning to portrait.
     */
    private var initialActivityFlags = 0
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", AppLocaleManager.getCurrentLocale())

    override fun getLayoutId() = R.layout.video_details_fragment

    /**
     * Created disabled; only onBackPressed in landscape enables it, and it is disabled again once
     * portrait is detected or the view is destroyed.
     */
    private val orientationListener by lazy { VideoOrientationListener(requireContext()).apply { disable() } }

    private var _binding: VideoDetailsFragmentBinding? = null

    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    // Immersive fullscreen used while the player is shown in landscape
    private val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN

    private val analytics: VideoAnalytics by inject()

    private fun isFullScreen() = requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun createViewModel(): VideoDetailsViewModel = getViewModelProvider {
        VideoDetailsViewModel(video, videoId)
    }.get(VideoDetailsViewModel::class.java)

    override fun onResume() {
        super.onResume()
        video?.let {
            analytics.onVideoDetailsOpened(it.title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be captured before any landscape change sets the immersive flags, otherwise
        // portrait would restore the wrong flags.
        initialActivityFlags = requireActivity().window.decorView.systemUiVisibility
        // Lets the sensor rotate the screen, so turning the device switches to the fullscreen
        // layout.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_SENSOR

        val options = IFramePlayerOptions.Builder().rel(0).controls(1).build()

        _binding = VideoDetailsFragmentBinding.bind(view).apply {
            contentContainer.consumeTopInsets()
            // Registers the player view as a lifecycle observer so it follows the fragment's view
            // lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(youtubePlayerView)
            toolbar.navigationButton.isVisible = true
            toolbar.navigationButton.setOnClickListener {
                findNavController().popBackStack()
            }
            toolbar.toolbarTitle.text = getString(R.string.media_details_video)

            youtubePlayerView.inflateCustomPlayerUi(R.layout.ayp_empty_layout)
            youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Starts playback from 0 seconds once the player reports it is ready.
                    youTubePlayer.loadVideo(videoId, 0f)
                }
            }, true, options)
        }
        // Fires only on a change to a non-UNKNOWN orientation; once the device is upright after
        // the forced portrait, sensor rotation is restored so tilting can enter fullscreen again.
        orientationListener.orientationListener = {
            if (it == Orientation.PORTRAIT) {
                orientationListener.disable()
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_SENSOR
            }
        }
    }

    /**
     * Returns true to consume back in landscape, forcing portrait instead of leaving; the listener
     * is enabled because the portrait request would otherwise keep rotation locked.
     */
    override fun onBackPressed(): Boolean {
        val isFullScreen = isFullScreen()
        if (isFullScreen) {
            requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            orientationListener.enable()
        }
        return isFullScreen
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (binding.youtubePlayerView.parent as ViewGroup).removeView(binding.youtubePlayerView)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the player is added to the activity's content root so it covers the
            // whole screen rather than the fragment layout.
            val activityContent = requireActivity().findViewById<ViewGroup>(android.R.id.content)
            activityContent.addView(
                binding.youtubePlayerView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            requireActivity().window.decorView.systemUiVisibility = flags
        } else {
            binding.videoContainer.addView(
                binding.youtubePlayerView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            requireActivity().window.decorView.systemUiVisibility = initialActivityFlags
        }
    }

    override fun onDestroyView() {
        orientationListener.disable()
        // Resets the activity to portrait so sensor rotation does not carry over after leaving
        // this screen.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        super.onDestroyView()
        _binding = null
    }

    override fun createContentView(context: Context): IContentView = SimpleContentView(context, R.layout.video_details_content)

    /**
     * Binds into the content view's scroll area; null data leaves the fields unchanged.
     */
    override fun onDataChanged(data: VideoEntity?) {
        data?.let { video ->
            VideoDetailsContentBinding.bind(requireView().findViewById(R.id.contentScroll)).apply {
                title.text = video.title
                // Formats as day, full month name and year in the app's current locale.
                date.text = dateFormat.format(Date(video.publishDateInMillis))
                description.text = video.description
            }
        }
    }
}
