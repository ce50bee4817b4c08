/*
 * Wraps a goalkeeper statistics block under a ConstraintLayout root. It holds ten TextViews and
 * two Guidelines: catches, punches and saves each with a matching label view, plus cleanSheets,
 * goalsConceded, textView14 and textView19. bind resolves the twelve ids in declaration order and
 * returns a binding only when all are present. Otherwise it throws NullPointerException naming the
 * first missing id. Both inflate overloads create the tree and then delegate to bind.
 */
package infront.clubapp.playerdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.playerdetails.R;

/**
 * Instances exist only through bind and its private constructor, so a caller holding one can use
 * every field without null checks.
 */
public final class PlayerDetailsGoalkeeperStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catches;

  @NonNull
  public final TextView catchesLabel;

  @NonNull
  public final TextView cleanSheets;

  @NonNull
  public final TextView goalsConceded;

  /**
   * Guidelines draw nothing and only serve as anchors inside the ConstraintLayout, yet bind still
   * requires both ids to be present.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView punches;

  @NonNull
  public final TextView punchesLabel;

  @NonNull
  public final TextView saves;

  @NonNull
  public final TextView savesLabel;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView19;

  private PlayerDetailsGoalkeeperStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catches, @NonNull TextView catchesLabel, @NonNull TextView cleanSheets,
      @NonNull TextView goalsConceded, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull TextView punches, @NonNull TextView punchesLabel, @NonNull TextView saves,
      @NonNull TextView savesLabel, @NonNull TextView textView14, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.catches = catches;
    this.catchesLabel = catchesLabel;
    this.cleanSheets = cleanSheets;
    this.goalsConceded = goalsConceded;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.punches = punches;
    this.punchesLabel = punchesLabel;
    this.saves = saves;
    this.savesLabel = savesLabel;
    this.textView14 = textView14;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsGoalkeeperStatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsGoalkeeperStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the addView below attaches instead and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.player_details_goalkeeper_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsGoalkeeperStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow declaration order. If guideline2 and saves are both absent, id still holds
    // R.id.guideline2 when the block is left, so that id is reported.
    missingId: {
      id = R.id.catches;
      TextView catches = rootView.findViewById(id);
      if (catches == null) {
        break missingId;
      }

      id = R.id.catchesLabel;
      TextView catchesLabel = rootView.findViewById(id);
      if (catchesLabel == null) {
        break missingId;
      }

      id = R.id.cleanSheets;
      TextView cleanSheets = rootView.findViewById(id);
      if (cleanSheets == null) {
        break missingId;
      }

      id = R.id.goalsConceded;
      TextView goalsConceded = rootView.findViewById(id);
      if (goalsConceded == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a Guideline throws ClassCastException instead of breaking out.
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.punches;
      TextView punches = rootView.findViewById(id);
      if (punches == null) {
        break missingId;
      }

      id = R.id.punchesLabel;
      TextView punchesLabel = rootView.findViewById(id);
      if (punchesLabel == null) {
        break missingId;
      }

      id = R.id.saves;
      TextView saves = rootView.findViewById(id);
      if (saves == null) {
        break missingId;
      }

      id = R.id.savesLabel;
      TextView savesLabel = rootView.findViewById(id);
      if (savesLabel == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      // Argument order must match the private constructor, or the fields end up holding the wrong
      // views; the cast requires the root to be a ConstraintLayout.
      return new PlayerDetailsGoalkeeperStatBinding((ConstraintLayout) rootView, catches,
          catchesLabel, cleanSheets, goalsConceded, guideline2, guideline3, punches, punchesLabel,
          saves, savesLabel, textView14, textView19);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing punchesLabel
    // produces a message ending in id/punchesLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
