/*
 * Wraps a cards statistics row under a ConstraintLayout root: two ImageViews, four TextViews and a
 * Guideline. Callers either inflate the layout, optionally attaching it to a parent, or hand an
 * existing view to bind. Both paths end in bind, which checks the seven ids in declaration order.
 * It either returns a full binding or throws NullPointerException naming the first id it could not
 * find.
 */
package infront.clubapp.playerdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.playerdetails.R;

/**
 * Instances come only from bind through the private constructor, so each public field is set once
 * and is never null afterwards.
 */
public final class PlayerDetailsCardsStatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing; it is
   * held here like the other views.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView redCardImage;

  @NonNull
  public final TextView redCards;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final ImageView yellowCardImage;

  @NonNull
  public final TextView yellowCards;

  private PlayerDetailsCardsStatListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull ImageView redCardImage, @NonNull TextView redCards,
      @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull ImageView yellowCardImage, @NonNull TextView yellowCards) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.redCardImage = redCardImage;
    this.redCards = redCards;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.yellowCardImage = yellowCardImage;
    this.yellowCards = yellowCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsCardsStatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params come from a container and nothing is attached,
    // so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsCardsStatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the addView below is the single place where
    // attaching happens.
    View root = inflater.inflate(R.layout.player_details_cards_stat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsCardsStatListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error. If both redCards and yellowCards are absent, id still
    // holds R.id.redCards when the block is left, so the message names redCards.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.redCardImage;
      // findViewById searches rootView and its descendants, and the assignment casts generically.
      // A view with this id but a different class therefore raises ClassCastException rather than
      // yielding null.
      ImageView redCardImage = rootView.findViewById(id);
      if (redCardImage == null) {
        break missingId;
      }

      id = R.id.redCards;
      TextView redCards = rootView.findViewById(id);
      if (redCards == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.yellowCardImage;
      ImageView yellowCardImage = rootView.findViewById(id);
      if (yellowCardImage == null) {
        break missingId;
      }

      id = R.id.yellowCards;
      TextView yellowCards = rootView.findViewById(id);
      if (yellowCards == null) {
        break missingId;
      }

      return new PlayerDetailsCardsStatListItemBinding((ConstraintLayout) rootView, guideline5,
          redCardImage, redCards, textView17, textView18, yellowCardImage, yellowCards);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so a missing
    // yellowCards gives a message ending in id/yellowCards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
