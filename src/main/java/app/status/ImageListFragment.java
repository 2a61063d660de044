/*
 * Shows image media items passed in through the fragment arguments as a two-column grid.
 * newInstance stores the list under "IMAGES". onViewCreated reads it back after onCreateView has
 * inflated the layout, so the fragment must be created through newInstance or be given that
 * argument. When the list is null or empty, no adapter is set and the text view shows a not-found
 * message instead.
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

import adapter.ImageAdapter;
import com.norvara.mediaplayer.musicplayer.videoplayer.R;
import decoration.GridSpacingDecoration;
import model.MediaItem;

import java.util.ArrayList;

public class ImageListFragment extends Fragment {

    public ImageListFragment() {}

    public static ImageListFragment newInstance(ArrayList<MediaItem> images) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("IMAGES", images);
        ImageListFragment fragment = new ImageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onStart and onStop only call through to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.fragment_image_status_saver, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        RecyclerView recyclerView = rootView.findViewById(R.id.imageRecyclerView);
        TextView emptyTextView = rootView.findViewById(R.id.noImageFileTextView);
        // Arguments are kept when the fragment is recreated, so the list is read again each time
        // the view is rebuilt.
        ArrayList<MediaItem> list = getArguments().getParcelableArrayList("IMAGES");
        if(list != null && list.size() >0){
            GridLayoutManager gridLayout = new GridLayoutManager(getActivity(),2);
            // Fixed size, a cache of 20 item views and a high-quality drawing cache trade memory
            // for smoother scrolling.
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // The decoration gets the grid spacing dimension in pixels and the same column count,
            // 2, as the layout manager.
            recyclerView.addItemDecoration(new GridSpacingDecoration(
                    getResources().getDimensionPixelSize(R.dimen.photos_grid_spacing),2
            ));
            recyclerView.setLayoutManager(gridLayout);
            // The adapter receives the list together with the hosting activity.
            ImageAdapter adapter = new ImageAdapter(list,getActivity());
            recyclerView.setAdapter(adapter);
        }else {
            emptyTextView.setText(R.string.images_not_found);
        }

    }

}
