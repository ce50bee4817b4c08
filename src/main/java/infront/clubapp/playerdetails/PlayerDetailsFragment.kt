/*
 * Shows a player's details in a recycler screen, opened either with a whole serialized player
 * entity or with just a player id, both built by the companion into the fragment arguments.
 * Arguments must be set before any method here runs, since requireArguments throws without them.
 * The entity and the resolved id go to the view model, and every resume reports the id to
 * analytics. The content view pads the toolbar below the status bar, wires its back button to the
 * navigation stack, and fades the toolbar background in over the first 200 dp of scrolling.
 */
package infront.clubapp.playerdetails

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.consumeSystemWindowInsetsTop
import com.galvimex.coreui.utils.extensions.doOnApplyWindowInsets
import com.galvimex.coreui.views.ConstraintRecyclerContentView
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getColorInt
import infront.clubapp.playerdetails.analytics.PlayerDetailsAnalytics
import infront.clubapp.playerdetails.databinding.PlayerDetailsFragmentBinding
import infront.clubapp.shared.domain.models.soccer.PlayerDetailsEntity
import org.koin.android.ext.android.inject
import kotlin.math.min

class PlayerDetailsFragment : BaseRecyclerFragment() {

    private val analytics: PlayerDetailsAnalytics by inject()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from one above it reports another
        // open.
        analytics.onOpened(getPlayerId())
    }

    private fun getPlayerDetails(): PlayerDetailsEntity? =
        requireArguments().getSerializable(EXTRA_PLAYER) as? PlayerDetailsEntity

    private fun getPlayerId(): String {
        // An explicit id wins; otherwise the id is taken from the entity, and with neither present
        // the result is an empty string.
        return requireArguments().getString(EXTRA_PLAYER_ID) ?: getPlayerDetails()?.playerId.orEmpty()
    }

    override fun getViewModel() = super.getViewModel() as PlayerDetailsViewModel

    override fun createViewModel(): PlayerDetailsViewModel {
        return getViewModelProvider {
            // When the screen was opened by id alone, the entity is null and only the id is
            // available to the view model.
            PlayerDetailsViewModel(getPlayerDetails(), getPlayerId())
        }.get(PlayerDetailsViewModel::class.java)
    }

    override fun createContentView(context: Context): IRecyclerContentView =
        ConstraintRecyclerContentView(context, R.layout.player_details_fragment)
            .also { view ->
                PlayerDetailsFragmentBinding.bind(view).run {
                    // Adds the system top inset to the toolbar's own top padding, so the toolbar
                    // sits below the status bar while its background still reaches the top edge.
                    toolbar.toolbarContainer.doOnApplyWindowInsets { v, insets, padding ->
                        v.setPadding(
                            v.paddingLeft,
                            padding.top + insets.systemWindowInsetTop,
                            v.paddingRight,
                            v.paddingBottom
                        )
                        // Consuming the top inset keeps views handled after the toolbar from
                        // adding the same status bar offset again.
                        insets.consumeSystemWindowInsetsTop()
                    }

                    toolbar.navigationButton.run {
                        visibility = View.VISIBLE
                        setOnClickListener { view.findNavController().popBackStack() }
                    }

                    contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            // Turns the scroll distance into fade progress: on a 3x screen 200 dp
                            // is 600 px, so a 300 px offset gives 0.5.
                            val offset =
                                contentRecyclerView.computeVerticalScrollOffset().toFloat() /
                                    200.dpToPx(requireContext())
                            // Snap the toolbar alpha to fully opaque or fully transparent near the ends
                            val result = min(offset, 1f).let {
                                // For example, 0.85 becomes fully opaque and 0.1 fully
                                // transparent, while 0.5 stays as it is and gives an alpha of 127.
                                if (it > 0.8f) {
                                    1f
                                } else if (it < 0.2f) {
                                    0f
                                } else {
                                    it
                                }
                            }
                            toolbar.toolbarContainer.setBackgroundColor(
                                ColorUtils.setAlphaComponent(
                                    requireContext().getColorInt(R.color.player_details_toolbar),
                                    (255 * result).toInt()
                                )
                            )
                        }
                    })
                }

                initRecycler(view)
            }

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)

        contentView.contentRecyclerView.run {
            addItemDecoration(CompositeItemDecoration())
            // Twenty dp of bottom padding, with clipping turned off below, lets the last item
            // scroll clear of the screen edge instead of being cut at the padding.
            updatePadding(bottom = bottomPadding.dpToPx(requireContext()).toInt())
            clipToPadding = false
        }
    }

    companion object {

        private const val EXTRA_PLAYER_ID = "player_details_id"

        private const val EXTRA_PLAYER = "player_details"

        private const val bottomPadding: Int = 20

        /**
         * The two builders write different keys, and getPlayerId checks the id key before falling
         * back to the entity.
         */
        fun getArguments(playerDetails: PlayerDetailsEntity): Bundle =
            bundleOf(EXTRA_PLAYER to playerDetails)

        fun getArguments(playerId: String): Bundle =
            bundleOf(EXTRA_PLAYER_ID to playerId)
    }
}
