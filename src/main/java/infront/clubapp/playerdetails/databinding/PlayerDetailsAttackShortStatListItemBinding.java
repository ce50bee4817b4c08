/*
 * Binds the player_details_attack_short_stat_list_item layout: four HorizontalStatView children
 * and an included stat view bound as shots. inflate creates the tree and passes it to bind, which
 * resolves accuracy, blocked, offTarget, onTarget and shots in that order. Any ID not found stops
 * the search and is reported by resource name in a NullPointerException. Only when all five
 * resolve is the object built, with the root cast to ConstraintLayout.
 */
package infront.clubapp.playerdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.playerdetails.R;
import infront.clubapp.statui.views.HorizontalStatView;

public final class PlayerDetailsAttackShortStatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalStatView accuracy;

  @NonNull
  public final HorizontalStatView blocked;

  @NonNull
  public final HorizontalStatView offTarget;

  @NonNull
  public final HorizontalStatView onTarget;

  /**
   * A nested binding, not a view; it comes from PlayerDetailsIncludePlayerStatViewBinding.bind on
   * the included root.
   */
  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding shots;

  private PlayerDetailsAttackShortStatListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalStatView accuracy, @NonNull HorizontalStatView blocked,
      @NonNull HorizontalStatView offTarget, @NonNull HorizontalStatView onTarget,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding shots) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.blocked = blocked;
    this.offTarget = offTarget;
    this.onTarget = onTarget;
    this.shots = shots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsAttackShortStatListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces an unparented root that the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsAttackShortStatListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off yields layout params for that parent while keeping this
    // item's root as the return value; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.player_details_attack_short_stat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsAttackShortStatListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accuracy;
      // The four HorizontalStatView lookups share one type, so a view of another class at any of
      // these IDs throws ClassCastException at its cast rather than the NullPointerException
      // below.
      HorizontalStatView accuracy = (HorizontalStatView) rootView.findViewById(id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.blocked;
      HorizontalStatView blocked = (HorizontalStatView) rootView.findViewById(id);
      if (blocked == null) {
        break missingId;
      }

      id = R.id.offTarget;
      HorizontalStatView offTarget = (HorizontalStatView) rootView.findViewById(id);
      if (offTarget == null) {
        break missingId;
      }

      id = R.id.onTarget;
      HorizontalStatView onTarget = (HorizontalStatView) rootView.findViewById(id);
      if (onTarget == null) {
        break missingId;
      }

      id = R.id.shots;
      // shots is fetched untyped because only the include's root is needed here; the nested bind
      // checks its contents and throws its own error if they are absent.
      View shots = rootView.findViewById(id);
      if (shots == null) {
        break missingId;
      }
      PlayerDetailsIncludePlayerStatViewBinding binding_shots = PlayerDetailsIncludePlayerStatViewBinding.bind(shots);

      return new PlayerDetailsAttackShortStatListItemBinding((ConstraintLayout) rootView, accuracy,
          blocked, offTarget, onTarget, binding_shots);
    }
    // For example, with accuracy and blocked present but offTarget absent, the search stops at the
    // third step and id still holds R.id.offTarget, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
