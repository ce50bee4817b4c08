/*
 * Renders one player row with the picture, name, shirt number, an optional position and a strip of
 * event icons. generateViews is given the event count, a lambda that inflates the event layout
 * into the container, and a lambda that fills a view by index. The second lambda picks a drawable
 * for each event type, and only substitutions show the other player's name.
 */
package infront.clubapp.lineups.item.cells

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.kotlin.extensions.generateViews
import infront.clubapp.lineups.R
import infront.clubapp.lineups.databinding.LineupsPlayerListItemBinding
import infront.clubapp.lineups.views.PlayerEvent
import infront.clubapp.lineups.views.PlayerLineupUi

class PlayerLineupsCell(data: PlayerLineupUi): Cell<PlayerLineupUi>(data.id, data, R.layout.lineups_player_list_item) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        // Unlike the manager and title cells, this binds the row's view anew on every bind rather
        // than reading a cached binding.
        val binding = LineupsPlayerListItemBinding.bind(holder.itemView)
        binding.avatar.loadLineupLogo(data.icon)
        binding.playerName.text = data.playerName
        binding.playerRole.text = data.position
        // The position label is hidden when the position is null or empty, so no blank line is
        // left.
        binding.playerRole.isVisible = !data.position.isNullOrEmpty()
        binding.playerShirt.text = data.playerShirt
        // One event view is requested per entry in playerEvents; an empty list requests none.
        binding.eventContainer.generateViews(data.playerEvents.size,
            { container ->
                LayoutInflater.from(holder.itemView.context).inflate(R.layout.lineup_drawable_event, container)
            },
            { position, view ->
                val icon = view.findViewById<ImageView>(R.id.icon)
                val description = view.findViewById<TextView>(R.id.description)
                // Here position is the event index passed by generateViews, shadowing the adapter
                // position of onBind.
                when (val event = data.playerEvents[position]) {
                    is PlayerEvent.YellowCard -> {
                        icon.setImageResource(R.drawable.lineups_event_yellow)
                        // Every branch sets the description visibility itself, so a reused view
                        // that last showed a substitute name does not stay visible.
                        description.visibility = View.GONE
                    }
                    is PlayerEvent.SecondYellowCard -> {
                        icon.setImageResource(R.drawable.lineups_event_second_yellow)
                        description.visibility = View.GONE
                    }
                    is PlayerEvent.RedCard -> {
                        icon.setImageResource(R.drawable.lineups_event_red)
                        description.visibility = View.GONE
                    }
                    is PlayerEvent.SubOut -> {
                        icon.setImageResource(R.drawable.lineups_event_sub_out)
                        description.visibility = View.VISIBLE
                        // For substitutions the description shows the name from the event.
                        description.text = event.subName
                    }
                    is PlayerEvent.SubIn -> {
                        icon.setImageResource(R.drawable.lineups_event_sub_in)
                        description.visibility = View.VISIBLE
                        description.text = event.subName
                    }
                    is PlayerEvent.Goal -> {
                        icon.setImageResource(R.drawable.lineups_event_goal)
                        description.visibility = View.GONE
                    }
                    is PlayerEvent.OwnGoal -> {
                        icon.setImageResource(R.drawable.lineups_event_own_goal)
                        description.visibility = View.GONE
                    }
                }
            })
    }
}
