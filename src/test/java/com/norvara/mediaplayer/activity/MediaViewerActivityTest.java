/*
 * Robolectric tests of the media viewer, run with native graphics so that real image files decode.
 * launch builds the intent with the items and a start position, runs the activity through setup
 * and drains the looper. Items with an imageUri show a picture loaded on background threads. Items
 * with an otherUri get a player in a PlayerView that follows the lifecycle. A ViewPager swipes
 * between items. awaitPicture is shared with MainActivityTest for thumbnails.
 */
package com.norvara.mediaplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaViewerActivityTest {

    /**
     * Only the two URI fields are set, and the tests pass null for the one they do not use.
     */
    private static MediaItem item(String imageUri, String otherUri) {
        MediaItem item = new MediaItem();
        item.imageUri = imageUri;
        item.otherUri = otherUri;
        return item;
    }

    private static ActivityController<MediaViewerActivity> launch(int position, MediaItem... items) {
        // The varargs are copied into an ArrayList because the parcelable-list extra takes that
        // type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaViewerActivity.class)
                .putParcelableArrayListExtra(MediaViewerActivity.EXTRA_ITEMS, new ArrayList<>(java.util.Arrays.asList(items)))
                .putExtra(MediaViewerActivity.EXTRA_POSITION, position);
        ActivityController<MediaViewerActivity> controller = Robolectric.buildActivity(MediaViewerActivity.class, intent).setup();
        // Drains posted work so that pages and players exist before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Writes a blank 8x8 PNG into a temp file with the JDK's ImageIO and returns its file URI,
     * giving a real image that decoding can succeed on.
     */
    static String picture() throws IOException {
        File file = File.createTempFile("picture", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file).toString();
    }

    /** The class of the image's drawable once Picasso's threads have set one. */
    static String awaitPicture(ImageView image) throws InterruptedException {
        // Up to 100 rounds, each advancing fake time by 100 ms and sleeping 50 ms of real time,
        // because the image loads on real background threads and is delivered through the main
        // looper. Returns the class name found, or null if nothing was set.
        for (int i = 0; i < 100 && (image.getDrawable() == null || !image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return image.getDrawable() == null ? null : image.getDrawable().getClass().getSimpleName();
    }

    @Test
    public void anImageItemShowsItsPicture() throws Exception {
        MediaViewerActivity activity = launch(0, item(picture(), null)).get();
        ImageView image = activity.findViewById(R.id.imageDisplayViewPager);
        assertEquals("PicassoDrawable", awaitPicture(image));
    }

    @Test
    public void aVideoItemPlaysWhileResumedAndIsReleasedWithItsView() {
        // A video item: the player must receive the URI exactly as given, a plain path with no
        // scheme.
        ActivityController<MediaViewerActivity> controller = launch(0, item(null, "/sdcard/Movies/clip.mp4"));
        PlayerView playerView = controller.get().findViewById(R.id.player_view);
        SimpleExoPlayer player = (SimpleExoPlayer) playerView.getPlayer();
        assertEquals(Uri.parse("/sdcard/Movies/clip.mp4"), player.getCurrentMediaItem().playbackProperties.uri);
        // playWhenReady follows the lifecycle: true once resumed and false after pause. Stop and
        // destroy then detach the player from its view and leave it idle.
        assertTrue(player.getPlayWhenReady());
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        controller.stop().destroy();
        assertNull(playerView.getPlayer());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void swipingMovesToTheNextItem() {
        MediaViewerActivity activity = launch(1, item(null, "/a.mp4"), item(null, "/b.mp4"), item(null, "/c.mp4")).get();
        ViewPager pager = activity.findViewById(R.id.mediaViewPager);
        assertEquals(1, pager.getCurrentItem());
        // A fake drag of 80% of the width to the left moves forward one page. One second of fake
        // time lets the settle animation finish.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        PlayerView current = pager.getChildAt(2).findViewById(R.id.player_view);
        // The player on the new current page was given c.mp4.
        assertEquals(Uri.parse("/c.mp4"), current.getPlayer().getCurrentMediaItem().playbackProperties.uri);
    }
}
