/*
 * A fragment shows the bottom menu as a single-row grid and keeps its selection in sync with an
 * activity-scoped view model. The menu items come from that shared model, while a fragment-scoped
 * BottomMenuViewModel builds the cells. Selection flows both ways: a local click is pushed to the
 * shared model, and a change in the shared model is pushed back through selectItem.
 */
package com.galvimex.bottommenu

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.bottommenu.mode.BottomMenuTypeViewModel
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.coreui.fragments.BaseFragment

class BottomMenuFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.bottom_menu_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomMenuAdapter = CompositeAdapter()
        val recycler = view.findViewById<RecyclerView>(R.id.recycler).apply {
            setHasFixedSize(true)
            adapter = bottomMenuAdapter
        }

        // Scoped to the activity, so other screens share the same menu items and selection.
        val menuTypeViewModel = requireActivity().getViewModelProvider(null).get(BottomMenuTypeViewModel::class.java)

        val viewModel = getViewModelProvider {
            BottomMenuViewModel(menuTypeViewModel.bottomMenuItems)
        }.get(BottomMenuViewModel::class.java)

        // The span count equals the number of cells, with a minimum of 1, so all items sit in one
        // row. For example, 4 cells give 4 columns and an empty list gives 1.
        viewModel.bottomMenuCellData.nonNullObserve(viewLifecycleOwner) {
            recycler.run {
                (layoutManager as? GridLayoutManager)?.run {
                    spanCount = Math.max(1, it.size)
                } ?: run {
                    layoutManager = GridLayoutManager(this@BottomMenuFragment.context, Math.max(1, it.size))
                }
            }
            bottomMenuAdapter.submitList(it)
        }

        viewModel.selectedItemData.nonNullObserve(viewLifecycleOwner) {
            // The equality checks here and in selectItem stop the two observers from pushing the
            // same value back and forth without end.
            if (menuTypeViewModel.selected.value != it) {
                menuTypeViewModel.selected.value = it
            }
        }

        menuTypeViewModel.selected.nonNullObserve(viewLifecycleOwner) {
            viewModel.selectItem(it)
        }

    }

    companion object {
        fun newInstance() = BottomMenuFragment()
    }

}
