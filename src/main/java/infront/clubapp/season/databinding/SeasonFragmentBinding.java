/*
 * Wraps season_fragment, a ConstraintLayout root containing a TabLayout, an included toolbar and a
 * ViewPager2. inflate builds the tree and passes its root to bind, which resolves tabLayout, then
 * toolbar, then viewPager, and throws on the first one that is absent. The toolbar include is
 * wrapped in its own CoreuiIncludeToolbarBinding so its inner views are reachable through this
 * binding.
 */
package infront.clubapp.season.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding;

import infront.clubapp.season.R;

public final class SeasonFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private SeasonFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull CoreuiIncludeToolbarBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The view is added to it below when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.season_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the include's root is checked here. Any checks on its children happen inside
      // CoreuiIncludeToolbarBinding.bind, before viewPager is looked up.
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new SeasonFragmentBinding((ConstraintLayout) rootView, tabLayout, binding_toolbar,
          viewPager);
    }
    // For example, with tabLayout and toolbar present but viewPager absent, id is R.id.viewPager
    // and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
