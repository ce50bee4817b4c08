/*
 * Wraps the standings_fragment layout: back and next images, a navigation bar, a title ViewPager
 * and an included content container. inflate builds the tree and passes it to bind. bind looks up
 * each required child in order and throws a NullPointerException naming the first one missing. The
 * included container is exposed as its own CommonFragmentContentBinding rather than as a raw view,
 * so its children are reached through that nested binding.
 */
package infront.clubapp.standings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvimex.coreui.databinding.CommonFragmentContentBinding;

import infront.clubapp.standings.R;

/**
 * A view binding for the standings_fragment layout.
 */
public final class StandingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Nested binding for the included container; it is built from the view found under
   * R.id.mainContainerView.
   */
  @NonNull
  public final CommonFragmentContentBinding mainContainerView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout standingsNav;

  @NonNull
  public final ViewPager titlePager;

  private StandingsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CommonFragmentContentBinding mainContainerView, @NonNull ImageView next,
      @NonNull RelativeLayout standingsNav, @NonNull ViewPager titlePager) {
    this.rootView = rootView;
    this.back = back;
    this.mainContainerView = mainContainerView;
    this.next = next;
    this.standingsNav = standingsNav;
    this.titlePager = titlePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent afterwards,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.standings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mainContainerView;
      View mainContainerView = rootView.findViewById(id);
      if (mainContainerView == null) {
        break missingId;
      }
      // Wrapped right after its own null check and before the next lookup, so any exception thrown
      // by this bind call surfaces before next, standingsNav and titlePager are checked.
      CommonFragmentContentBinding binding_mainContainerView = CommonFragmentContentBinding.bind(mainContainerView);

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.standingsNav;
      RelativeLayout standingsNav = rootView.findViewById(id);
      if (standingsNav == null) {
        break missingId;
      }

      id = R.id.titlePager;
      ViewPager titlePager = rootView.findViewById(id);
      if (titlePager == null) {
        break missingId;
      }

      return new StandingsFragmentBinding((ConstraintLayout) rootView, back,
          binding_mainContainerView, next, standingsNav, titlePager);
    }
    // id still holds the failed lookup; for example, a missing titlePager after four successful
    // lookups reports the resource name of R.id.titlePager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
