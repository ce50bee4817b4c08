/*
 * Wraps media_categories_list_item, a LinearLayout root holding a RecyclerView and a title text.
 * Both inflate overloads hand the inflated root to bind. bind finds the recycler first and the
 * title second. It throws a NullPointerException naming the first id it cannot find, so the
 * private constructor only sees non-null views.
 */
package infront.clubapp.mediaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.mediaui.R;

/**
 * Holds the views of the media_categories_list_item layout: a LinearLayout with the category title
 * above its horizontal recycler.
 */
public final class MediaCategoriesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private MediaCategoriesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching happens just below when
    // asked.
    View root = inflater.inflate(R.layout.media_categories_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaCategoriesListItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        // A missing recycler ends the search here, so the error names recycler even when title is
        // also absent.
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new MediaCategoriesListItemBinding((LinearLayout) rootView, recycler, title);
    }
    // getResourceName converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
