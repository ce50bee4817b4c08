/*
 * Binds the home_standings_list_item layout, whose FrameLayout root holds a plain clickView, two
 * text views and the standings header and table views. inflate creates the tree from the layout
 * and gives its root to bind, which resolves the five children by id in a fixed order. Any child
 * that cannot be found stops binding with an exception, so a returned binding has every field set.
 */
package infront.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.home.R;
import infront.clubapp.matchui.views.StandingsHeaderView;
import infront.clubapp.matchui.views.StandingsView;

public final class HomeStandingsListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any view type with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final TextView competitionName;

  @NonNull
  public final StandingsHeaderView standingsHeaderView;

  @NonNull
  public final StandingsView standingsView;

  @NonNull
  public final TextView title;

  private HomeStandingsListItemBinding(@NonNull FrameLayout rootView, @NonNull View clickView,
      @NonNull TextView competitionName, @NonNull StandingsHeaderView standingsHeaderView,
      @NonNull StandingsView standingsView, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.competitionName = competitionName;
    this.standingsHeaderView = standingsHeaderView;
    this.standingsView = standingsView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStandingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStandingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; it is added below when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_standings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStandingsListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in the order clickView, competitionName, standingsHeaderView, standingsView,
    // title, and stop at the first miss; for example, with standingsView missing, the first three
    // succeed and the exception names the standingsView resource.
    missingId: {
      id = R.id.clickView;
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.competitionName;
      TextView competitionName = rootView.findViewById(id);
      if (competitionName == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root has to be a FrameLayout, or this cast throws ClassCastException.
      return new HomeStandingsListItemBinding((FrameLayout) rootView, clickView, competitionName,
          standingsHeaderView, standingsView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
