/*
 * Binds the gallery_details_fragment layout: a ConstraintLayout root holding a content
 * RecyclerView, date and description TextViews, a LinearLayout and an included toolbar. bind
 * resolves the five children in a fixed order and stops at the first missing one, reporting its
 * resource name in a NullPointerException. The toolbar is found as a plain View and handed to
 * CoreuiIncludeToolbarBinding.bind, so callers reach it through the nested toolbar field. Both
 * inflate overloads end in bind, so every path to an instance goes through the same checks.
 */
package infront.clubapp.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding;

import infront.clubapp.gallery.R;

public final class GalleryDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Nested binding for the included toolbar, not a View; toolbar.getRoot() gives the view itself.
   */
  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  private GalleryDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull TextView date,
      @NonNull TextView description, @NonNull LinearLayout linearLayout2,
      @NonNull CoreuiIncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.date = date;
    this.description = description;
    this.linearLayout2 = linearLayout2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the fragment's own root; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.gallery_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null wins, so a layout missing both date and
    // toolbar reports date.
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View because the match is the root of the included layout, which the toolbar
      // binding then wraps.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives a null view.
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root; any other root type fails with
      // ClassCastException here, after all lookups pass.
      return new GalleryDetailsFragmentBinding((ConstraintLayout) rootView, contentRecyclerView,
          date, description, linearLayout2, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
