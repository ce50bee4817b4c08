/*
 * Binds the player_details_attack_stat_list_item layout and exposes 22 child views: text views,
 * PlayerHorizontalStatView and CircularStatInfoView stats, two guidelines and a divider. inflate
 * builds the tree and calls bind, and bind can also wrap a tree inflated elsewhere. bind resolves
 * the 22 IDs one after another in field declaration order and stops at the first one not found,
 * throwing a NullPointerException that names it. Otherwise it passes all of them with the root to
 * the private constructor. The root must be a ConstraintLayout and each child must match its
 * field's type, or a cast in bind throws ClassCastException.
 */
package infront.clubapp.playerdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.playerdetails.R;
import infront.clubapp.statui.views.CircularStatInfoView;
import infront.clubapp.statui.views.PlayerHorizontalStatView;

public final class PlayerDetailsAttackStatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerHorizontalStatView accuracy;

  /**
   * Typed only as View, so bind needs no cast for it and any view class with this ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView goals;

  @NonNull
  public final CircularStatInfoView goalsFromBox;

  @NonNull
  public final CircularStatInfoView goalsOutsideBox;

  /**
   * Guidelines are ConstraintLayout positioning helpers, yet bind checks them like every other
   * child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView head;

  @NonNull
  public final TextView headLabel;

  @NonNull
  public final TextView imageView3;

  @NonNull
  public final TextView imageView4;

  @NonNull
  public final TextView leftFoot;

  @NonNull
  public final TextView leftFootLabel;

  @NonNull
  public final TextView rightFoot;

  @NonNull
  public final TextView rightFootLabel;

  /**
   * Here shots is a plain TextView, whereas the short stat item binds its shots as a nested
   * include binding.
   */
  @NonNull
  public final TextView shots;

  @NonNull
  public final PlayerHorizontalStatView shotsBlocked;

  @NonNull
  public final PlayerHorizontalStatView shotsOffTarget;

  @NonNull
  public final PlayerHorizontalStatView shotsOnTarget;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView19;

  /**
   * Takes 23 arguments: the root, then the 22 children in declaration order. Many share the
   * TextView type, so swapping two of them here or in bind still compiles but assigns views to the
   * wrong fields.
   */
  private PlayerDetailsAttackStatListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerHorizontalStatView accuracy, @NonNull View divider, @NonNull TextView goals,
      @NonNull CircularStatInfoView goalsFromBox, @NonNull CircularStatInfoView goalsOutsideBox,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull TextView head,
      @NonNull TextView headLabel, @NonNull TextView imageView3, @NonNull TextView imageView4,
      @NonNull TextView leftFoot, @NonNull TextView leftFootLabel, @NonNull TextView rightFoot,
      @NonNull TextView rightFootLabel, @NonNull TextView shots,
      @NonNull PlayerHorizontalStatView shotsBlocked,
      @NonNull PlayerHorizontalStatView shotsOffTarget,
      @NonNull PlayerHorizontalStatView shotsOnTarget, @NonNull TextView textView11,
      @NonNull TextView textView14, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.divider = divider;
    this.goals = goals;
    this.goalsFromBox = goalsFromBox;
    this.goalsOutsideBox = goalsOutsideBox;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.head = head;
    this.headLabel = headLabel;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.leftFoot = leftFoot;
    this.leftFootLabel = leftFootLabel;
    this.rightFoot = rightFoot;
    this.rightFootLabel = rightFootLabel;
    this.shots = shots;
    this.shotsBlocked = shotsBlocked;
    this.shotsOffTarget = shotsOffTarget;
    this.shotsOnTarget = shotsOnTarget;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsAttackStatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsAttackStatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is this item's root; attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.player_details_attack_stat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsAttackStatListItemBinding bind(@NonNull View rootView) {
    // id carries the current lookup's ID out of the labeled block; after a break it holds the ID
    // of the child that was not found.
    int id;
    missingId: {
      id = R.id.accuracy;
      // First of 22 lookups. findViewById searches rootView and all its descendants, so these IDs
      // may sit at any depth of the tree.
      PlayerHorizontalStatView accuracy = (PlayerHorizontalStatView) rootView.findViewById(id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.goals;
      TextView goals = (TextView) rootView.findViewById(id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.goalsFromBox;
      CircularStatInfoView goalsFromBox = (CircularStatInfoView) rootView.findViewById(id);
      if (goalsFromBox == null) {
        break missingId;
      }

      id = R.id.goalsOutsideBox;
      CircularStatInfoView goalsOutsideBox = (CircularStatInfoView) rootView.findViewById(id);
      if (goalsOutsideBox == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Cast to Guideline, so a view of another type at this ID fails with ClassCastException
      // instead of the NullPointerException below.
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = (TextView) rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headLabel;
      TextView headLabel = (TextView) rootView.findViewById(id);
      if (headLabel == null) {
        break missingId;
      }

      id = R.id.imageView3;
      TextView imageView3 = (TextView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      TextView imageView4 = (TextView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.leftFoot;
      TextView leftFoot = (TextView) rootView.findViewById(id);
      if (leftFoot == null) {
        break missingId;
      }

      id = R.id.leftFootLabel;
      TextView leftFootLabel = (TextView) rootView.findViewById(id);
      if (leftFootLabel == null) {
        break missingId;
      }

      id = R.id.rightFoot;
      TextView rightFoot = (TextView) rootView.findViewById(id);
      if (rightFoot == null) {
        break missingId;
      }

      id = R.id.rightFootLabel;
      TextView rightFootLabel = (TextView) rootView.findViewById(id);
      if (rightFootLabel == null) {
        break missingId;
      }

      id = R.id.shots;
      TextView shots = (TextView) rootView.findViewById(id);
      if (shots == null) {
        break missingId;
      }

      id = R.id.shotsBlocked;
      PlayerHorizontalStatView shotsBlocked = (PlayerHorizontalStatView) rootView.findViewById(id);
      if (shotsBlocked == null) {
        break missingId;
      }

      id = R.id.shotsOffTarget;
      PlayerHorizontalStatView shotsOffTarget = (PlayerHorizontalStatView) rootView.findViewById(id);
      if (shotsOffTarget == null) {
        break missingId;
      }

      id = R.id.shotsOnTarget;
      PlayerHorizontalStatView shotsOnTarget = (PlayerHorizontalStatView) rootView.findViewById(id);
      if (shotsOnTarget == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = (TextView) rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView19;
      // Last lookup; reaching the return below means all 22 children were found.
      TextView textView19 = (TextView) rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, so adding a child means
      // inserting it at the same position in the fields, the constructor and this call.
      return new PlayerDetailsAttackStatListItemBinding((ConstraintLayout) rootView, accuracy,
          divider, goals, goalsFromBox, goalsOutsideBox, guideline2, guideline3, head, headLabel,
          imageView3, imageView4, leftFoot, leftFootLabel, rightFoot, rightFootLabel, shots,
          shotsBlocked, shotsOffTarget, shotsOnTarget, textView11, textView14, textView19);
    }
    // For example, if head is the first absent ID, the first seven lookups succeed and the eighth
    // breaks with id equal to R.id.head. The 14 later IDs are never checked, so any of them that
    // are also absent are reported only after head is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
