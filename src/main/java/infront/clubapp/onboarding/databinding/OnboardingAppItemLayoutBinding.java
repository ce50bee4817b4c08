/*
 * Holds references to the image and the included text header of the onboarding_app_item_layout
 * layout. inflate creates the tree and delegates to bind. bind finds the image first and the
 * header second, and throws a NullPointerException with the resource name of whichever ID is
 * absent first.
 */
package infront.clubapp.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.onboarding.R;

public final class OnboardingAppItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Binding of the included header, built by OnboardingIncludeTextHeaderBinding.bind, so its title
   * and description are reached as textHeader.title and textHeader.description.
   */
  @NonNull
  public final OnboardingIncludeTextHeaderBinding textHeader;

  private OnboardingAppItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull OnboardingIncludeTextHeaderBinding textHeader) {
    this.rootView = rootView;
    this.image = image;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so the returned view is the item's own root; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.onboarding_app_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingAppItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_header;
      // Only the include's root is checked here; its title and description are checked by the
      // nested bind, which throws with its own message if one is absent.
      View textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }
      OnboardingIncludeTextHeaderBinding binding_textHeader = OnboardingIncludeTextHeaderBinding.bind(textHeader);

      return new OnboardingAppItemLayoutBinding((ConstraintLayout) rootView, image,
          binding_textHeader);
    }
    // If image is absent, the header is never looked up and the message names the image ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
