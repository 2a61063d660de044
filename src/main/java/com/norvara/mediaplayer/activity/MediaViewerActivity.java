/*
 * A full-screen pager over a list of media items passed in the Intent as a Parcelable list. Each
 * page is chosen from its item: an item with an image uri gets an ImageViewerFragment, and any
 * other item gets a VideoPlayerFragment. open starts the viewer at a given index, and openFiles
 * first wraps plain files as items.
 */
package com.norvara.mediaplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.status.ImageViewerFragment;
import app.status.VideoPlayerFragment;
import model.MediaItem;

/**
 * Shows a list of media items as pages, a picture or a player each, opened at one of them.
 */
public class MediaViewerActivity extends AppCompatActivity {

    public static final String EXTRA_ITEMS = "media_items";
    public static final String EXTRA_POSITION = "position";

    public static void open(Context context, ArrayList<MediaItem> items, int position) {
        Intent intent = new Intent(context, MediaViewerActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_ITEMS, items);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Opens the files, as items with other (not picture) uris.
     */
    public static void openFiles(Context context, List<File> files, int position) {
        ArrayList<MediaItem> items = new ArrayList<>();
        for (File file : files) {
            MediaItem item = new MediaItem();
            item.otherUri = String.valueOf(Uri.fromFile(file));
            items.add(item);
        }
        open(context, items, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_viewer);
        final ArrayList<MediaItem> items = getIntent().getParcelableArrayListExtra(EXTRA_ITEMS);
        ViewPager viewPager = findViewById(R.id.mediaViewPager);
        // FragmentStatePagerAdapter creates pages as they come near the screen and destroys far
        // ones, keeping their saved state; only the current page is resumed.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                MediaItem item = items.get(position);
                if (item.getImageUri() != null) {
                    return ImageViewerFragment.newInstance(position, item);
                }
                return VideoPlayerFragment.newInstance(position, item);
            }

            @Override
            public int getCount() {
                return items.size();
            }
        });
        // Set after the adapter so the index falls within its count; a missing extra opens the
        // first item.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
