package app.status;

import a3.f0_2;
import a3.j_2;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;
import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import g4.k_2;
import h4.x_2;
import t3.i_2;
import model.MediaItem;

public class VideoPlayerFragment extends Fragment {

    private Uri videoUri;
    private PlayerView playerView;
    private f0_2 player;

    public VideoPlayerFragment() {}

    private void hideUi(){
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
        fragment.C1(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_video_viewpager, container, false);
        playerView = rootView.findViewById(R.id.player_view);
        if (v() != null) {
            int index = v().getInt("VIDEOPOSITION");
            MediaItem item = v().getParcelable("VIDEODATA");
            videoUri = Uri.parse(item.getVideoUri());
            player = j_2.c(n(), new e4.b_2());
            playerView.setPlayer(player);
            k_2 d = new k_2(n(), x_2.x(n(), ""));
            i_2 mediaSource = new i_2.b_2(d)
                    .a(Uri.parse(videoUri.toString()));
            player.c0(mediaSource);
        }

        return rootView;
    }

    @Override
    public void B0() {
        super.B0();
        if(playerView != null) {
            playerView.setPlayer(null);
            player.a();
            player = null;
        }
    }

    @Override
    public void K0() {
        super.K0();
        player.e(false);
    }

    @Override
    public void P0() {
        super.P0();
        player.e(true);
    }

    @Override
    public void R0() {
        super.R0();
        hideUi();
    }
}
