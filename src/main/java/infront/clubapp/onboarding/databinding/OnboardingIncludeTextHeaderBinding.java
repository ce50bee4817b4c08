/*
 * Binds the onboarding_include_text_header layout, a ConstraintLayout holding a description and a
 * title text view. Besides standalone use through inflate, its bind is called by
 * OnboardingAppItemLayoutBinding and OnboardingNotificationItemLayoutBinding on the view found at
 * their text_header ID.
 */
package infront.clubapp.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.onboarding.R;

public final class OnboardingIncludeTextHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private OnboardingIncludeTextHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingIncludeTextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingIncludeTextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_include_text_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingIncludeTextHeaderBinding bind(@NonNull View rootView) {
    // The single id variable serves both lookups, so the failing ID is known after a break without
    // a separate flag.
    int id;
    missingId: {
      id = R.id.description;
      // description is checked before title; if both are absent, only description is reported.
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // When called from an enclosing binding, rootView is the include's root, so that root must
      // itself be a ConstraintLayout or the cast throws ClassCastException.
      return new OnboardingIncludeTextHeaderBinding((ConstraintLayout) rootView, description,
          title);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
