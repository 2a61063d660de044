/*
 * Shows a single image media item in a page, with the item passed in under "IMAGEDATA" and its
 * index under "POSITION". onCreateView parses the item's image URI and sets it on the ImageView
 * directly. It then has Picasso load the same URI into that view, fitted and center-cropped.
 */
package app.status;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;
import com.squareup.picasso.Picasso;
import model.MediaItem;

public class ImageViewerFragment extends Fragment {

    /**
     * Holds the URI parsed in onCreateView.
     */
    private Uri imageUri;

    public ImageViewerFragment() {}

    public static Fragment newInstance(int index, final MediaItem images) {
        Fragment fragment = new ImageViewerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("IMAGEDATA", images);
        bundle.putInt("POSITION", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_image_viewpager, container, false);
        ImageView imageView = rootView.findViewById(R.id.imageDisplayViewPager);
        // Without arguments, the inflated view is returned with no image set.
        if (getArguments() != null) {
            MediaItem item = getArguments().getParcelable("IMAGEDATA");
            imageUri = Uri.parse(item.getImageUri());
            imageView.setImageURI(imageUri);
            Picasso.with(getActivity()).load(imageUri).fit().centerCrop().into(imageView);
        }
        return rootView;
    }

}
