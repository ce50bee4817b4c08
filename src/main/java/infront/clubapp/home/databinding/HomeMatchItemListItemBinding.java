/*
 * Wraps the home_match_item_list_item layout, whose root is a ScheduleMatchView, with no child
 * views looked up by id. inflate builds the tree and hands the root to bind, which checks for null
 * and casts.
 */
package infront.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.home.R;
import infront.clubapp.matchui.views.ScheduleMatchView;

public final class HomeMatchItemListItemBinding implements ViewBinding {
  @NonNull
  private final ScheduleMatchView rootView;

  private HomeMatchItemListItemBinding(@NonNull ScheduleMatchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScheduleMatchView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMatchItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMatchItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attachToParent true adds the view with
    // addView and so needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_match_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMatchItemListItemBinding bind(@NonNull View rootView) {
    // Null is rejected with the parameter name as message; a non-null root that is not a
    // ScheduleMatchView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeMatchItemListItemBinding((ScheduleMatchView) rootView);
  }
}
