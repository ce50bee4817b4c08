/*
 * Holds typed references to the matchui_standings_item_view layout: seven TextViews with the same
 * ids as the standings header binding, plus an ImageView, logo. inflate attaches the layout to a
 * required parent and binds that parent, so getRoot returns the parent. bind resolves each id
 * under the root and throws a NullPointerException naming the first one it cannot find.
 */
package infront.clubapp.matchui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.matchui.R;

import java.util.Objects;

public final class MatchuiStandingsItemViewBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate it is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView drawn;

  /**
   * logo is the one field the header binding lacks, and it is looked up second, between drawn and
   * lost.
   */
  @NonNull
  public final ImageView logo;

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

  private MatchuiStandingsItemViewBinding(@NonNull View rootView, @NonNull TextView drawn,
      @NonNull ImageView logo, @NonNull TextView lost, @NonNull TextView played,
      @NonNull TextView points, @NonNull TextView rank, @NonNull TextView team,
      @NonNull TextView won) {
    this.rootView = rootView;
    this.drawn = drawn;
    this.logo = logo;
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
  public static MatchuiStandingsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message parent before inflating, since the parent is both the attach target
    // and the root for bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent itself, so the returned view is not needed.
    inflater.inflate(R.layout.matchui_standings_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MatchuiStandingsItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If, for example, both logo and won are missing, the exception names logo, because it is
    // looked up first.
    missingId: {
      id = R.id.drawn;
      TextView drawn = rootView.findViewById(id);
      if (drawn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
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

      // Reached only after all eight lookups succeeded.
      return new MatchuiStandingsItemViewBinding(rootView, drawn, logo, lost, played, points, rank,
          team, won);
    }
    // getResourceName resolves the id left in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
