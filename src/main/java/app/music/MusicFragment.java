/*
 * Lists audio files in a vertical RecyclerView. newInstance stores the list in the arguments
 * Bundle as a Serializable, and onViewCreated reads it back, so the list survives the fragment
 * being recreated. The fragment is the adapter's listener: a tap opens the media viewer on the
 * whole list, and a deletion is passed back to the adapter.
 */
package app.music;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvara.mediaplayer.activity.MediaViewerActivity;
import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The audio files that the main screen's load found; a tap plays one in the media viewer.
 */
public class MusicFragment extends Fragment implements MusicAdapter.FileActionListener {

    private ArrayList<File> files;
    private MusicAdapter adapter;

    public static MusicFragment newInstance(ArrayList<File> files) {
        Bundle args = new Bundle();
        args.putSerializable("MUSIC_FILES", files);
        MusicFragment fragment = new MusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast is unchecked, and the key must match the one newInstance writes.
        files = (ArrayList<File>) requireArguments().getSerializable("MUSIC_FILES");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_music);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MusicAdapter(requireContext(), files, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, Uri path) {
        // The viewer gets every file and starts at position, so swiping moves through the others.
        // Each file becomes an item with only a file uri, so it opens in a player page.
        MediaViewerActivity.openFiles(requireContext(), files, position);
    }

    @Override
    public void onFileDeleted(int position, File file) {
        adapter.removeFile(position, file);
    }
}
