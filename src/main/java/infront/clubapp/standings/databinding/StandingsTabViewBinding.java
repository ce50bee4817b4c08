/*
 * Binds the standings_tab_view layout into a parent that must be supplied, exposing its champName
 * and title text views. The content is inflated directly into parent rather than under a root of
 * its own, so the parent itself serves as the binding's root.
 */
package infront.clubapp.standings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.standings.R;

/**
 * A view binding for the standings_tab_view layout.
 */
public final class StandingsTabViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView champName;

  @NonNull
  public final TextView title;

  private StandingsTabViewBinding(@NonNull View rootView, @NonNull TextView champName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.champName = champName;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent, so bind then searches parent
    // for champName and title.
    inflater.inflate(R.layout.standings_tab_view, parent);
    return bind(parent);
  }

  /**
   * rootView may be any view containing both ids; it is kept unchanged as the root, and a missing
   * child throws an exception naming that id.
   */
  @NonNull
  public static StandingsTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.champName;
      TextView champName = rootView.findViewById(id);
      if (champName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new StandingsTabViewBinding(rootView, champName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
