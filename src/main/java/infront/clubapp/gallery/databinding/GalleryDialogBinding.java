/*
 * Binds the gallery_dialog layout: a ConstraintLayout root with close and share ImageViews,
 * description and indicator TextViews, a Guideline, a HackyViewPager and a FrameLayout toolbar
 * container. bind resolves the children in field order and throws a NullPointerException naming
 * the first id not found. container is taken straight from the root without any lookup. Both
 * inflate overloads funnel into bind, so every instance has all eight references set.
 */
package infront.clubapp.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.gallery.R;
import infront.clubapp.gallery.category.details.dialog.views.HackyViewPager;

public final class GalleryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Same object as rootView, so getRoot() and container are two references to the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  /**
   * A layout helper inside ConstraintLayout, bound like any child; it must exist under id middle.
   */
  @NonNull
  public final Guideline middle;

  /**
   * The local variable's type forces a cast of the findViewById result, so a different pager class
   * under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView textIndicator;

  @NonNull
  public final FrameLayout toolbarContainer;

  private GalleryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout container, @NonNull TextView description,
      @NonNull Guideline middle, @NonNull HackyViewPager pager, @NonNull ImageView share,
      @NonNull TextView textIndicator, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.description = description;
    this.middle = middle;
    this.pager = pager;
    this.share = share;
    this.textIndicator = textIndicator;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the dialog root for bind; attaching happens
    // separately when requested.
    View root = inflater.inflate(R.layout.gallery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // No findViewById here because the container is the root itself, so this step can never
      // break out; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.middle;
      Guideline middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // For example, if close through share are all present but textIndicator is not, id is
      // textIndicator when the break runs and the message names it.
      id = R.id.textIndicator;
      TextView textIndicator = rootView.findViewById(id);
      if (textIndicator == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as container.
      return new GalleryDialogBinding((ConstraintLayout) rootView, close, container, description,
          middle, pager, share, textIndicator, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
