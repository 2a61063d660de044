/*
 * Checks the status saver screen opened from the main screen's menu, which lists pictures and
 * videos from a statuses folder on external storage under two tabs. openStatusSaver can grant
 * storage permission first, clicks the menu item, then builds the activity from the recorded
 * intent and runs it through setup. Tests fill the folder, leave it empty, leave it absent or
 * withhold permission, then read list counts, tab titles, toasts, empty-state texts and started
 * intents.
 */
package com.norvara.mediaplayer.activity;

import static com.norvara.mediaplayer.activity.MainActivityTest.files;
import static com.norvara.mediaplayer.activity.MainActivityTest.idle;
import static com.norvara.mediaplayer.activity.MainActivityTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvara.mediaplayer.musicplayer.videoplayer.R;
import com.norvara.mediaplayer.whatsapp.WhatsAppStatusSaverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    /**
     * Folder under external storage that the screen reads, joined with file names to build test
     * files.
     */
    private static final String STATUSES = "WhatsApp/Media/.Statuses/";

    /** Opens the status saver from the main screen's menu. */
    private static WhatsAppStatusSaverActivity openStatusSaver(boolean granted) {
        if (granted) {
            // Granted on the application before the activity starts, so the screen finds the
            // permission already held and loads at once.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        MainActivity main = startMain(true);
        shadowOf(main).clickMenuItem(R.id.action_status_saver);
        // Robolectric records the started intent instead of launching it, so the activity is built
        // from that intent here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        WhatsAppStatusSaverActivity activity = Robolectric.buildActivity(WhatsAppStatusSaverActivity.class, intent).setup().get();
        // Lets loading queued during setup fill the lists before the caller counts rows.
        idle();
        return activity;
    }

    private static int count(WhatsAppStatusSaverActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // A missing list, or one with no adapter yet, counts as zero, so counts can be taken
        // before anything has loaded.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(WhatsAppStatusSaverActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void picturesAndVideosGoToTheirTabsAndNomediaToNeither() throws IOException {
        // Two pictures, one video and a .nomedia file. The counts below show jpg and png go to
        // images, mp4 to videos, and .nomedia to neither.
        files(STATUSES + "a.jpg", STATUSES + "b.png", STATUSES + "c.mp4", STATUSES + ".nomedia");
        WhatsAppStatusSaverActivity activity = openStatusSaver(true);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Images", tabs.getTabAt(0).getText());
        assertEquals("Videos", tabs.getTabAt(1).getText());
        assertEquals(2, count(activity, R.id.imageRecyclerView));
        assertEquals(1, count(activity, R.id.videoRecyclerView));
    }

    @Test
    public void aCellTapOpensTheViewerOnThatStatus() throws IOException {
        files(STATUSES + "a.jpg", STATUSES + "c.mp4");
        WhatsAppStatusSaverActivity activity = openStatusSaver(true);
        RecyclerView videos = activity.findViewById(R.id.videoRecyclerView);
        // The list has no size in a test, so it is measured and laid out by hand to create its
        // first child before the click.
        videos.measure(0, 0);
        videos.layout(0, 0, 1000, 1000);
        videos.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<MediaItem> items = intent.getParcelableArrayListExtra(MediaViewerActivity.EXTRA_ITEMS);
        // The viewer gets a file URI string built from the external storage path of the tapped
        // video.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), STATUSES + "c.mp4")).toString(),
                items.get(intent.getIntExtra(MediaViewerActivity.EXTRA_POSITION, -1)).getVideoUri());
    }

    @Test
    public void anEmptyFolderShowsBothNotFoundTexts() {
        // Creates the folder with no files, so the screen finds it but has nothing to list.
        new File(Environment.getExternalStorageDirectory(), STATUSES).mkdirs();
        WhatsAppStatusSaverActivity activity = openStatusSaver(true);
        assertEquals("No image statuses found", text(activity, R.id.noImageFileTextView));
        assertEquals("No video statuses found", text(activity, R.id.noVideoFileTextView));
    }

    @Test
    public void withoutTheFolderItSaysWhatsAppIsNotInstalledAndStillShowsTheTabs() {
        // No files are created, so the folder does not exist. The screen shows a not-installed
        // toast yet still builds both tabs.
        WhatsAppStatusSaverActivity activity = openStatusSaver(true);
        assertEquals("WhatsApp Not Installed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void withoutStorageAccessItAsksLoadsOnGrantAndOpensSettingsOnDenial() throws IOException {
        files(STATUSES + "a.jpg");
        WhatsAppStatusSaverActivity activity = openStatusSaver(false);
        // Without the grant, the screen asks for write storage when it starts and lists nothing
        // yet.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        assertEquals(0, count(activity, R.id.imageRecyclerView));

        // A denial for request code 1 sends the user to this app's details page in system
        // settings.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.getData());

        // Back from settings without granting: nothing is asked again, so settings do not reopen.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A cancelled result with no data stands for coming back from settings without granting.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        assertEquals(0, count(activity, R.id.imageRecyclerView));

        // A later grant loads the folder. After idle, one image is listed and the not-found text
        // is empty.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(1, count(activity, R.id.imageRecyclerView));
        assertTrue(text(activity, R.id.noImageFileTextView).isEmpty());
    }
}
