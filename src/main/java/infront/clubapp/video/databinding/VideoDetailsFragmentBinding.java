/*
 * Binds the video details screen: a LinearLayout root that holds a container view, an included
 * toolbar, a frame for video and a YouTube player view. Both inflate overloads build the layout
 * unattached, add it to the parent only on request, and bind the new root. bind finds each view in
 * turn, wraps the included toolbar in its own binding, and throws on the first missing ID. The
 * result exposes the root twice, as rootView and contentContainer, along with typed children
 * callers can use to place content and control playback.
 */
package infront.clubapp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvimex.components.views2.base.container.ContainerView;
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import infront.clubapp.video.R;

public final class VideoDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ContainerView mainContainerView;

  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private VideoDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ContainerView mainContainerView,
      @NonNull CoreuiIncludeToolbarBinding toolbar, @NonNull FrameLayout videoContainer,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.mainContainerView = mainContainerView;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and nothing attached, so the caller inserts getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent. That
    // keeps the cast in bind valid. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root LinearLayout doubles as the content container. A root of any other type fails
      // here before any lookup.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.mainContainerView;
      ContainerView mainContainerView = rootView.findViewById(id);
      if (mainContainerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because it is an included layout. It is then
      // handed to its own binding class rather than stored directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      id = R.id.videoContainer;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The ID name uses underscores while the field is camelCase; the lookup uses
      // R.id.youtube_player_view exactly.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new VideoDetailsFragmentBinding((LinearLayout) rootView, contentContainer,
          mainContainerView, binding_toolbar, videoContainer, youtubePlayerView);
    }
    // Lookups run in the order mainContainerView, toolbar, videoContainer, youtube_player_view.
    // Only the first absent one is reported, even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
