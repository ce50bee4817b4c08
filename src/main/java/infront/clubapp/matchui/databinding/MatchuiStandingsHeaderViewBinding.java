/*
 * Holds typed references to the seven TextViews of the matchui_standings_header_view layout, bound
 * against the parent they are inflated into. inflate attaches the layout to a required parent and
 * binds that parent, so getRoot returns the parent. bind looks up each id in turn and throws a
 * NullPointerException naming the first one missing.
 */
package infront.clubapp.matchui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.matchui.R;

import java.util.Objects;

public final class MatchuiStandingsHeaderViewBinding implements ViewBinding {
  /**
   * The view bind received; after inflate it is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView drawn;

  @NonNull
  public final TextView lost;

  @NonNull
  public final TextView played;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView team;

  @NonNull
  public final TextView won;

  private MatchuiStandingsHeaderViewBinding(@NonNull View rootView, @NonNull TextView drawn,
      @NonNull TextView lost, @NonNull TextView played, @NonNull TextView points,
      @NonNull TextView rank, @NonNull TextView team, @NonNull TextView won) {
    this.rootView = rootView;
    this.drawn = drawn;
    this.lost = lost;
    this.played = played;
    this.points = points;
    this.rank = rank;
    this.team = team;
    this.won = won;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchuiStandingsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated. The
    // two-argument inflate below attaches only when given a non-null parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.matchui_standings_header_view, parent);
    // The lookups search all of parent, so an earlier child of parent with one of these ids could
    // be matched instead of the newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static MatchuiStandingsHeaderViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order drawn, lost, played, points, rank, team, won decides which id is reported when
    // several views are absent.
    missingId: {
      id = R.id.drawn;
      TextView drawn = rootView.findViewById(id);
      if (drawn == null) {
        break missingId;
      }

      id = R.id.lost;
      TextView lost = rootView.findViewById(id);
      if (lost == null) {
        break missingId;
      }

      id = R.id.played;
      TextView played = rootView.findViewById(id);
      if (played == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.team;
      TextView team = rootView.findViewById(id);
      if (team == null) {
        break missingId;
      }

      id = R.id.won;
      TextView won = rootView.findViewById(id);
      if (won == null) {
        break missingId;
      }

      // All seven views were found, and the root is passed on without a cast.
      return new MatchuiStandingsHeaderViewBinding(rootView, drawn, lost, played, points, rank,
          team, won);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
