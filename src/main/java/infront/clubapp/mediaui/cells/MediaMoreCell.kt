/*
 * A list item showing a titled more button, where the title string also serves as the cell id. It
 * can force a fixed width when its holder is created, and it wires the button to the given action
 * on each bind.
 */
package infront.clubapp.mediaui.cells

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.galvimex.components.adapter.recycler.data.Cell

import infront.clubapp.mediaui.R
import infront.clubapp.mediaui.views.MoreBtnView

class MediaMoreCell(
	data: String,
	private val customWidth: Int? = null,
	private val moreButtonListener: () -> Unit = { }
) :
	Cell<String>(data, data, R.layout.mediaui_more_item) {


	override fun onCreateViewHolder(
		inflater: LayoutInflater,
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		val holder = super.onCreateViewHolder(inflater, parent, viewType)
		// customWidth is in pixels, which is what RecyclerView.LayoutParams takes; null leaves the
		// layout params untouched, and when set, the height always matches the parent.
		if (customWidth != null) {
			holder.itemView.layoutParams = RecyclerView.LayoutParams(
				customWidth,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
		}
		return holder
	}

	override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
		holder.itemView.findViewById<MoreBtnView>(R.id.moreButtonView).title = data
		// Attached on every bind, so a holder reused for another more-cell runs that cell's action.
		holder.itemView.findViewById<MaterialButton>(R.id.moreButton).setOnClickListener {
			moreButtonListener.invoke()
		}
	}
}
