/*
 * Gives typed access to the schedule_match_item layout, a FrameLayout root holding one
 * ScheduleMatchView. inflate creates the views and delegates to bind, which resolves the match
 * view by id or throws an exception naming the absent id.
 */
package infront.clubapp.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.matchui.views.ScheduleMatchView;
import infront.clubapp.schedule.R;

public final class ScheduleMatchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScheduleMatchView matchView;

  private ScheduleMatchItemBinding(@NonNull FrameLayout rootView,
      @NonNull ScheduleMatchView matchView) {
    this.rootView = rootView;
    this.matchView = matchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params, and is added
    // afterwards when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleMatchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.matchView;
      ScheduleMatchView matchView = rootView.findViewById(id);
      if (matchView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new ScheduleMatchItemBinding((FrameLayout) rootView, matchView);
    }
    // This line is reached only through the break above, so id is R.id.matchView and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
