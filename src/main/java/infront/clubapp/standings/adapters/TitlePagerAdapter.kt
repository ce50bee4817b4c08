package infront.clubapp.standings.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

import infront.clubapp.standings.models.TitleModel
import infront.clubapp.standings.views.TitleView

/**
 * Title pager of the standings: one [TitleView] per table, kept in step with the content pager.
 */
class TitlePagerAdapter : PagerAdapter() {

    /**
     * Whenever this list changes, notifyDataSetChanged must follow, as setData does. ViewPager
     * throws if the count changes without it.
     */
    val data = mutableListOf<TitleModel>()

    /**
     * Replaces every title and redraws the pages.
     */
    fun setData(value: MutableList<TitleModel>) {
        // The items are copied, so later changes to the caller's list don't reach the pager.
        // Passing this same list would empty it before the copy.
        data.clear()
        data.addAll(value)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        TitleView(container.context).also {
            it.standingTitle = data[position]
            container.addView(it)
        }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * instantiateItem returns the page view itself as its key, so identity is the match.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    /**
     * Pages are rebuilt after setData, since a title may have changed at the same position.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
