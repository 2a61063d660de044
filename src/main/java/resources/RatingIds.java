package resources;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

/**
 * The views of the rating prompt's layout.
 */
public final class RatingIds {
    public static final int titleText = R.id.titleText;
    public static final int ratingLayout = R.id.ratingLayout;
    public static final int ratingBar = R.id.ratingBar;
    public static final int buttonContainer = R.id.buttonContainer;
    public static final int feedbackText = R.id.feedbackText;
    public static final int yesButton = R.id.yesButton;
    public static final int noButton = R.id.noButton;
    public static final int thanksText = R.id.thanksText;
}
