/*
 * Wraps the schedule_fragment layout so callers get typed references to its views. inflate builds
 * the view tree and hands the root to bind, which looks up each required child by id and fails
 * fast if one is absent. The root view is also the pull-to-refresh container, so
 * contentRefreshLayout and getRoot return the same object.
 */
package infront.clubapp.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.schedule.R;

public final class ScheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView champDay;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout contentRefreshLayout;

  private ScheduleFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView champDay,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull SwipeRefreshLayout contentRefreshLayout) {
    this.rootView = rootView;
    this.champDay = champDay;
    this.contentRecyclerView = contentRecyclerView;
    this.contentRefreshLayout = contentRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view.
    // Attachment happens below only when requested, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // For example, if champDay is present but content_recycler_view is not, the exception names
    // content_recycler_view.
    missingId: {
      id = R.id.champDay;
      TextView champDay = rootView.findViewById(id);
      if (champDay == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // No lookup is made for the refresh layout because it is the root itself. A root of any
      // other type throws ClassCastException here.
      SwipeRefreshLayout contentRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ScheduleFragmentBinding((SwipeRefreshLayout) rootView, champDay,
          contentRecyclerView, contentRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
