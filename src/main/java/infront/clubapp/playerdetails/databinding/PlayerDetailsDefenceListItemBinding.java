/*
 * Wraps a defence statistics row under a ConstraintLayout root. It has six stat slots,
 * ballsRecovered, blocks, clearances, fouls, foulsSustained and tackles, each exposed as a nested
 * PlayerDetailsIncludePlayerStatViewBinding, plus a divider View. bind walks the ids in a fixed
 * order. For each stat slot it first checks that the view exists and then passes that view to the
 * nested binding's bind before moving on. A missing id aborts with a NullPointerException that
 * names it, and the inflate overloads create the tree and delegate to bind.
 */
package infront.clubapp.playerdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.playerdetails.R;

public final class PlayerDetailsDefenceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding made from the view with id ballsRecovered rather than the view
   * itself; the other stat fields follow the same pattern.
   */
  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding ballsRecovered;

  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding blocks;

  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding clearances;

  /**
   * divider is the only child kept as a plain View; it gets no nested binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding fouls;

  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding foulsSustained;

  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding tackles;

  private PlayerDetailsDefenceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding ballsRecovered,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding blocks,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding clearances, @NonNull View divider,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding fouls,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding foulsSustained,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding tackles) {
    this.rootView = rootView;
    this.ballsRecovered = ballsRecovered;
    this.blocks = blocks;
    this.clearances = clearances;
    this.divider = divider;
    this.fouls = fouls;
    this.foulsSustained = foulsSustained;
    this.tackles = tackles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsDefenceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsDefenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent only supplying layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.player_details_defence_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsDefenceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run ballsRecovered, blocks, clearances, divider, fouls, foulsSustained, tackles.
    // With several ids missing, the error names the earliest one in that list.
    missingId: {
      id = R.id.ballsRecovered;
      View ballsRecovered = rootView.findViewById(id);
      if (ballsRecovered == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so it only ever receives a found view.
      // Anything it throws propagates out of this bind before later ids are checked.
      PlayerDetailsIncludePlayerStatViewBinding binding_ballsRecovered = PlayerDetailsIncludePlayerStatViewBinding.bind(ballsRecovered);

      id = R.id.blocks;
      View blocks = rootView.findViewById(id);
      if (blocks == null) {
        break missingId;
      }
      PlayerDetailsIncludePlayerStatViewBinding binding_blocks = PlayerDetailsIncludePlayerStatViewBinding.bind(blocks);

      id = R.id.clearances;
      View clearances = rootView.findViewById(id);
      if (clearances == null) {
        break missingId;
      }
      PlayerDetailsIncludePlayerStatViewBinding binding_clearances = PlayerDetailsIncludePlayerStatViewBinding.bind(clearances);

      // No nested bind follows, since divider is stored as the found View.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fouls;
      View fouls = rootView.findViewById(id);
      if (fouls == null) {
        break missingId;
      }
      PlayerDetailsIncludePlayerStatViewBinding binding_fouls = PlayerDetailsIncludePlayerStatViewBinding.bind(fouls);

      id = R.id.foulsSustained;
      View foulsSustained = rootView.findViewById(id);
      if (foulsSustained == null) {
        break missingId;
      }
      PlayerDetailsIncludePlayerStatViewBinding binding_foulsSustained = PlayerDetailsIncludePlayerStatViewBinding.bind(foulsSustained);

      id = R.id.tackles;
      View tackles = rootView.findViewById(id);
      if (tackles == null) {
        break missingId;
      }
      PlayerDetailsIncludePlayerStatViewBinding binding_tackles = PlayerDetailsIncludePlayerStatViewBinding.bind(tackles);

      // Argument order must match the private constructor, where the plain divider sits between
      // clearances and fouls. The cast requires the root to be a ConstraintLayout.
      return new PlayerDetailsDefenceListItemBinding((ConstraintLayout) rootView,
          binding_ballsRecovered, binding_blocks, binding_clearances, divider, binding_fouls,
          binding_foulsSustained, binding_tackles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
