/*
 * Robolectric tests for small media helpers: the onboarding flag in shared preferences,
 * storage-permission checks, file-extension parsing and gathering files from a folder-to-files
 * map. Robolectric gives each test a fresh application, so preferences and granted permissions
 * start empty.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.file.FileExtensions;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void onboardingIsCompletedOnceSetInTheAppsPreferences() {
        assertFalse(OnboardingPrefs.isOnboardingCompleted());
        OnboardingPrefs.setOnboardingCompleted();
        assertTrue(OnboardingPrefs.isOnboardingCompleted());
        // Reads the flag back through the raw preferences file name and key. Renaming either one
        // in the helper fails this check.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("pref_mediaPlayer", Context.MODE_PRIVATE)
                .getBoolean("key_is_boarding_completed", false));
    }

    @Test
    public void permissionsAnswerGrantedAndDeniedAndWriteIsGrantedBelowAndroid10() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(PermissionUtils.hasPermission(app, Manifest.permission.READ_EXTERNAL_STORAGE));
        assertFalse(PermissionUtils.hasPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // With nothing granted, hasWriteStoragePermission also answers false.
        assertFalse(PermissionUtils.hasWriteStoragePermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(PermissionUtils.hasPermission(app, Manifest.permission.READ_EXTERNAL_STORAGE));

        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to Android 9 (API 28) through reflection. The finally block restores the
        // real level so later tests are not affected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            // At API 28, hasPermission reports WRITE_EXTERNAL_STORAGE as held even though it was
            // never granted. hasWriteStoragePermission still answers false.
            assertTrue(PermissionUtils.hasPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            assertFalse(PermissionUtils.hasWriteStoragePermission(app));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void fileExtensionIsWhatFollowsTheLastDot() {
        // Only the text after the last dot counts: a.tar.gz gives gz. A trailing dot gives an
        // empty string, and so does a name with no dot.
        assertEquals("gz", FileExtensions.fileExtension(new File("a.tar.gz")));
        assertEquals("", FileExtensions.fileExtension(new File("a.")));
        assertEquals("", FileExtensions.fileExtension(new File("noext")));
    }

    @Test
    public void collectFilesFlattensAndKeepsAppendingWhileCollectFilesWithLogStartsAfresh() {
        HashMap<File, List<File>> map = new HashMap<>();
        map.put(new File("/m/a"), Arrays.asList(new File("/m/a/1.mp4"), new File("/m/a/2.mp4")));
        map.put(new File("/m/b"), Arrays.asList(new File("/m/b/3.mp3")));
        FileCollector collector = new FileCollector();

        // collectFiles appends into one list kept by the collector and returns that same list. The
        // first call gives 3 files, a second call over the same map gives 6, and a null map adds
        // nothing.
        ArrayList<File> first = collector.collectFiles(map);
        assertEquals(3, first.size());
        assertTrue(first.contains(new File("/m/b/3.mp3")));
        assertSame(first, collector.collectFiles(map));
        assertEquals(6, first.size());
        assertSame(first, collector.collectFiles(null));
        assertEquals(6, first.size());

        // collectFilesWithLog starts a new result on each call: 3 for the same map every time, and
        // empty for null.
        assertEquals(3, collector.collectFilesWithLog(map).size());
        assertEquals(3, collector.collectFilesWithLog(map).size());
        assertTrue(collector.collectFilesWithLog(null).isEmpty());
    }
}
