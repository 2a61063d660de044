/*
 * Shows video media items passed in through the fragment arguments as a two-column grid.
 * newInstance stores the list under "VIDEO", and onViewCreated reads it back after onCreateView
 * has inflated the layout. When the list is null or empty, no adapter is set and the stored text
 * view shows a not-found message.
 */
package app.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.VideoAdapter;
import com.norvara.mediaplayer.musicplayer.videoplayer.R;
import decoration.GridSpacingDecoration;
import model.MediaItem;

import java.util.ArrayList;

public class VideoListFragment extends Fragment {

    /**
     * Set in onViewCreated; it is only written to when there are no videos to list.
     */
    private TextView emptyTextView;

    public VideoListFragment() {}

    public static VideoListFragment newInstance(ArrayList<MediaItem> videos) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("VIDEO", videos);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
                R.layout.fragment_video_status_saver, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        RecyclerView recyclerView = rootView.findViewById(R.id.videoRecyclerView);
        emptyTextView = rootView.findViewById(R.id.noVideoFileTextView);
        // The list is read from the arguments each time the view is rebuilt, so it also comes back
        // after the fragment is recreated.
        ArrayList<MediaItem> list = getArguments().getParcelableArrayList("VIDEO");
        if(list != null && list.size() >0){
            GridLayoutManager gridLayout = new GridLayoutManager(getActivity(),2);
            // Fixed size, a cache of 20 item views and a high-quality drawing cache trade memory
            // for smoother scrolling.
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // The same spacing dimension and column count, 2, as the layout manager are passed to
            // the decoration.
            recyclerView.addItemDecoration(new GridSpacingDecoration(
                    getResources().getDimensionPixelSize(R.dimen.photos_grid_spacing),2
            ));

            recyclerView.setLayoutManager(gridLayout);
            // Note the argument order here: activity first, then list, unlike the image adapter.
            VideoAdapter videoAdapter = new VideoAdapter(getActivity(),list);
            recyclerView.setAdapter(videoAdapter);
        }else {
            emptyTextView.setText(R.string.videos_not_found);
        }

    }


}
