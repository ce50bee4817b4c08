/*
 * Binds the schedule_month_item layout, a FrameLayout root with a single month TextView. inflate
 * builds the tree and passes it to bind, which returns the wrapper or throws when the text view
 * cannot be found.
 */
package infront.clubapp.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.schedule.R;

public final class ScheduleMonthItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView month;

  private ScheduleMonthItemBinding(@NonNull FrameLayout rootView, @NonNull TextView month) {
    this.rootView = rootView;
    this.month = month;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately keeps the parent's layout params while
    // leaving attachment to the caller's flag. A null parent with attachToParent set to true fails
    // on addView.
    View root = inflater.inflate(R.layout.schedule_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleMonthItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      return new ScheduleMonthItemBinding((FrameLayout) rootView, month);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
