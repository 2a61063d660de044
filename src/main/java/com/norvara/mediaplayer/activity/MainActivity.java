/*
 * Shows the video-folder fragment and, once read access to external storage is held or granted,
 * walks the whole storage tree. It sorts files by extension into video and audio maps keyed by
 * their parent folder. When the walk ends, it sends ACTION_MEDIA_LOAD_COMPLETE over
 * LocalBroadcastManager so in-app listeners can read the result through getLocalFiles. The options
 * menu swaps in a music list built from the audio map, starts the status saver, or shows the
 * rating dialog.
 */
package com.norvara.mediaplayer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;
import com.norvara.mediaplayer.whatsapp.WhatsAppStatusSaverActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.file.FileExtensions;
import app.media.FileCollector;
import app.media.PermissionUtils;
import app.music.MusicFragment;
import app.rating.NpsFragment;
import videofolders.VideoFolderFragment;

/**
 * The start: loads the media files of external storage by folder and shows the video folders.
 * Its options menu opens the other screens.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Action of the local broadcast sent after every load; receivers must register with
     * LocalBroadcastManager in this process.
     */
    public static final String ACTION_MEDIA_LOAD_COMPLETE = "nl.action.ACTION_MEDIA_LOAD_COMPLETE";
    private static final int REQUEST_STORAGE = 1;
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "mkv", "3gp", "webm", "avi", "mov", "m4v", "flv", "wmv", "ts");
    private static final List<String> AUDIO_EXTENSIONS = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr", "opus");

    private HashMap<File, List<File>> videoFiles;
    private HashMap<File, List<File>> audioFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This runs only on a first start, because after recreation the fragment manager restores
        // the fragment and adding it again would stack a second one. commitNow adds it before
        // loadMedia can send its broadcast.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new VideoFolderFragment()).commitNow();
        }
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            loadMedia();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or a cancelled request (empty results) leaves both maps null, so getLocalFiles
        // returns null.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        }
    }

    /**
     * The video files found by the last load, by folder.
     */
    public HashMap<File, List<File>> getLocalFiles() {
        return videoFiles;
    }

    private void loadMedia() {
        // Fresh maps on each load, so running it again does not list any file twice.
        videoFiles = new HashMap<>();
        audioFiles = new HashMap<>();
        // The walk runs on the calling thread, so the broadcast below is sent only after every
        // folder has been visited.
        collectMedia(Environment.getExternalStorageDirectory());
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_MEDIA_LOAD_COMPLETE));
    }

    private void collectMedia(File folder) {
        File[] children = folder.listFiles();
        // listFiles gives null for an unreadable folder or a path that is not a directory; such a
        // branch is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectMedia(child);
                continue;
            }
            // Lower-casing lets Clip.MP4 match mp4, so it lands in videoFiles under its folder; a
            // file matching neither list is dropped.
            String extension = FileExtensions.fileExtension(child).toLowerCase();
            HashMap<File, List<File>> target = VIDEO_EXTENSIONS.contains(extension) ? videoFiles
                    : AUDIO_EXTENSIONS.contains(extension) ? audioFiles : null;
            if (target != null) {
                // Files are grouped by their direct parent. A folder's list is created on its
                // first match, so folders with no media never become keys.
                List<File> files = target.get(folder);
                if (files == null) {
                    files = new ArrayList<>();
                    target.put(folder, files);
                }
                files.add(child);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_music) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MusicFragment.newInstance(new FileCollector().collectFiles(audioFiles)))
                    .addToBackStack(null).commit();
            return true;
        } else if (id == R.id.action_status_saver) {
            startActivity(new Intent(this, WhatsAppStatusSaverActivity.class));
            return true;
        } else if (id == R.id.action_rate_us) {
            NpsFragment.newInstance().show(getSupportFragmentManager(), "nps");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
