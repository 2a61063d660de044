/*
 * Binds a list of media items to grid cells, loading each item's image uri with Picasso. A tap
 * hands the whole list and the tapped position to MediaViewerActivity, so the viewer can swipe
 * through every item starting from that one.
 */
package adapter;

import android.content.Context;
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

/**
 * A grid cell per picture status; a tap opens the viewer on the list at that picture.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private final ArrayList<MediaItem> items;
    private final Context context;

    public ImageAdapter(ArrayList<MediaItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_status, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // fit() waits until the ImageView is measured and decodes to that size; centerCrop fills
        // the cell and trims the longer side.
        Picasso.with(context).load(items.get(position).getImageUri()).fit().centerCrop().into(holder.image);
        holder.itemView.setOnClickListener(v -> MediaViewerActivity.open(context, items, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        private ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.statusImage);
        }
    }
}
