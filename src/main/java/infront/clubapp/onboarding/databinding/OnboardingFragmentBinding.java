/*
 * Gives typed access to the line indicator, the skip text and the pager of the onboarding_fragment
 * layout. Callers get an instance from inflate, which builds the tree and calls bind, or from bind
 * on a tree they already have. bind looks up the three IDs in declaration order and returns the
 * object only if each is present. The first absent ID is reported by resource name in a
 * NullPointerException, and later IDs are not examined.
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
import androidx.viewpager2.widget.ViewPager2;

import infront.clubapp.onboarding.R;
import infront.clubapp.onboarding.views.ViewPagerLineIndicator;

public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ViewPagerLineIndicator; the cast in bind throws ClassCastException if the view with
   * that ID has a different class.
   */
  @NonNull
  public final ViewPagerLineIndicator pagerIndicator;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ViewPager2 viewPager;

  private OnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerLineIndicator pagerIndicator, @NonNull TextView skip,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller places getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and addView below does it only on request, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagerIndicator;
      // Lookup order matters for the error: if both the indicator and skip are absent, only the
      // indicator's ID is named.
      ViewPagerLineIndicator pagerIndicator = (ViewPagerLineIndicator) rootView.findViewById(id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = (TextView) rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All three children exist at this point; the cast still requires the layout's root to be a
      // ConstraintLayout.
      return new OnboardingFragmentBinding((ConstraintLayout) rootView, pagerIndicator, skip,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
