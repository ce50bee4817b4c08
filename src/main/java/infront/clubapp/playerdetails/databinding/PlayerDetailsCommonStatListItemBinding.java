/*
 * Wraps a row showing two title and value pairs of TextViews separated by a divider View, all
 * under a ConstraintLayout root. bind resolves the five ids in a fixed order and throws
 * NullPointerException naming the first one missing. The inflate overloads only create the view
 * tree and delegate to bind, so a layout that lacks one of these ids fails at bind time instead of
 * when a field is later used.
 */
package infront.clubapp.playerdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.playerdetails.R;

public final class PlayerDetailsCommonStatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class found under this id is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView secondValue;

  private PlayerDetailsCommonStatListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView firstTitle, @NonNull TextView firstValue,
      @NonNull TextView secondTitle, @NonNull TextView secondValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstTitle = firstTitle;
    this.firstValue = firstValue;
    this.secondTitle = secondTitle;
    this.secondValue = secondValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsCommonStatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsCommonStatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null; with attachToParent true the parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.player_details_common_stat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsCommonStatListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = rootView.findViewById(id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.firstValue;
      TextView firstValue = rootView.findViewById(id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.secondValue;
      TextView secondValue = rootView.findViewById(id);
      if (secondValue == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast then requires the root itself
      // to be a ConstraintLayout.
      return new PlayerDetailsCommonStatListItemBinding((ConstraintLayout) rootView, divider,
          firstTitle, firstValue, secondTitle, secondValue);
    }
    // Reached only through break, so id holds the first id that was missing. For example, it holds
    // R.id.firstValue when divider and firstTitle exist but firstValue does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
