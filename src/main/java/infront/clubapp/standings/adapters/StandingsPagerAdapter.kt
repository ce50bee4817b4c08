/*
 * Supplies a ViewPager2 with one fragment per StandingsUI entry, built from that entry's title.
 * setData replaces the whole list and signals a full data change. getData returns the same backing
 * list the adapter reads from.
 */
package infront.clubapp.standings.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import infront.clubapp.matchui.models.StandingsUI
import infront.clubapp.standings.StandingsPagerFragment

class StandingsPagerAdapter(fm: FragmentManager, lc: Lifecycle) :
    FragmentStateAdapter(fm, lc) {

    private val items = mutableListOf<StandingsUI>()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return StandingsPagerFragment.newInstance(items[position].title)
    }

    fun getData(): List<StandingsUI> = items

    /**
     * Clears before adding, so stale entries never linger. An empty list leaves zero pages.
     */
    fun setData(value: List<StandingsUI>) {
        items.clear()
        items.addAll(value)
        notifyDataSetChanged()
    }
}
