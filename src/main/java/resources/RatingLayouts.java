package resources;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

/**
 * The rating prompt's layout.
 */
public final class RatingLayouts {
    public static final int npsLayout = R.layout.fragment_nps;
}
