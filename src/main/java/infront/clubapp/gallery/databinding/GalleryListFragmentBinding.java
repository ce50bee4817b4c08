/*
 * Binds the gallery_list_fragment layout: a ConstraintLayout root with a category title, a
 * SwipeRefreshLayout, a content RecyclerView, an included toolbar and a toolbarBackground
 * FrameLayout. Inflation produces the root and passes it to bind. bind resolves children in field
 * order and throws a NullPointerException naming the first id it cannot find. The toolbar is
 * located as a plain View and wrapped by CoreuiIncludeToolbarBinding.bind before the
 * toolbarBackground lookup, so that nested bind runs even when the later lookup fails.
 */
package infront.clubapp.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding;

import infront.clubapp.gallery.R;

public final class GalleryListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * bind checks only that this view exists, not how it sits relative to contentRecyclerView in the
   * tree.
   */
  @NonNull
  public final SwipeRefreshLayout contentRefreshLayout;

  /**
   * Nested binding; the toolbar View itself is toolbar.getRoot().
   */
  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout toolbarBackground;

  private GalleryListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull RecyclerView contentRecyclerView,
      @NonNull SwipeRefreshLayout contentRefreshLayout,
      @NonNull CoreuiIncludeToolbarBinding toolbar, @NonNull FrameLayout toolbarBackground) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.contentRecyclerView = contentRecyclerView;
    this.contentRefreshLayout = contentRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the fragment root; the attachToParent flag is
    // applied by the addView below instead.
    View root = inflater.inflate(R.layout.gallery_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Order decides the message: with both categoryTitle and toolbar absent, id is categoryTitle
    // when the block is left, so that name is reported.
    missingId: {
      id = R.id.categoryTitle;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_refresh_layout;
      SwipeRefreshLayout contentRefreshLayout = rootView.findViewById(id);
      if (contentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Called before toolbarBackground is checked, so a missing toolbarBackground still throws
      // after the nested toolbar binding has been built and discarded.
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      id = R.id.toolbarBackground;
      FrameLayout toolbarBackground = rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed.
      return new GalleryListFragmentBinding((ConstraintLayout) rootView, categoryTitle,
          contentRecyclerView, contentRefreshLayout, binding_toolbar, toolbarBackground);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
