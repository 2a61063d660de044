package listeners;

import android.net.Uri;

import java.io.File;

/**
 * What a list of folders or media files reports back to its host.
 */
public interface FolderSelectionListener {

    void onFileHighlighted(int position, File file);

    void onUriChosen(int position, Uri uri);

    void openFileDetails(int position, File file);

    default void onItemSelected(int position, Uri uri) {
    }

    default void onFileDeleted(int position, File file) {
    }
}
