/*
 * Wraps a shorter defence statistics row under a ConstraintLayout root. It has four stat slots,
 * ballsRecovered, fouls, foulsSustained and tackles, each exposed as a nested
 * PlayerDetailsIncludePlayerStatViewBinding, and a divider View. bind checks each id, binds the
 * found stat view through the nested type and collects the results for the private constructor. A
 * missing id ends in a NullPointerException naming it. Unlike the full defence row, it has no
 * blocks or clearances slots.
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

/**
 * Fields are assigned only in the private constructor, reached from bind, so all five are non-null
 * and fixed for the lifetime of the instance.
 */
public final class PlayerDetailsDefenceShortStatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding ballsRecovered;

  @NonNull
  public final View divider;

  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding fouls;

  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding foulsSustained;

  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding tackles;

  private PlayerDetailsDefenceShortStatListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding ballsRecovered, @NonNull View divider,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding fouls,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding foulsSustained,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding tackles) {
    this.rootView = rootView;
    this.ballsRecovered = ballsRecovered;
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
  public static PlayerDetailsDefenceShortStatListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsDefenceShortStatListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_details_defence_short_stat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsDefenceShortStatListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run ballsRecovered, divider, fouls, foulsSustained, tackles. If fouls and tackles
    // are both absent, the error names fouls.
    missingId: {
      id = R.id.ballsRecovered;
      View ballsRecovered = rootView.findViewById(id);
      if (ballsRecovered == null) {
        break missingId;
      }
      PlayerDetailsIncludePlayerStatViewBinding binding_ballsRecovered = PlayerDetailsIncludePlayerStatViewBinding.bind(ballsRecovered);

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
      // Called only after the null check, so the nested bind always gets a found view; an
      // exception from it ends this bind before foulsSustained is looked up.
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

      // The cast requires the root to be a ConstraintLayout; the divider is passed as the plain
      // View found above.
      return new PlayerDetailsDefenceShortStatListItemBinding((ConstraintLayout) rootView,
          binding_ballsRecovered, divider, binding_fouls, binding_foulsSustained,
          binding_tackles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
