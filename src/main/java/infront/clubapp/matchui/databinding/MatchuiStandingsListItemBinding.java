/*
 * Binds the matchui_standings_list_item layout, whose root is itself a StandingsItemView, so there
 * is nothing to look up: the root is cast and held twice, as rootView and standingsView.
 */
package infront.clubapp.matchui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.matchui.R;
import infront.clubapp.matchui.views.StandingsItemView;

public final class MatchuiStandingsListItemBinding implements ViewBinding {
  @NonNull
  private final StandingsItemView rootView;

  @NonNull
  public final StandingsItemView standingsView;

  private MatchuiStandingsListItemBinding(@NonNull StandingsItemView rootView,
      @NonNull StandingsItemView standingsView) {
    this.rootView = rootView;
    this.standingsView = standingsView;
  }

  @Override
  @NonNull
  public StandingsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchuiStandingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchuiStandingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.matchui_standings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchuiStandingsListItemBinding bind(@NonNull View rootView) {
    // An explicit null check is needed despite @NonNull, because no findViewById call runs that
    // would fail first. Casting null succeeds, so without this check a null root would be stored
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    StandingsItemView standingsView = (StandingsItemView) rootView;

    return new MatchuiStandingsListItemBinding((StandingsItemView) rootView, standingsView);
  }
}
