/*
 * Holds typed references to the views of the matchcenter_fragment layout that have ids, so callers
 * can use fields instead of repeated lookups. The inflate overloads build the view tree from that
 * layout and pass it to bind. bind resolves each id under the root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The constructor is private, so a
 * binding exists only through inflate or bind, and its fields never change afterwards. The root
 * must be a ConstraintLayout; getRoot returns it, and it is also held as matchCenterContent.
 */
package infront.clubapp.matchcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import infront.clubapp.matchcenter.R;
import infront.clubapp.matchcenter.views.GoalsView;

public final class MatchcenterFragmentBinding implements ViewBinding {
  /**
   * Same object as matchCenterContent, because bind casts the one root view into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView awayTeam;

  @NonNull
  public final GoalsView awayTeamGoals;

  @NonNull
  public final Guideline center;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView extraInfo;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView homeTeam;

  @NonNull
  public final GoalsView homeTeamGoals;

  @NonNull
  public final ConstraintLayout matchCenterContent;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView penaltyScore;

  @NonNull
  public final TextView roundName;

  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView venue;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and the argument order must follow the parameter list exactly. Every
   * view argument except the root comes from a lookup that returned non-null.
   */
  private MatchcenterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView awayLogo,
      @NonNull TextView awayScore, @NonNull TextView awayTeam, @NonNull GoalsView awayTeamGoals,
      @NonNull Guideline center, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView extraInfo, @NonNull ConstraintLayout header, @NonNull ImageView homeLogo,
      @NonNull TextView homeScore, @NonNull TextView homeTeam, @NonNull GoalsView homeTeamGoals,
      @NonNull ConstraintLayout matchCenterContent, @NonNull TextView matchStatus,
      @NonNull TextView penaltyScore, @NonNull TextView roundName, @NonNull Barrier scoreBarrier,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView venue,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.awayLogo = awayLogo;
    this.awayScore = awayScore;
    this.awayTeam = awayTeam;
    this.awayTeamGoals = awayTeamGoals;
    this.center = center;
    this.coordinator = coordinator;
    this.extraInfo = extraInfo;
    this.header = header;
    this.homeLogo = homeLogo;
    this.homeScore = homeScore;
    this.homeTeam = homeTeam;
    this.homeTeamGoals = homeTeamGoals;
    this.matchCenterContent = matchCenterContent;
    this.matchStatus = matchStatus;
    this.penaltyScore = penaltyScore;
    this.roundName = roundName;
    this.scoreBarrier = scoreBarrier;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.venue = venue;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchcenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchcenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, while
    // parent still supplies layout params; attaching is then done by hand. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.matchcenter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchcenterFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was missing. Views are checked in the order listed, so if both awayLogo
    // and venue are absent, only awayLogo is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.awayLogo;
      ImageView awayLogo = rootView.findViewById(id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.awayScore;
      TextView awayScore = rootView.findViewById(id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.awayTeam;
      TextView awayTeam = rootView.findViewById(id);
      if (awayTeam == null) {
        break missingId;
      }

      id = R.id.awayTeamGoals;
      GoalsView awayTeamGoals = rootView.findViewById(id);
      if (awayTeamGoals == null) {
        break missingId;
      }

      id = R.id.center;
      Guideline center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      TextView extraInfo = rootView.findViewById(id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = rootView.findViewById(id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.homeScore;
      TextView homeScore = rootView.findViewById(id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.homeTeam;
      TextView homeTeam = rootView.findViewById(id);
      if (homeTeam == null) {
        break missingId;
      }

      // The layout id looked up here is home_team_goals, not homeTeamGoals, so renaming it in the
      // layout affects this lookup.
      id = R.id.home_team_goals;
      GoalsView homeTeamGoals = rootView.findViewById(id);
      if (homeTeamGoals == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as matchCenterContent. A root that is not
      // a ConstraintLayout throws ClassCastException at this cast, and only after the thirteen
      // lookups above have succeeded.
      ConstraintLayout matchCenterContent = (ConstraintLayout) rootView;

      id = R.id.matchStatus;
      TextView matchStatus = rootView.findViewById(id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.penaltyScore;
      TextView penaltyScore = rootView.findViewById(id);
      if (penaltyScore == null) {
        break missingId;
      }

      id = R.id.roundName;
      TextView roundName = rootView.findViewById(id);
      if (roundName == null) {
        break missingId;
      }

      id = R.id.scoreBarrier;
      Barrier scoreBarrier = rootView.findViewById(id);
      if (scoreBarrier == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.venue;
      TextView venue = rootView.findViewById(id);
      if (venue == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and matchCenterContent are one object.
      return new MatchcenterFragmentBinding((ConstraintLayout) rootView, appBarLayout, awayLogo,
          awayScore, awayTeam, awayTeamGoals, center, coordinator, extraInfo, header, homeLogo,
          homeScore, homeTeam, homeTeamGoals, matchCenterContent, matchStatus, penaltyScore,
          roundName, scoreBarrier, tabLayout, toolbar, venue, viewPager);
    }
    // Reached only through a break. getResourceName turns the int held in id into its full
    // resource name, ending for example in id/venue, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
