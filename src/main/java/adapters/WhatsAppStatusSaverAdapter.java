/*
 * Supplies a two-page pager. Page 0 is an ImageListFragment built from the image items and page 1
 * a VideoListFragment built from the other items, each with a matching title. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.status.ImageListFragment;
import app.status.VideoListFragment;
import model.MediaItem;

/**
 * The status saver's two pages: the image statuses and the other ones.
 */
public class WhatsAppStatusSaverAdapter extends FragmentPagerAdapter {

    private final ArrayList<MediaItem> images;
    private final ArrayList<MediaItem> others;

    public WhatsAppStatusSaverAdapter(FragmentManager fragmentManager, ArrayList<MediaItem> images, ArrayList<MediaItem> others) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.images = images;
        this.others = others;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the video page; with a count of 2, that means only
        // position 1.
        return position == 0 ? ImageListFragment.newInstance(images) : VideoListFragment.newInstance(others);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Images" : "Videos";
    }
}
