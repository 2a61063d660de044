package com.norvara.mediaplayer.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Creates empty files under external storage. */
    static void files(String... paths) throws IOException {
        for (String path : paths) {
            File file = new File(Environment.getExternalStorageDirectory(), path);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
    }

    /** The only MediaStore delete issued, recorded with no media provider behind it. */
    static ShadowContentResolver.DeleteStatement onlyDelete() {
        List<ShadowContentResolver.DeleteStatement> deletes = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getDeleteStatements();
        assertEquals(1, deletes.size());
        return deletes.get(0);
    }

    static MainActivity startMain(boolean granted) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a laid-out list that shows this text. */
    static View row(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Picks an item of the popup menu that the row's "more" opened. */
    static void choose(View more, int itemId) {
        more.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    static void answerDeleteDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    static Intent sharedIntent(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private VideoMediaDetailsActivity openFolder(String folder) throws IOException {
        files("Movies/holiday #1.mp4", "Movies/party.final.mkv", "DCIM/Camera/clip.3gp", "Music/song.mp3");
        MainActivity main = startMain(true);
        row(main.findViewById(R.id.recyclerView_localFolder), folder).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        VideoMediaDetailsActivity details = Robolectric.buildActivity(VideoMediaDetailsActivity.class, intent).setup().get();
        idle();
        return details;
    }

    @Test
    public void theMainScreenListsEachVideoFolderWithItsCount() throws IOException {
        files("Movies/a.mp4", "Movies/b.mkv", "DCIM/Camera/c.mp4", "Music/song.mp3");
        MainActivity activity = startMain(true);
        RecyclerView list = activity.findViewById(R.id.recyclerView_localFolder);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, "Movies")).contains("2 videos"));
        assertTrue(texts(row(list, "Camera")).contains("1 video"));
    }

    @Test
    public void aFolderTapOpensItsVideosWithTitlesDurationAndResolution() throws IOException {
        VideoMediaDetailsActivity details = openFolder("Movies");
        assertEquals("Movies", details.getTitle());
        RecyclerView list = details.findViewById(R.id.recyclerView_videos);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(list, "party.final");
        assertEquals("party.final", ((TextView) row.findViewById(R.id.tvTextView1)).getText().toString());
        assertNotNull(row(list, "holiday"));
        assertTrue(((TextView) row.findViewById(R.id.tv_video_duration)).getText().length() > 0);
        assertTrue(((TextView) row.findViewById(R.id.tv_video_resolution)).getText().length() > 0);
    }

    @Test
    public void aVideoTapOpensTheViewerAtThatVideo() throws IOException {
        VideoMediaDetailsActivity details = openFolder("Movies");
        RecyclerView list = details.findViewById(R.id.recyclerView_videos);
        View row = row(list, "holiday");
        row.performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<MediaItem> items = intent.getParcelableArrayListExtra(MediaViewerActivity.EXTRA_ITEMS);
        MediaItem chosen = items.get(intent.getIntExtra(MediaViewerActivity.EXTRA_POSITION, -1));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Movies/holiday #1.mp4").getPath(),
                Uri.parse(chosen.getVideoUri()).getPath());
    }

    @Test
    public void deleteAfterYesRemovesTheRowAndTheMediaStoreEntryWhileNotNowKeepsIt() throws IOException {
        VideoMediaDetailsActivity details = openFolder("Movies");
        RecyclerView list = details.findViewById(R.id.recyclerView_videos);
        choose(row(list, "holiday").findViewById(R.id.video_Media_Details_More_Option), R.id.delete);
        answerDeleteDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shadowOf(details.getContentResolver()).getDeleteStatements().isEmpty());

        choose(row(list, "holiday").findViewById(R.id.video_Media_Details_More_Option), R.id.delete);
        answerDeleteDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(row(list, "holiday"));
        ShadowContentResolver.DeleteStatement delete = onlyDelete();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, delete.getUri());
        assertArrayEquals(new String[]{new File(Environment.getExternalStorageDirectory(), "Movies/holiday #1.mp4").getAbsolutePath()},
                delete.getSelectionArgs());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheFileInAChooser() throws IOException {
        VideoMediaDetailsActivity details = openFolder("Camera");
        choose(row(details.findViewById(R.id.recyclerView_videos), "clip").findViewById(R.id.video_Media_Details_More_Option), R.id.share_media);
        Intent send = sharedIntent(details);
        assertEquals(Uri.parse(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.3gp").getPath()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withoutStorageAccessItAsksAndListsNothingUntilGranted() throws IOException {
        files("Movies/a.mp4");
        MainActivity activity = startMain(false);
        RecyclerView list = activity.findViewById(R.id.recyclerView_localFolder);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(list.getAdapter());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
