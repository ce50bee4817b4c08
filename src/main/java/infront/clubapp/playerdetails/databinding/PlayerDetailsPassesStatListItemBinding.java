/*
 * Holds the views of a passes statistics list item under a ConstraintLayout root: a
 * CircularStatInfoView, two HorizontalStatView fields, two TextViews and a Guideline. Unlike the
 * header item it has no nested include bindings. Its bind only looks up each view by id, lets the
 * lookup cast it to the field's type, and stops at the first one absent. Instances come only from
 * bind, reached directly or through either inflate overload.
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
import infront.clubapp.statui.views.CircularStatInfoView;
import infront.clubapp.statui.views.HorizontalStatView;

public final class PlayerDetailsPassesStatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularStatInfoView accuracy;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final HorizontalStatView longPasses;

  @NonNull
  public final TextView passes;

  @NonNull
  public final HorizontalStatView shortPasses;

  @NonNull
  public final TextView textView20;

  private PlayerDetailsPassesStatListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularStatInfoView accuracy, @NonNull Guideline guideline6,
      @NonNull HorizontalStatView longPasses, @NonNull TextView passes,
      @NonNull HorizontalStatView shortPasses, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.guideline6 = guideline6;
    this.longPasses = longPasses;
    this.passes = passes;
    this.shortPasses = shortPasses;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsPassesStatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsPassesStatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned, and attaches by hand only on request.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_details_passes_stat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsPassesStatListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order accuracy, guideline6, longPasses, passes, shortPasses, textView20,
    // and the first absent id is the one reported.
    missingId: {
      id = R.id.accuracy;
      // findViewById returns the view cast to the declared type. If the view under this id is not
      // a CircularStatInfoView, the assignment throws ClassCastException instead of reaching the
      // missing-view check. The same holds for the HorizontalStatView lookups below.
      CircularStatInfoView accuracy = rootView.findViewById(id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.longPasses;
      HorizontalStatView longPasses = rootView.findViewById(id);
      if (longPasses == null) {
        break missingId;
      }

      id = R.id.passes;
      TextView passes = rootView.findViewById(id);
      if (passes == null) {
        break missingId;
      }

      id = R.id.shortPasses;
      HorizontalStatView shortPasses = rootView.findViewById(id);
      if (shortPasses == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PlayerDetailsPassesStatListItemBinding((ConstraintLayout) rootView, accuracy,
          guideline6, longPasses, passes, shortPasses, textView20);
    }
    // Turns the int id left by the break into its full resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
