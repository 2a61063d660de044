package com.norvara.mediaplayer.activity;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsVideoFoldersWithCounts() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "Movies").mkdirs();
        new File(root, "Movies/a.mp4").createNewFile();
        new File(root, "Movies/b.mkv").createNewFile();
        new File(root, "Camera").mkdirs();
        new File(root, "Camera/c.mp4").createNewFile();
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recyclerView_localFolder);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
