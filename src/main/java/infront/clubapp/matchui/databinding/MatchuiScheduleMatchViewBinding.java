/*
 * Holds typed references to the seventeen id-bearing views of the matchui_schedule_match_view
 * layout, bound against a parent view rather than a root of its own. inflate inflates the layout
 * into the given parent and then binds that parent, so getRoot returns the parent that was passed
 * in. bind resolves each id under that root in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. There is no overload without a parent and no attach flag,
 * and rootView is typed as a plain View.
 */
package infront.clubapp.matchui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.matchui.R;

import java.util.Objects;

public final class MatchuiScheduleMatchViewBinding implements ViewBinding {
  /**
   * Set to whatever view bind received; through inflate this is the parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView buyTicket;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View buyTicketSeparator;

  @NonNull
  public final TextView champDay;

  @NonNull
  public final TextView competition;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView daysLeft;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView penalty;

  @NonNull
  public final TextView scoreDivider;

  @NonNull
  public final TextView teams;

  /**
   * view and view2 are also bound as plain Views.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Takes the root unchanged with no cast, so any View subtype works as the root.
   */
  private MatchuiScheduleMatchViewBinding(@NonNull View rootView, @NonNull TextView awayScore,
      @NonNull ImageView awayTeamLogo, @NonNull TextView buyTicket,
      @NonNull View buyTicketSeparator, @NonNull TextView champDay, @NonNull TextView competition,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView date,
      @NonNull TextView daysLeft, @NonNull TextView homeScore, @NonNull ImageView homeTeamLogo,
      @NonNull TextView liveLabel, @NonNull TextView penalty, @NonNull TextView scoreDivider,
      @NonNull TextView teams, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.awayScore = awayScore;
    this.awayTeamLogo = awayTeamLogo;
    this.buyTicket = buyTicket;
    this.buyTicketSeparator = buyTicketSeparator;
    this.champDay = champDay;
    this.competition = competition;
    this.constraintLayout = constraintLayout;
    this.date = date;
    this.daysLeft = daysLeft;
    this.homeScore = homeScore;
    this.homeTeamLogo = homeTeamLogo;
    this.liveLabel = liveLabel;
    this.penalty = penalty;
    this.scoreDivider = scoreDivider;
    this.teams = teams;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchuiScheduleMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent before inflating, because bind below uses it as the root. A null parent fails
    // here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the inflated layout to it, so
    // nothing is added by hand and the returned view is not kept.
    inflater.inflate(R.layout.matchui_schedule_match_view, parent);
    // Binding the parent means lookups cover everything under it, including children it had before
    // this call. Because findViewById returns the first match, a child that already carries one of
    // these ids could be found instead of the new view.
    return bind(parent);
  }

  @NonNull
  public static MatchuiScheduleMatchViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow the order of the fields, so if both date and teams are absent, the exception
    // names date only.
    missingId: {
      id = R.id.awayScore;
      TextView awayScore = rootView.findViewById(id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.awayTeamLogo;
      ImageView awayTeamLogo = rootView.findViewById(id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.buyTicket;
      TextView buyTicket = rootView.findViewById(id);
      if (buyTicket == null) {
        break missingId;
      }

      id = R.id.buyTicketSeparator;
      View buyTicketSeparator = rootView.findViewById(id);
      if (buyTicketSeparator == null) {
        break missingId;
      }

      id = R.id.champDay;
      TextView champDay = rootView.findViewById(id);
      if (champDay == null) {
        break missingId;
      }

      id = R.id.competition;
      TextView competition = rootView.findViewById(id);
      if (competition == null) {
        break missingId;
      }

      // constraintLayout is found by id like any other view; it is not taken from the root.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.daysLeft;
      TextView daysLeft = rootView.findViewById(id);
      if (daysLeft == null) {
        break missingId;
      }

      id = R.id.homeScore;
      TextView homeScore = rootView.findViewById(id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.homeTeamLogo;
      ImageView homeTeamLogo = rootView.findViewById(id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.liveLabel;
      TextView liveLabel = rootView.findViewById(id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.penalty;
      TextView penalty = rootView.findViewById(id);
      if (penalty == null) {
        break missingId;
      }

      id = R.id.scoreDivider;
      TextView scoreDivider = rootView.findViewById(id);
      if (scoreDivider == null) {
        break missingId;
      }

      id = R.id.teams;
      TextView teams = rootView.findViewById(id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups returned non-null.
      return new MatchuiScheduleMatchViewBinding(rootView, awayScore, awayTeamLogo, buyTicket,
          buyTicketSeparator, champDay, competition, constraintLayout, date, daysLeft, homeScore,
          homeTeamLogo, liveLabel, penalty, scoreDivider, teams, view, view2);
    }
    // Runs only after a break. getResourceName turns the id held in id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
