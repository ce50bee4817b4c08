/*
 * Shows a full-screen dialog that lists filter items from a SeasonViewModel shared with the parent
 * fragment, laid out in a two-column grid. The view model's filterItems feed the list, and both
 * its closeFilter event and the toolbar's action button dismiss the dialog. Window bar colors are
 * set when the dialog is built, and the view binding exists only from onCreateView to
 * onDestroyView.
 */
package infront.clubapp.season

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.decoration.CompositeItemDecoration
import com.galvimex.coreui.utils.extensions.setupToolbarColor
import com.galvimex.kotlin.extensions.getColorInt

import infront.clubapp.season.databinding.SeasonFilterDialogFragmentBinding

class SeasonFilterFragment : DialogFragment() {

    private var _binding: SeasonFilterDialogFragmentBinding? = null
    private val binding: SeasonFilterDialogFragmentBinding
        get() = _binding!!

    // Shared with the parent fragment
    private val viewModel: SeasonViewModel by lazy {
        // This is resolved on first use from the parent fragment's provider, so both fragments get
        // the same instance; it fails if there is no parent fragment.
        requireParentFragment().getViewModelProvider(null).get(SeasonViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because onCreateDialog, which runs later, reads it when building
        // the dialog.
        setStyle(STYLE_NORMAL, R.style.Theme_Season_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SeasonFilterDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.navigationBarColor = requireActivity().window.navigationBarColor
        dialog.window?.statusBarColor =
            requireContext().getColorInt(R.color.season_filter_container_background)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = CompositeAdapter()
        with(binding.recycler) {
            layoutManager = GridLayoutManager(requireContext(), 2)
            this.adapter = adapter
            addItemDecoration(CompositeItemDecoration())
        }
        binding.toolbar.actionButton.setOnClickListener { requireDialog().dismiss() }

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // on the next onViewCreated.
        viewModel.filterItems.nonNullObserve(viewLifecycleOwner, adapter::submitList)
        viewModel.closeFilter.observe(viewLifecycleOwner) { requireDialog().dismiss() }
        binding.toolbar.toolbarTitle.setText(R.string.season_filter_title_leagues)
        binding.toolbar.actionButton.setImageResource(R.drawable.season_filter_icon_selected)
        binding.toolbar.setupToolbarColor(R.color.season_tab_color_selected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the destroyed view from being held while the fragment lives
        // on.
        _binding = null
    }
}
