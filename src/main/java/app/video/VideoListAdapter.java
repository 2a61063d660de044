/*
 * Binds a list of video files to RecyclerView rows, each showing a title, duration, resolution and
 * thumbnail. Duration and resolution come from MediaFileActions lookups on the file's path.
 * Thumbnails load through one Picasso instance whose requests go through ThumbnailRequestHandler.
 * Row taps call the FolderSelectionListener with the row's position and uri, and the more-options
 * menu receives that same listener and position.
 */
package app.video;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaFileActions;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import thumbnail.ThumbnailRequestHandler;
import com.squareup.picasso.Picasso;
import listeners.FolderSelectionListener;

import java.io.File;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder>
{
    private Context context;
    /**
     * The caller's list is kept, not copied, so removeFile and getItemCount act on the same list
     * object.
     */
    private List<File> files;
    private FolderSelectionListener listener;
    private Picasso imageLoader;

    public VideoListAdapter(Context context, List<File> files, FolderSelectionListener listener)
    {
        this.context = context;
        this.files = files;
        this.listener = listener;

        ThumbnailRequestHandler thumbnailRequestHandler = new ThumbnailRequestHandler();
        // Built once per adapter from the application context, with the ThumbnailRequestHandler
        // whose SCHEME prefixes every path loaded in onBindViewHolder.
        imageLoader = new Picasso.Builder(context.getApplicationContext())
                .addRequestHandler(thumbnailRequestHandler)
                .build();
    }


    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_video_media_details, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Removes by value, so position must be the file's current index. notifyDataSetChanged then
     * rebinds every row, which also refreshes the positions captured by the click lambdas.
     */
    public void removeFile(int position, File file)
    {
        files.remove(file);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position)
    {
        File file = files.get(position);
        // A File's string form is its path, which the metadata lookups read as it is. The
        // thumbnail request takes the file uri's encoded path, so '#', '?' and '%' stay in the name.
        Uri uri = Uri.parse(String.valueOf(file));
        holder.duration.setText(MediaFileActions.getDuration(context,uri));
        holder.resolution.setText(MediaFileActions.getResolution(context,uri));
        imageLoader.load(ThumbnailRequestHandler.SCHEME + ":" + Uri.fromFile(file).getEncodedPath()).fit().centerCrop().into(holder.thumbnail);
        // Drops only the last extension: movie.final.mp4 becomes movie.final. A name without a
        // dot, or ending in one, is kept as is, and .hidden becomes empty.
        holder.title.setText(file.getName().replaceFirst("[.][^.]+$", ""));
        // The position is captured at bind time and stays right only as long as rows are rebound
        // after each list change, as removeFile does.
        holder.itemView.setOnClickListener(v -> onItemClick(position, uri, v));
        holder.moreOptions.setOnClickListener(v -> onMoreOptionsClick(holder,file, position, v));
    }

    private void onItemClick(int position, Uri uri, View v)
    {
        listener.onItemSelected(position, uri);
    }

    private void onMoreOptionsClick(VideoViewHolder holder, File file, int position, View v)
    {
        MediaFileActions.showPopupMenu(context, R.menu.list_items_media_menu, holder.moreOptions, file, listener, position);
    }

    /**
     * Looks up a row's views once, so onBindViewHolder only has to set their content.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder
    {
        private TextView title;
        private ImageView thumbnail;
        private TextView duration;
        private LinearLayout moreOptions;
        private AppCompatTextView resolution;

        private VideoViewHolder(View view)
        {
            super(view);
            title = view.findViewById(R.id.tvTextView1);
            thumbnail = view.findViewById(R.id.iv_video_thumbnail);
            duration = view.findViewById(R.id.tv_video_duration);
            moreOptions = view.findViewById(R.id.video_Media_Details_More_Option);
            resolution = view.findViewById(R.id.tv_video_resolution);
        }
    }
}
