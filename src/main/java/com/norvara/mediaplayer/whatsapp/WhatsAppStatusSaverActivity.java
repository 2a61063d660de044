/*
 * Shows the files in the WhatsApp statuses folder on external storage in two tabs, one for images
 * and one for everything else, once write-storage permission is held. onCreate binds the views and
 * calls loadStatuses, which scans only when checkStoragePermission returns true. Otherwise, the
 * runtime prompt answers in onRequestPermissionsResult, and a denial goes through the app settings
 * screen to onActivityResult. Each path that finds access granted calls loadStatusFiles, which
 * fills the two lists and hands them to a new adapter on the ViewPager.
 */
package com.norvara.mediaplayer.whatsapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

import adapters.WhatsAppStatusSaverAdapter;
import model.MediaItem;

public class WhatsAppStatusSaverActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before loadStatuses runs. loadStatusFiles uses both this and viewPager.
     */
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Holds items with imageUri set. The list object itself is passed to the adapter.
     */
    private ArrayList<MediaItem> imageStatuses = new ArrayList<>();
    /**
     * Holds items with otherUri set, meaning any regular file that is neither an image nor
     * .nomedia.
     */
    private ArrayList<MediaItem> otherStatuses = new ArrayList<>();

    private void loadStatuses() {
        if (checkStoragePermission()) {
            loadStatusFiles();
        }
    }

    private void loadStatusFiles() {
        File file = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/WhatsApp/Media/.Statuses/");

        if (file.exists()) {
            File[] filesOnDir = file.listFiles();
            // listFiles returns null when the path can't be listed. The null test in the loop
            // condition then makes the loop run zero times instead of throwing.
            for (int i = 0; filesOnDir != null && i < filesOnDir.length; i++) {
                if (filesOnDir[i].isFile()) {
                    Log.d("FIlE", filesOnDir.toString());

                    final String fileUri = String.valueOf(Uri.fromFile(filesOnDir[i]));
                    // Matching is a case-sensitive substring test on the whole URI. a.JPG
                    // therefore lands in the other list, while x.png.mp4 counts as an image,
                    // because the image test runs first.
                    if (fileUri.contains(".jpg")  || fileUri.contains(".jpeg") ||
                            fileUri.contains(".png") ) {

                        final MediaItem mediaItem = new MediaItem();
                        mediaItem.imageUri = fileUri;
                        imageStatuses.add(mediaItem);
                    } else if (fileUri.contains("/.nomedia")){
                        continue;
                    } else{
                        final MediaItem mediaItem = new MediaItem();
                        mediaItem.otherUri = fileUri;
                        otherStatuses.add(mediaItem);
                    }
                } else {
                    // Shown once for each entry that is not a regular file, such as a subfolder.
                    Toast.makeText(this, "There is No such File", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Even when the folder is absent, the method goes on to install an adapter with
            // whatever the lists already hold.
            Toast.makeText(this, "WhatsApp Not Installed", Toast.LENGTH_LONG).show();
        }

        // Created after the scan so that it receives the filled lists. Each run replaces any
        // earlier adapter on the pager.
        WhatsAppStatusSaverAdapter whatsAppStatusSaverAdapter = new WhatsAppStatusSaverAdapter(
                getSupportFragmentManager(), imageStatuses, otherStatuses);
        viewPager.setAdapter(whatsAppStatusSaverAdapter);

        // Follows setAdapter so that the tabs are built from the adapter just set. GRAVITY_FILL
        // then stretches the tabs across the width.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        for (MediaItem image : imageStatuses) {
            Log.d("TAGIMAGES", "image " + image);
        }
    }

    private void openAppSettings() {
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        settingsIntent.setData(uri);

        // Request code 2 marks the round trip to settings. onActivityResult ignores the code and
        // checks the permission again instead.
        startActivityForResult(settingsIntent, 2);
    }

    public boolean checkStoragePermission() {
        // Get the permission status
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // WRITE_EXTERNAL_STORAGE is the only permission this class checks or requests.
            int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Storage permission already granted
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // Create a request to acquire permission
                ActivityCompat.requestPermissions(WhatsAppStatusSaverActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                // A false result means a prompt is now showing, and the scan happens later in
                // onRequestPermissionsResult rather than in the caller.
                return false;
            }
        } else {
            // Below API 23 (M), manifest permissions are granted at install, so no runtime check
            // is made.
            return true;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code or result, including return from the settings screen opened
        // with code 2. It loads only if access was granted there; asking again would reopen
        // settings after each denial.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadStatusFiles();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_status_saver);
        Toolbar toolbar = findViewById(R.id.toolbar_whatsAppStatusSaver);
        setSupportActionBar(toolbar);
        // The toolbar was just set as the action bar, so this is not null. The up arrow it enables
        // is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
        // Must come after both findViewById calls, because loadStatusFiles uses tabLayout and
        // viewPager.
        loadStatuses();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Pressing the up arrow closes this screen and returns to the one below it.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked. The only request here uses code 1 with one permission,
        // so index 0 is its result. An empty result, which arrives when the request is cancelled,
        // also takes the else branch.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("permission", "Permission: " + permissions[0] + "was " + grantResults[0]);
            loadStatusFiles();

        } else {
            // A denial opens the settings screen. Coming back from it triggers onActivityResult,
            // which loads if access was granted there and does not ask again.
            openAppSettings();
        }
    }


}
