/*
 * A pair of uri strings, image and other, that can be written to a Parcel; this is how
 * MediaViewerActivity receives its list through an Intent. Either uri may be null.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture or other media file, by its uri, as it travels to the viewer's pages.
 */
public class MediaItem implements Parcelable {

    public String imageUri;
    public String otherUri;

    public MediaItem() {
    }

    private MediaItem(Parcel in) {
        // Reads in the same order writeToParcel writes; swapping either side would put each uri
        // into the other field.
        imageUri = in.readString();
        otherUri = in.readString();
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getVideoUri() {
        return otherUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUri);
        dest.writeString(otherUri);
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
