/*
 * Holds typed references to the four id-bearing views of the matchcenter_player_goal layout: two
 * ImageViews and two TextViews under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind. bind looks up each view and throws a NullPointerException naming the first missing
 * id.
 */
package infront.clubapp.matchcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.matchcenter.R;

public final class MatchcenterPlayerGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView playerGoals;

  @NonNull
  public final TextView suffix;

  private MatchcenterPlayerGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconEnd, @NonNull ImageView iconStart, @NonNull TextView playerGoals,
      @NonNull TextView suffix) {
    this.rootView = rootView;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.playerGoals = playerGoals;
    this.suffix = suffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchcenterPlayerGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchcenterPlayerGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the inflated root, not the parent, is
    // returned and bound. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.matchcenter_player_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchcenterPlayerGoalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order iconEnd, iconStart, playerGoals, suffix, and the first missing view
    // ends the block with id still set to it.
    missingId: {
      id = R.id.iconEnd;
      ImageView iconEnd = rootView.findViewById(id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = rootView.findViewById(id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.playerGoals;
      TextView playerGoals = rootView.findViewById(id);
      if (playerGoals == null) {
        break missingId;
      }

      id = R.id.suffix;
      TextView suffix = rootView.findViewById(id);
      if (suffix == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups. A root of another
      // type therefore throws ClassCastException rather than the missing-view error.
      return new MatchcenterPlayerGoalBinding((ConstraintLayout) rootView, iconEnd, iconStart,
          playerGoals, suffix);
    }
    // getResourceName turns the id left in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
