/*
 * Drives the music screen of the main activity under Robolectric and checks what its list shows
 * and what its row actions do. Setup creates three files, registers tag data for one and a
 * tag-read failure for another, opens the music screen from the menu and waits for queued work, so
 * each test starts from a loaded list. Tests find rows by their shown text through helpers shared
 * with the main-activity tests, then check the started intents, the recorded deletes and the
 * shared stream.
 */
package com.norvara.mediaplayer.activity;

import static com.norvara.mediaplayer.activity.MainActivityTest.answerDeleteDialog;
import static com.norvara.mediaplayer.activity.MainActivityTest.assertNoLookupThreadLeft;
import static com.norvara.mediaplayer.activity.MainActivityTest.choose;
import static com.norvara.mediaplayer.activity.MainActivityTest.files;
import static com.norvara.mediaplayer.activity.MainActivityTest.idle;
import static com.norvara.mediaplayer.activity.MainActivityTest.onlyDelete;
import static com.norvara.mediaplayer.activity.MainActivityTest.path;
import static com.norvara.mediaplayer.activity.MainActivityTest.poolThreads;
import static com.norvara.mediaplayer.activity.MainActivityTest.readStream;
import static com.norvara.mediaplayer.activity.MainActivityTest.row;
import static com.norvara.mediaplayer.activity.MainActivityTest.sharedIntent;
import static com.norvara.mediaplayer.activity.MainActivityTest.shown;
import static com.norvara.mediaplayer.activity.MainActivityTest.startMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Set;

import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class MusicListTest {

    private MainActivity main;
    private RecyclerView list;
    /**
     * Pool threads alive before the screen loads, so a test can check that no tag lookup thread
     * started by the list outlives its work.
     */
    private Set<Thread> threadsBefore;

    @Before
    public void openMusicFromTheMenu() throws IOException {
        // The list count asserted below is two, so the video file is expected to be left out and
        // only the two audio files become rows.
        files("Music/first song.mp3", "Podcasts/talk.m4a", "Movies/clip.mp4");
        // Taken before the activity starts, so threads it creates are not counted as ones that
        // already existed.
        threadsBefore = poolThreads();
        ShadowMediaMetadataRetriever.addMetadata(path("Music/first song.mp3"), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Ann");
        // Tag reading on the podcast file throws, so the list must cope with a file whose tags
        // cannot be read.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(path("Podcasts/talk.m4a")), new IllegalArgumentException("unreadable"));
        main = startMain(true);
        shadowOf(main).clickMenuItem(R.id.action_music);
        // Lets queued loading finish before the list view is looked up and counted.
        idle();
        list = main.findViewById(R.id.recyclerView_music);
    }

    @Test
    public void theMusicListShowsEachFileWithItsOwnTags() throws InterruptedException {
        assertEquals(2, list.getAdapter().getItemCount());
        // The title drops the file extension and the artist comes from the tag registered in
        // setup.
        assertEquals("first song|Ann|", shown(row(list, "first song|"), R.id.tvTextViewMusicFragment, R.id.album_artist_Name_TextView));
        // The tags of the unreadable file are not read, and no other file's are shown in its place.
        assertEquals("talk||", shown(row(list, "talk|"), R.id.tvTextViewMusicFragment, R.id.album_artist_Name_TextView));
        assertNoLookupThreadLeft(threadsBefore);
    }

    @Test
    public void aTapOpensTheViewerOnThatFile() {
        // Clicks the second file, so the position sent to the viewer must point at that file
        // rather than at the first row.
        row(list, "talk|").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<MediaItem> items = intent.getParcelableArrayListExtra(MediaViewerActivity.EXTRA_ITEMS);
        // The viewer gets the whole item list plus a position. The default of -1 makes the get
        // throw if the position extra is missing.
        assertEquals(path("Podcasts/talk.m4a"), Uri.parse(items.get(intent.getIntExtra(MediaViewerActivity.EXTRA_POSITION, -1)).getVideoUri()).getPath());
    }

    @Test
    public void deleteAfterYesRemovesTheRowAndTheMediaStoreEntryWhileNotNowKeepsIt() {
        // The first pass answers with the negative button, and the count stays at two, so nothing
        // is removed before confirmation.
        choose(row(list, "talk|").findViewById(R.id.llMore_option_music), R.id.delete);
        answerDeleteDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getItemCount());

        choose(row(list, "talk|").findViewById(R.id.llMore_option_music), R.id.delete);
        answerDeleteDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(row(list, "talk|"));
        // The delete goes to the audio collection and selects the file by its path.
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, onlyDelete().getUri());
        assertArrayEquals(new String[]{path("Podcasts/talk.m4a")}, onlyDelete().getSelectionArgs());
    }

    @Test
    public void shareSendsTheStreamAndText() throws IOException {
        // Known content is written first, so the stream in the share intent can be compared with
        // it.
        Files.write(new File(path("Music/first song.mp3")).toPath(), "song".getBytes(StandardCharsets.UTF_8));
        choose(row(list, "first song|").findViewById(R.id.llMore_option_music), R.id.share_media);
        Intent send = sharedIntent(main);
        assertEquals("audio/*", send.getType());
        assertEquals("song", readStream(send));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + main.getPackageName()));
    }
}
