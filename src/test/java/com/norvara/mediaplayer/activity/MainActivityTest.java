/*
 * Robolectric tests that drive the main screen and the folder-details screen end to end. Empty
 * media files are made under external storage, MainActivity lists the video folders, and tapping a
 * folder starts VideoMediaDetailsActivity from the recorded intent. Its rows are then checked for
 * text, thumbnails, opening the viewer, delete and share. The usual order is files, then
 * startMain, then row and performClick, then idle after anything that posts work. The helpers are
 * static so MediaViewerActivityTest and other tests can reuse them, and background metadata
 * threads are checked for stragglers.
 */
package com.norvara.mediaplayer.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Creates empty files under external storage. */
    static void files(String... paths) throws IOException {
        for (String path : paths) {
            File file = new File(Environment.getExternalStorageDirectory(), path);
            // The parent folders are made first because createNewFile throws when the parent is
            // missing. A file that already exists is left as it is.
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
    }

    /** The only MediaStore delete issued, recorded with no media provider behind it. */
    static ShadowContentResolver.DeleteStatement onlyDelete() {
        List<ShadowContentResolver.DeleteStatement> deletes = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getDeleteStatements();
        // Asserting exactly one delete also catches a delete issued twice.
        assertEquals(1, deletes.size());
        return deletes.get(0);
    }

    /**
     * The order matters: the FileProvider cache is reset, MediaStore is registered, and permission
     * is granted before the activity is built, so onCreate already sees it. Posted work is drained
     * last.
     */
    static MainActivity startMain(boolean granted) {
        // FileProvider keeps its roots for the whole process, but each test has its own storage.
        try {
            // Reads a private static field through reflection. If the field is renamed, the lookup
            // fails and surfaces as IllegalStateException.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Registered before the activity starts so that its MediaStore calls go through this
        // registration and are recorded by the shadow resolver.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task already due on the paused main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a laid-out list that shows this text. */
    static View row(RecyclerView list, String text) {
        // RecyclerView creates its child rows only once it is measured and laid out. measure(0, 0)
        // passes unspecified specs, and the fixed 1000x3000 layout leaves room for every row in
        // these tests.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Returns null when no laid-out row shows the text, which the delete test relies on.
        return null;
    }

    /**
     * Joins the text of every TextView under the view in depth-first order, each followed by '|';
     * other views add nothing. For example, two TextViews showing a and b give a|b|.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        // A null view or a plain View passes neither check and gives an empty string.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The texts of these views of a row. */
    static String shown(View row, int... ids) {
        // Texts come in the order the ids are given, which is what fixes expected strings such as
        // party.final|01:05|720p|. An id that is not found adds nothing.
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(texts(row.findViewById(id)));
        }
        return texts.toString();
    }

    /** Picks an item of the popup menu that the row's "more" opened. */
    static void choose(View more, int itemId) {
        // The click opens a popup. Its listener is called directly with the chosen item, as if the
        // item had been tapped, and the looper is then drained.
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
        // Consumes the next started activity, which must be a chooser wrapping an ACTION_SEND
        // intent; the inner intent is returned.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private VideoMediaDetailsActivity openFolder(String folder) throws IOException {
        // The names carry a '#' and an inner dot, so the rows must show holiday #1 and
        // party.final, and the '#' must survive the URI handed to the viewer. Music holds only
        // audio.
        files("Movies/holiday #1.mp4", "Movies/party.final.mkv", "DCIM/Camera/clip.3gp", "Music/song.mp3");
        MainActivity main = startMain(true);
        // Tapping the folder only records an intent. The details activity is built from it here by
        // hand.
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
        // Music/song.mp3 is not a video, so only Movies and Camera are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        // The counts use plural and singular forms: 2 videos and 1 video.
        assertTrue(texts(row(list, "Movies")).contains("2 videos"));
        assertTrue(texts(row(list, "Camera")).contains("1 video"));
    }

    /** The live threads of Executors' default factory, which the metadata lookups run on. */
    static Set<Thread> poolThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only live threads count, so a lookup thread that has finished drops out.
            if (thread.isAlive() && thread.getName().startsWith("pool-")) {
                threads.add(thread);
            }
        }
        return threads;
    }

    /** Fails when a lookup thread started since then is still alive after two seconds. */
    static void assertNoLookupThreadLeft(Set<Thread> before) throws InterruptedException {
        Set<Thread> left = poolThreads();
        // Polls 40 times at 50 ms intervals until no new thread remains. Threads that were present
        // before are then subtracted, so unrelated pools do not fail the test.
        for (int i = 0; i < 40 && !before.containsAll(left); i++) {
            Thread.sleep(50);
            left = poolThreads();
        }
        left.removeAll(before);
        assertEquals(Collections.emptySet(), left);
    }

    static String path(String name) {
        // The metadata shadow keys its data by this exact absolute path string.
        return new File(Environment.getExternalStorageDirectory(), name).getAbsolutePath();
    }

    @Test
    public void aFolderTapOpensItsVideosEachWithItsOwnDurationResolutionAndThumbnail() throws Exception {
        // Threads left by earlier tests are noted first, so only lookups started here are checked.
        Set<Thread> before = poolThreads();
        // 3725000 ms is 1 h 2 min 5 s, shown as 01:02:05. 65000 ms is 1 min 5 s, shown as 01:05
        // with no hour field. Heights of 1080 and 720 show as 1080p and 720p.
        ShadowMediaMetadataRetriever.addMetadata(path("Movies/holiday #1.mp4"), MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");
        ShadowMediaMetadataRetriever.addMetadata(path("Movies/holiday #1.mp4"), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        // Only holiday gets a frame, so only its thumbnail is asserted.
        ShadowMediaMetadataRetriever.addFrame(path("Movies/holiday #1.mp4"), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(path("Movies/party.final.mkv"), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ShadowMediaMetadataRetriever.addMetadata(path("Movies/party.final.mkv"), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        VideoMediaDetailsActivity details = openFolder("Movies");
        // The folder name becomes the details screen's title.
        assertEquals("Movies", details.getTitle());
        RecyclerView list = details.findViewById(R.id.recyclerView_videos);
        assertEquals(2, list.getAdapter().getItemCount());
        // The title is shown without the extension, cut at the last dot only, so party.final keeps
        // its inner dot.
        assertEquals("party.final|01:05|720p|", shown(row(list, "party.final"), R.id.tvTextView1, R.id.tv_video_duration, R.id.tv_video_resolution));
        View holiday = row(list, "holiday #1");
        assertEquals("holiday #1|01:02:05|1080p|", shown(holiday, R.id.tvTextView1, R.id.tv_video_duration, R.id.tv_video_resolution));
        // The thumbnail is loaded off the main thread, so awaitPicture waits for it rather than
        // reading it at once.
        assertEquals("PicassoDrawable", MediaViewerActivityTest.awaitPicture(holiday.findViewById(R.id.iv_video_thumbnail)));
        assertNoLookupThreadLeft(before);
    }

    @Test
    public void aVideoTapOpensTheViewerAtThatVideo() throws IOException {
        VideoMediaDetailsActivity details = openFolder("Movies");
        RecyclerView list = details.findViewById(R.id.recyclerView_videos);
        View row = row(list, "holiday");
        row.performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer receives the whole folder list plus a position, and the item at that position
        // must be the tapped file.
        ArrayList<MediaItem> items = intent.getParcelableArrayListExtra(MediaViewerActivity.EXTRA_ITEMS);
        MediaItem chosen = items.get(intent.getIntExtra(MediaViewerActivity.EXTRA_POSITION, -1));
        // Comparing the decoded path also checks that '#' was escaped in the URI, since an
        // unescaped '#' would start a fragment and cut the path.
        assertEquals(path("Movies/holiday #1.mp4"), Uri.parse(chosen.getVideoUri()).getPath());
    }

    @Test
    public void deleteAfterYesRemovesTheRowAndTheMediaStoreEntryWhileNotNowKeepsIt() throws IOException {
        VideoMediaDetailsActivity details = openFolder("Movies");
        RecyclerView list = details.findViewById(R.id.recyclerView_videos);
        choose(row(list, "holiday").findViewById(R.id.video_Media_Details_More_Option), R.id.delete);
        // Answering not now leaves both rows and issues no delete.
        answerDeleteDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shadowOf(details.getContentResolver()).getDeleteStatements().isEmpty());

        choose(row(list, "holiday").findViewById(R.id.video_Media_Details_More_Option), R.id.delete);
        answerDeleteDialog(AlertDialog.BUTTON_POSITIVE);
        // Yes removes the row from the adapter and issues one delete on the video content URI,
        // whose only selection argument is the file's absolute path. A toast follows.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(row(list, "holiday"));
        ShadowContentResolver.DeleteStatement delete = onlyDelete();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, delete.getUri());
        assertArrayEquals(new String[]{path("Movies/holiday #1.mp4")}, delete.getSelectionArgs());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
    }

    /** Reads the shared stream as the receiving app would, through the content resolver. */
    static String readStream(Intent send) throws IOException {
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI rather than a file URI. Opening it through the resolver
        // checks that it maps back to the real file.
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void shareSendsTheFileInAChooser() throws IOException {
        // The file is written after the folder has opened, so the expected text shows that the
        // stream reaches the real file as it is at share time.
        VideoMediaDetailsActivity details = openFolder("Camera");
        Files.write(new File(path("DCIM/Camera/clip.3gp")).toPath(), "clip".getBytes(StandardCharsets.UTF_8));
        choose(row(details.findViewById(R.id.recyclerView_videos), "clip").findViewById(R.id.video_Media_Details_More_Option), R.id.share_media);
        Intent send = sharedIntent(details);
        assertEquals("video/*", send.getType());
        assertEquals("clip", readStream(send));
    }

    @Test
    public void withoutStorageAccessItAsksAndListsNothingUntilGranted() throws IOException {
        files("Movies/a.mp4");
        // Without the grant, the activity requests READ_EXTERNAL_STORAGE and leaves the list with
        // no adapter.
        MainActivity activity = startMain(false);
        RecyclerView list = activity.findViewById(R.id.recyclerView_localFolder);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(list.getAdapter());

        // Granting in the shadow and then calling the result callback by hand stands in for the
        // user accepting. The request code is taken from the recorded request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // Once granted, the list shows the single Movies folder.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
