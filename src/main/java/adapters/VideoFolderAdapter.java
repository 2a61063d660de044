/*
 * Lists video folders from a map of each folder to its video files. The constructor copies the
 * map's keys into a list so that each row position stands for one folder. Each bound row shows the
 * folder name and a plural-aware count of its files, and a tap reports the position and folder to
 * the FolderSelectionListener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listeners.FolderSelectionListener;

/**
 * One row per folder, with its name and the number of videos in it.
 */
public class VideoFolderAdapter extends RecyclerView.Adapter<VideoFolderAdapter.FolderViewHolder> {

    private final HashMap<File, List<File>> folderMap;
    private final List<File> folders;
    private final FolderSelectionListener listener;

    public VideoFolderAdapter(HashMap<File, List<File>> folderMap, FolderSelectionListener listener) {
        this.folderMap = folderMap;
        // The key list follows HashMap iteration order, so folders are not sorted. Keys added to
        // the map later do not appear in this list.
        this.folders = new ArrayList<>(folderMap.keySet());
        this.listener = listener;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_folder, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        File folder = folders.get(position);
        int count = folderMap.get(folder).size();
        holder.name.setText(folder.getName());
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For example, 1 picks the singular form and 5 the plural.
        holder.count.setText(holder.itemView.getResources().getQuantityString(R.plurals.video_count, count, count));
        holder.itemView.setOnClickListener(v -> listener.openFileDetails(position, folder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView count;

        private FolderViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_folder_name);
            count = view.findViewById(R.id.tv_folder_video_count);
        }
    }
}
