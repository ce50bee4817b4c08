/*
 * Supplies the ViewPager2 pages of the match center. It creates a live-text or lineups fragment
 * for each tab and hands each the same scope ID. The tab list is replaced as a whole through its
 * setter.
 */
package infront.clubapp.matchcenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import infront.clubapp.lineups.LineupsFragment
import infront.clubapp.livetext.LiveTextFragment

class MatchCenterPagerAdapter(
    fm: FragmentManager,
    lc: Lifecycle,
    private val scopeID: String
) :
    FragmentStateAdapter(fm, lc) {

    /**
     * The setter casts the backing field to MutableList, which holds because it starts as
     * mutableListOf. It copies the given tabs into that list rather than keeping the caller's
     * list.
     */
    var tabs: List<MatchCenterViewModel.MatchCenterTabType> = mutableListOf()
        set(value) {
            (field as MutableList<MatchCenterViewModel.MatchCenterTabType>).clear()
            (field as MutableList<MatchCenterViewModel.MatchCenterTabType>).addAll(value)
            // Rebinds every page, since the whole list may have changed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = tabs.size

    /**
     * The when covers every enum value, so a new tab type needs a fragment here.
     */
    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        MatchCenterViewModel.MatchCenterTabType.COMMENTS -> LiveTextFragment.newInstance(scopeID)
        MatchCenterViewModel.MatchCenterTabType.LINEUPS -> LineupsFragment.newInstance(scopeID)
    }
}
