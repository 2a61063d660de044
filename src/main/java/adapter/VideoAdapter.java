/*
 * Shows a thumbnail for each video item in a grid and opens the viewer on a tap. The adapter has
 * its own Picasso instance with ThumbnailRequestHandler added, so requests with the thumbnail
 * scheme get a picture taken from the media file itself instead of being loaded as an image.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvara.mediaplayer.activity.MediaViewerActivity;
import com.norvara.mediaplayer.musicplayer.videoplayer.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import model.MediaItem;
import thumbnail.ThumbnailRequestHandler;

/**
 * A grid cell per video status, showing its thumbnail; a tap opens the viewer on the list at that
 * video.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final Context context;
    private final ArrayList<MediaItem> items;
    private final Picasso imageLoader;

    public VideoAdapter(Context context, ArrayList<MediaItem> items) {
        this.context = context;
        this.items = items;
        // Built once per adapter on the application context, so the loader holds that context
        // rather than the activity.
        imageLoader = new Picasso.Builder(context.getApplicationContext())
                .addRequestHandler(new ThumbnailRequestHandler())
                .build();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_status, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        String path = Uri.parse(items.get(position).getVideoUri()).getPath();
        imageLoader.load(ThumbnailRequestHandler.SCHEME + ":" + path).fit().centerCrop().into(holder.thumbnail);
        holder.itemView.setOnClickListener(v -> MediaViewerActivity.open(context, items, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;

        private VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.statusImage);
        }
    }
}
