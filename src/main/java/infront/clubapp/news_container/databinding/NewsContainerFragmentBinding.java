/*
 * Wraps the news_container_fragment layout in an object whose final fields point at its tab
 * layout, its included toolbar and its pager. Both inflate methods create the view tree and hand
 * it to bind, and bind can also be called directly on a tree inflated elsewhere. bind searches the
 * tree in a fixed order and builds the object only when all three lookups succeed; otherwise it
 * throws a NullPointerException naming the first ID it could not find. The fields are set once in
 * the private constructor, so a binding stays tied to the single tree it was made from.
 */
package infront.clubapp.news_container.databinding;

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

import infront.clubapp.news_container.R;

public final class NewsContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is a nested binding over the included view, not a view itself, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private NewsContainerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull CoreuiIncludeToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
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
  public static NewsContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it, while attaching stays off
    // so this call returns the layout's root rather than parent. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.news_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContainerFragmentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after any break it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is fetched as a plain View and given to the nested bind, which checks the
      // include's own children and can throw its own exception naming an inner ID.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // all three children exist.
      return new NewsContainerFragmentBinding((ConstraintLayout) rootView, tabLayout,
          binding_toolbar, viewPager);
    }
    // For example, if tabLayout and toolbar are found but viewPager is not, id still equals
    // R.id.viewPager, so the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
