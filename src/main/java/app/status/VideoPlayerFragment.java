/*
 * Plays a single video media item with ExoPlayer in a page. newInstance stores the item under
 * "VIDEODATA" and its index under "VIDEOPOSITION". onCreateView builds a SimpleExoPlayer, binds it
 * to the PlayerView and prepares a progressive media source from the item's video URI. Playback
 * then follows the lifecycle: onStart hides the system bars, onResume starts playback, onPause
 * stops it, and onDestroyView detaches and releases the player. onPause and onResume use the
 * player built in onCreateView, so they rely on the view having been created with arguments.
 */
package app.status;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import model.MediaItem;

public class VideoPlayerFragment extends Fragment {

    private Uri videoUri;
    private PlayerView playerView;
    private SimpleExoPlayer player;

    public VideoPlayerFragment() {}

    private void hideUi(){
        // Low profile and fullscreen hide the status bar, and hide-navigation hides the navigation
        // bar. Immersive sticky lets a swipe show the bars for a moment, and the layout flags keep
        // the content from resizing when the bars change.
        playerView.setSystemUiVisibility(PlayerView.SYSTEM_UI_FLAG_LOW_PROFILE |
                PlayerView.SYSTEM_UI_FLAG_FULLSCREEN |
                PlayerView.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                PlayerView.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                PlayerView.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                PlayerView.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    public static Fragment newInstance(int index, MediaItem video) {
        Fragment fragment = new VideoPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("VIDEODATA", video);
        bundle.putInt("VIDEOPOSITION", index);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_video_viewpager, container, false);
        playerView = rootView.findViewById(R.id.player_view);
        if (getArguments() != null) {
            MediaItem item = getArguments().getParcelable("VIDEODATA");
            videoUri = Uri.parse(item.getVideoUri());
            // The player gets a default track selector and is built with the activity as its
            // context.
            player = new SimpleExoPlayer.Builder(getActivity()).setTrackSelector(new DefaultTrackSelector()).build();
            playerView.setPlayer(player);
            // The data source factory opens the item's URI; its user agent is built from the
            // activity with an empty application name.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), ""));
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(videoUri);
            // Preparing starts loading the media, but playback only begins once onResume sets
            // play-when-ready.
            player.prepare(mediaSource);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(playerView != null) {
            // The player is detached from the view before it is released, and the field is cleared
            // so the next view builds a fresh player.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        hideUi();
    }
}
