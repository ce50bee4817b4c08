/*
 * Wraps the standings_pager_fragment layout, which pairs a swipe-to-refresh container with a
 * standings header view and a standings view. The inflate overloads build the tree and pass it to
 * bind. bind looks up the three children in order and returns the binding when all exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package infront.clubapp.standings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.matchui.views.StandingsHeaderView;
import infront.clubapp.matchui.views.StandingsView;
import infront.clubapp.standings.R;

/**
 * A view binding for the standings_pager_fragment layout.
 */
public final class StandingsPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StandingsHeaderView standingsHeaderView;

  @NonNull
  public final StandingsView standingsView;

  private StandingsPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull StandingsHeaderView standingsHeaderView,
      @NonNull StandingsView standingsView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.standingsHeaderView = standingsHeaderView;
    this.standingsView = standingsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so only layout params come from parent; a true attachToParent adds the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.standings_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsPagerFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that the exception below can name whichever child was
    // not found.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.standingsHeaderView;
      StandingsHeaderView standingsHeaderView = rootView.findViewById(id);
      if (standingsHeaderView == null) {
        break missingId;
      }

      id = R.id.standingsView;
      StandingsView standingsView = rootView.findViewById(id);
      if (standingsView == null) {
        break missingId;
      }

      // All three children exist here; the cast requires the layout root to be a ConstraintLayout.
      return new StandingsPagerFragmentBinding((ConstraintLayout) rootView, refreshLayout,
          standingsHeaderView, standingsView);
    }
    // Example: if refreshLayout is found but standingsHeaderView is missing, id stays at
    // R.id.standingsHeaderView, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
