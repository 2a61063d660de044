package com.norvara.mediaplayer.activity;

import static com.norvara.mediaplayer.activity.MainActivityTest.answerDeleteDialog;
import static com.norvara.mediaplayer.activity.MainActivityTest.choose;
import static com.norvara.mediaplayer.activity.MainActivityTest.files;
import static com.norvara.mediaplayer.activity.MainActivityTest.idle;
import static com.norvara.mediaplayer.activity.MainActivityTest.onlyDelete;
import static com.norvara.mediaplayer.activity.MainActivityTest.row;
import static com.norvara.mediaplayer.activity.MainActivityTest.sharedIntent;
import static com.norvara.mediaplayer.activity.MainActivityTest.startMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class MusicListTest {

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openMusicFromTheMenu() throws IOException {
        files("Music/first song.mp3", "Podcasts/talk.m4a", "Movies/clip.mp4");
        main = startMain(true);
        shadowOf(main).clickMenuItem(R.id.action_music);
        idle();
        list = main.findViewById(R.id.recyclerView_music);
    }

    private static String path(String name) {
        return new File(Environment.getExternalStorageDirectory(), name).getAbsolutePath();
    }

    @Test
    public void theMusicListShowsTheAudioTitles() {
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(row(list, "first song|"));
        assertNotNull(row(list, "talk|"));
    }

    @Test
    public void aTapOpensTheViewerOnThatFile() {
        row(list, "talk|").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<MediaItem> items = intent.getParcelableArrayListExtra(MediaViewerActivity.EXTRA_ITEMS);
        assertEquals(path("Podcasts/talk.m4a"), Uri.parse(items.get(intent.getIntExtra(MediaViewerActivity.EXTRA_POSITION, -1)).getVideoUri()).getPath());
    }

    @Test
    public void deleteAfterYesRemovesTheRowAndTheMediaStoreEntryWhileNotNowKeepsIt() {
        choose(row(list, "talk|").findViewById(R.id.llMore_option_music), R.id.delete);
        answerDeleteDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getItemCount());

        choose(row(list, "talk|").findViewById(R.id.llMore_option_music), R.id.delete);
        answerDeleteDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(row(list, "talk|"));
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, onlyDelete().getUri());
        assertArrayEquals(new String[]{path("Podcasts/talk.m4a")}, onlyDelete().getSelectionArgs());
    }

    @Test
    public void shareSendsTheStreamAndText() {
        choose(row(list, "first song|").findViewById(R.id.llMore_option_music), R.id.share_media);
        Intent send = sharedIntent(main);
        assertEquals(Uri.parse(path("Music/first song.mp3")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + main.getPackageName()));
    }
}
