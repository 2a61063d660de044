/*
 * Shows a list built from a map of folder File to a list of Files, and opens a details screen for
 * a chosen folder. The map arrives in the fragment arguments from newInstance and is bound to the
 * RecyclerView once the view exists. Later, a local broadcast of
 * MainActivity.ACTION_MEDIA_LOAD_COMPLETE replaces the map with MainActivity.getLocalFiles() and
 * rebinds the list. The receiver is registered in onCreate and unregistered in onDestroy, and it
 * relies on the hosting activity being a MainActivity.
 */
package videofolders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvara.mediaplayer.activity.MainActivity;
import com.norvara.mediaplayer.activity.VideoMediaDetailsActivity;
import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import listeners.FolderSelectionListener;

import adapters.VideoFolderAdapter;

public class VideoFolderFragment extends Fragment implements FolderSelectionListener{

    private RecyclerView recyclerView;
    private HashMap<File, List<File>> folderMap;

    /**
     * The map is stored as a Serializable under "AllMedia", the same key that onViewCreated reads
     * back.
     */
    public static VideoFolderFragment newInstance(HashMap<File, List<File>> folderMap) {
        Bundle args = new Bundle();
        args.putSerializable("AllMedia", folderMap);
        VideoFolderFragment fragment = new VideoFolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView_localFolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Without arguments, no adapter is set until the broadcast arrives.
            folderMap = (HashMap<File, List<File>>) bundle.getSerializable("AllMedia");
            setupAdapter();
        }
    }

    private void setupAdapter(){
        // A null map, such as a missing "AllMedia" entry, leaves the list without an adapter;
        // otherwise each call builds a new adapter that replaces any old one.
        if (folderMap != null){
            recyclerView.setAdapter(new VideoFolderAdapter(folderMap, this));
        }
    }

    /**
     * Highlighting a file or choosing a URI has no effect in this fragment.
     */
    @Override
    public void onFileHighlighted(int position, File file) {

    }

    @Override
    public void onUriChosen(int position, Uri uri) {

    }

    @Override
    public void openFileDetails(int position, File file) {
        // The chosen File is used as a key into folderMap, and its list and name go out as the
        // extras "arg_videos_list" and "FILENAME"; a key with no entry sends a null list.
        Intent intent = new Intent(getActivity(), VideoMediaDetailsActivity.class);
        intent.putExtra("arg_videos_list", (Serializable)folderMap.get(file));
        intent.putExtra("FILENAME", file.getName());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MainActivity.ACTION_MEDIA_LOAD_COMPLETE);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(folderReceiver, intentFilter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_folder,null);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Unregisters the same receiver instance registered in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(folderReceiver);

    }

    /**
     * The receiver is created with the fragment, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver folderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This replaces the map wholesale with the activity's current one; the cast assumes
            // the host is MainActivity.
            folderMap = ((MainActivity)getActivity()).getLocalFiles();
            setupAdapter();
        }
    };
}
