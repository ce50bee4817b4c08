package com.galvimex.bottommenu

import android.util.SparseArray
import androidx.core.util.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.bottommenu.entity.BottomMenuType
import com.galvimex.bottommenu.mode.BottomMenuTypeViewModel
import infront.clubapp.navigation.base.FlowFragment

internal class MainNavigatorHelper(
    private val fm: FragmentManager,
    private val viewModel: BottomMenuTypeViewModel,
    private val owner: Fragment,
    private val navGraphIds: List<MainNavigationItem>,
) {

    fun setupWithNavController(startMode: BottomMenuType, containerId: Int) {

        val graphIdToTagMap = SparseArray<String>()

        var firstFragmentGraphId = 0
        // Falls back to the first item when startMode has no entry in navGraphIds.
        val firstFragmentIndex = navGraphIds.indexOfFirst { it.type == startMode }
            .takeIf { it >= 0 } ?: 0

        navGraphIds.forEachIndexed { index, item ->

            val fragmentTag = getFragmentTag(index)

            // Find or create the navigation host fragment
            val fragmentIsNew = fm.findFragmentByTag(fragmentTag) !is NavHostFragment
            val navHostFragment = obtainNavHostFragment(
                fm,
                fragmentTag,
                item.graph,
                containerId
            )

            // Obtain its id
            val navNavGraphId = navHostFragment.navController.graph.id

            // The start item's host is the "first fragment". Its tag names every back stack entry
            // added by a tab switch.
            if (index == firstFragmentIndex) {
                firstFragmentGraphId = navNavGraphId
            }

            // Save to the map
            graphIdToTagMap.put(navNavGraphId, fragmentTag)

            // Attach or detach nav host fragment depending on whether it's the selected item.
            if (fragmentIsNew) {
                // Only the new host for startMode stays attached. Every other new host is detached
                // so a single graph shows in containerId.
                if (getGraphIdByMode(startMode) == navNavGraphId) {
                    // Make sure the selected item is in the back stack
                    attachNavHostFragment(fm, navHostFragment, index == firstFragmentIndex)
                    // update selected item
                    viewModel.selected.value = startMode
                } else {
                    detachNavHostFragment(fm, navHostFragment)
                }
            }
        }

        // Now connect selecting an item with swapping Fragments
        var selectedItemTag = graphIdToTagMap[getGraphIdByMode(startMode)]
        val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
        var isOnFirstFragment = selectedItemTag == firstFragmentTag

        // When a navigation item is selected
        viewModel.selected.nonNullObserve(owner) { newMenuType ->
            val newlySelectedGraphId = getGraphIdByMode(newMenuType)

            // getGraphIdByMode gives 0 for a type with no item, so such a selection is ignored.
            if (newlySelectedGraphId <= 0) return@nonNullObserve

            // A transaction after the state is saved would throw on commit(), so the selection is
            // skipped.
            if (fm.isStateSaved) return@nonNullObserve

            val newlySelectedItemTag = graphIdToTagMap[newlySelectedGraphId]

            // Exit early if same item re-selected
            if (selectedItemTag == newlySelectedItemTag) {
                return@nonNullObserve
            }

            // Pop everything above the first fragment (the "fixed start destination")
            fm.popBackStack(
                firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            val selectedFragment = fm.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

            // Exclude the first fragment tag because it's always in the back stack.
            if (firstFragmentTag != newlySelectedItemTag) {
                // Commit a transaction that shows the selected fragment and detaches the first one.
                fm.beginTransaction()
                    .setCustomAnimations(
                        R.anim.bottommenu_open_enter, R.anim.bottommenu_open_exit,
                        R.anim.bottommenu_close_enter, R.anim.bottommenu_close_exit
                    )
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)
                    .apply {
                        // Detach the first fragment for every tag other than the selected one
                        graphIdToTagMap.forEach { _, fragmentTagIter ->
                            if (fragmentTagIter != newlySelectedItemTag) {
                                detach(fm.findFragmentByTag(firstFragmentTag)!!)
                            }
                        }
                    }
                    .addToBackStack(firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit()
            }
            // Both values are read by the back stack listener below.
            selectedItemTag = newlySelectedItemTag
            isOnFirstFragment = selectedItemTag == firstFragmentTag
        }
        fm.addOnBackStackChangedListener {
            // Once Back pops the switch entry, selection returns to startMode. The observer then
            // sees the first fragment's tag and commits nothing.
            if (!isOnFirstFragment && fm.isOnBackStack(firstFragmentTag) == false) {
                viewModel.selected.postValue(startMode)
            }
        }
    }

    // Maps a menu type to its graph id, 0 when none matches
    private fun getGraphIdByMode(mode: BottomMenuType): Int {
        return navGraphIds.find { it.type == mode }?.graphId ?: 0
    }

    /**
     * Reuses a host found by tag, for example after recreation. commitNow adds a new host before
     * its navController is read.
     */
    private fun obtainNavHostFragment(
        fragmentManager: FragmentManager,
        fragmentTag: String,
        navGraphId: Int,
        containerId: Int
    ): NavHostFragment {
        // If the Nav Host fragment exists, return it
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
        existingFragment?.let { return it }

        // Otherwise, create it and return it.
        val navHostFragment = FlowFragment.newInstance(navGraphId)
        fragmentManager.beginTransaction()
            .add(containerId, navHostFragment, fragmentTag)
            .commitNow()
        return navHostFragment
    }

    private fun detachNavHostFragment(
        fragmentManager: FragmentManager,
        navHostFragment: NavHostFragment
    ) {
        fragmentManager.beginTransaction()
            .detach(navHostFragment)
            .commitNow()
    }

    private fun attachNavHostFragment(
        fragmentManager: FragmentManager,
        navHostFragment: NavHostFragment,
        isPrimaryNavFragment: Boolean
    ) {
        fragmentManager.beginTransaction()
            .attach(navHostFragment)
            .apply {
                if (isPrimaryNavFragment) {
                    setPrimaryNavigationFragment(navHostFragment)
                }
            }
            .commitNow()
    }

    /**
     * Tags depend only on the index. Reordering navGraphIds would pair restored hosts with
     * different items.
     */
    private fun getFragmentTag(index: Int) = "bottomNavigation#$index"

}
