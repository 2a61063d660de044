/*
 * Lists one folder's videos. The Intent brings the folder name for the title and the file list as
 * a Serializable. The activity is the list adapter's listener: choosing an item opens the media
 * viewer on all the files at that position, and a deletion is passed back to the adapter.
 */
package com.norvara.mediaplayer.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import java.io.File;
import java.util.List;

import app.video.VideoListAdapter;
import listeners.FolderSelectionListener;

/**
 * The videos of one folder; a tap plays one in the media viewer.
 */
public class VideoMediaDetailsActivity extends AppCompatActivity implements FolderSelectionListener {

    private List<File> files;
    private VideoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_media_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getIntent().getStringExtra("FILENAME"));
        // The cast is unchecked, and the key must match the one the sender writes.
        files = (List<File>) getIntent().getSerializableExtra("arg_videos_list");
        RecyclerView recyclerView = findViewById(R.id.recyclerView_videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoListAdapter(this, files, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFileHighlighted(int position, File file) {
    }

    @Override
    public void onUriChosen(int position, Uri uri) {
    }

    @Override
    public void openFileDetails(int position, File file) {
    }

    @Override
    public void onItemSelected(int position, Uri uri) {
        // The whole list goes to the viewer, so swiping moves through the folder's other videos;
        // the chosen uri itself is not passed on.
        MediaViewerActivity.openFiles(this, files, position);
    }

    @Override
    public void onFileDeleted(int position, File file) {
        adapter.removeFile(position, file);
    }
}
