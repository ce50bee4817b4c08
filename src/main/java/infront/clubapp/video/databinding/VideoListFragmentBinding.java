/*
 * Gives typed access to a video list screen made of a RecyclerView, a SwipeRefreshLayout and an
 * included toolbar. inflate attaches the layout's content to a required parent and then binds that
 * parent, so the parent is the binding root. bind finds the list and the refresh layout, then
 * locates the toolbar and wraps it in its own binding. Any missing view stops binding with an
 * exception that names its resource.
 */
package infront.clubapp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding;

import infront.clubapp.video.R;

import java.util.Objects;

public final class VideoListFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout contentRefreshLayout;

  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  private VideoListFragmentBinding(@NonNull View rootView,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull SwipeRefreshLayout contentRefreshLayout, @NonNull CoreuiIncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.contentRefreshLayout = contentRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the content to parent and returns parent. bind then searches
    // parent's subtree for every ID.
    inflater.inflate(R.layout.video_list_fragment, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs use snake_case names, while the fields use camelCase. Lookups depend on the ID
      // names as written here.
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
      // The included toolbar is found as a generic View first, so only its presence is checked
      // here. CoreuiIncludeToolbarBinding.bind then binds the views inside it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      return new VideoListFragmentBinding(rootView, contentRecyclerView, contentRefreshLayout,
          binding_toolbar);
    }
    // id still holds the failed lookup. For example, if the recycler view and refresh layout exist
    // but the toolbar does not, the message names the toolbar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
