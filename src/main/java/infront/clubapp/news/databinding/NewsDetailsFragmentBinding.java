/*
 * Holds references to the views of a fragment layout whose root must be a FrameLayout. inflate
 * always inflates the layout unattached, adds the root to parent only when asked, and then binds
 * the new root. bind looks up nine views by id in a fixed order. For the toolbar, it passes the
 * found view to CoreuiIncludeToolbarBinding.bind, so that nested binding is built as part of this
 * one. The first missing id ends the lookup with a NullPointerException naming that resource.
 */
package infront.clubapp.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding;

import infront.clubapp.news.R;
import infront.clubapp.news.details.view.NewsDetailsItemView;

/**
 * Holds the views of the news_details_fragment layout; the toolbar is an included layout exposed
 * through its own binding.
 */
public final class NewsDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewsDetailsItemView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ContentLoadingProgressBar loaderViewProgress;

  @NonNull
  public final View share;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  private NewsDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull NewsDetailsItemView content, @NonNull TextView date, @NonNull LinearLayout header,
      @NonNull ImageView image, @NonNull ContentLoadingProgressBar loaderViewProgress,
      @NonNull View share, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull CoreuiIncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.header = header;
    this.image = image;
    this.loaderViewProgress = loaderViewProgress;
    this.share = share;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters during inflation, while attaching
    // stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.news_details_fragment, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, addView would
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id; for example,
    // if share is absent, id is R.id.share when the error is built.
    missingId: {
      id = R.id.content;
      NewsDetailsItemView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loaderViewProgress;
      ContentLoadingProgressBar loaderViewProgress = rootView.findViewById(id);
      if (loaderViewProgress == null) {
        break missingId;
      }

      id = R.id.share;
      View share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View because it is the root of an included layout whose
      // own binding resolves its children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new NewsDetailsFragmentBinding((FrameLayout) rootView, content, date, header, image,
          loaderViewProgress, share, subtitle, title, binding_toolbar);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
