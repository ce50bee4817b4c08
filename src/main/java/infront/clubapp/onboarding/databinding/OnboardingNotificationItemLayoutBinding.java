/*
 * Binds the onboarding_notification_item_layout layout: an action panel frame, a content linear
 * layout, an image and an included text header. inflate builds the tree and calls bind. bind
 * checks the four IDs in the order actionPanel, content, image, text_header, and constructs the
 * object only after the last one succeeds. The header include is wrapped in its own
 * OnboardingIncludeTextHeaderBinding, so a lookup failure inside it surfaces from that class
 * rather than from here.
 */
package infront.clubapp.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.onboarding.R;

public final class OnboardingNotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout; the cast in bind fails with ClassCastException for any other class of
   * view at this ID.
   */
  @NonNull
  public final FrameLayout actionPanel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final OnboardingIncludeTextHeaderBinding textHeader;

  private OnboardingNotificationItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionPanel, @NonNull LinearLayout content, @NonNull ImageView image,
      @NonNull OnboardingIncludeTextHeaderBinding textHeader) {
    this.rootView = rootView;
    this.actionPanel = actionPanel;
    this.content = content;
    this.image = image;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller adds getRoot() to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below through addView when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.onboarding_notification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingNotificationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionPanel;
      FrameLayout actionPanel = (FrameLayout) rootView.findViewById(id);
      if (actionPanel == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_header;
      // The text_header lookup comes last, so an item lacking both image and header reports the
      // image ID.
      View textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }
      // This is the same header binding the app item uses; the header's title and description are
      // checked by this nested bind, not by the code above.
      OnboardingIncludeTextHeaderBinding binding_textHeader = OnboardingIncludeTextHeaderBinding.bind(textHeader);

      return new OnboardingNotificationItemLayoutBinding((ConstraintLayout) rootView, actionPanel,
          content, image, binding_textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
