/*
 * Shows a list of audio files, one row per file, with the file name minus its extension, one tag
 * line (artist, else album, else title), and a thumbnail from a Picasso instance that has its own
 * thumbnail request handler. Binding a row reads the file's tags through one shared retriever into
 * the album, artist and title fields, and reads those fields back at once. A row click hands the
 * bind-time position and path uri to the FileActionListener. The more button opens a popup whose
 * share item sends a FileProvider uri through a chooser, and whose delete item asks first, then
 * drops the MediaStore entry and calls onFileDeleted.
 */
package app.music;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import thumbnail.ThumbnailRequestHandler;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {

    /**
     * Used to open the popup menus and delete dialogs for rows.
     */
    private Context context;
    /**
     * Backs every row position. The list the caller passed is held as is, so removeFile changes
     * the caller's list too.
     */
    private ArrayList<File> files;
    /**
     * Album, artist and title are scratch slots that loadMetadata fills and onBindViewHolder
     * reads. Each is null when the file has no such tag.
     */
    private String album;
    private String artist;
    private String title;
    /**
     * One retriever serves all rows, so lookups must not overlap.
     */
    private final MediaMetadataRetriever metadataRetriever;
    /**
     * Requests whose key starts with ThumbnailRequestHandler.SCHEME are served by the handler
     * added in the constructor.
     */
    private final Picasso imageLoader;
    private FileActionListener listener;

    /**
     * Lets the host react to row clicks and to files removed from the MediaStore.
     */
    public interface FileActionListener {
        void onItemClick(int position, Uri path);
        void onFileDeleted(int position, File file);
    }

    /**
     * Finds the row's views once, so rebinding a recycled row does no lookups.
     */
    public static class MusicViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView albumArtistView;
        private ImageView thumbnailView;
        private LinearLayout moreButton;

        private MusicViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTextViewMusicFragment);
            thumbnailView = itemView.findViewById(R.id.imageViewMusic);
            moreButton = itemView.findViewById(R.id.llMore_option_music);
            albumArtistView = itemView.findViewById(R.id.album_artist_Name_TextView);
        }

    }

    public MusicAdapter(Context context, ArrayList<File> files, FileActionListener listener){
        this.context = context;
        this.files = files;
        this.listener = listener;

        metadataRetriever = new MediaMetadataRetriever();
        final ThumbnailRequestHandler thumbnailRequestHandler = new ThumbnailRequestHandler();
        // The loader is built on the application context, not on the context passed in.
        imageLoader = new Picasso.Builder(context.getApplicationContext()).addRequestHandler(thumbnailRequestHandler).build();

    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params come out right.
        final View itemView = inflater.inflate(R.layout.fragment_music_items, parent, false);
        return new MusicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MusicViewHolder holder, final int position) {

        // Position must be below getItemCount(), or get throws.
        File currentFile = files.get(position);
        String name = currentFile.getName();
        String path = String.valueOf(currentFile);
        // The path has no scheme, so String.valueOf(uri) gives the plain file path back as the
        // metadata source.
        Uri uri = Uri.parse(path);

        // The loader key is the scheme, a colon and the file uri's encoded path, so the same file
        // always maps to the same thumbnail entry, and '#', '?' and '%' stay in the name.
        imageLoader.load(ThumbnailRequestHandler.SCHEME + ":" + Uri.fromFile(currentFile).getEncodedPath()).fit().centerCrop().priority(Picasso.Priority.HIGH).into(holder.thumbnailView);

        // A new pool is made for each bind, and only one task is ever given to it.
        ExecutorService executor = Executors.newFixedThreadPool(8);
        try {
            // Metadata is read on a pool thread, and the row waits for it, so the shared retriever
            // reads one file at a time and the fields below hold this row's tags.
            Future<?> lookup = executor.submit(() -> loadMetadata(uri));
            // Shutdown stops new tasks only. The lookup already submitted still runs, and the
            // pool's thread ends after it.
            executor.shutdown();
            // Blocks the binding thread until the tags are read. An exception from setDataSource
            // comes back wrapped in ExecutionException. For example, if artist is null and album
            // is set, the album is shown.
            lookup.get();
            // Falls back from artist to album to title.
            holder.albumArtistView.setText(artist != null ? artist : (album != null ? album : title));
        } catch (IllegalArgumentException | InterruptedException | ExecutionException e) {
            e.printStackTrace();
            // A file whose tags cannot be read shows none, not those of the row bound before.
            holder.albumArtistView.setText(null);
        }

        // Strip the file extension
        holder.titleView.setText(name.replaceFirst("[.][^.]+$", ""));
        // The lambda keeps the position from bind time, not the row's current position.
        holder.itemView.setOnClickListener(view -> notifyItemClicked(position, uri, view));
        holder.moreButton.setOnClickListener(view -> onMoreClicked(holder, currentFile, position, view));
    }

    /**
     * Static, so it can be called without an adapter; the caller picks the menu resource and the
     * anchor.
     */
    public static void showPopupMenu(Context context, int menuResId, LinearLayout anchorView, File currentFile, FileActionListener listener, int position) {
        PopupMenu popupMenu = new PopupMenu(context, anchorView);
        popupMenu.getMenuInflater().inflate(menuResId, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onPopupMenuItemClick(context, currentFile, listener, position, item));
        popupMenu.show();
    }

    /**
     * Returning false tells PopupMenu the click was not consumed. Items other than share and
     * delete do nothing.
     */
    private static boolean onPopupMenuItemClick(Context context, File currentFile, FileActionListener listener, int position, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_media:
                // The authority is the package name plus ".fileprovider", so a package named a.b
                // gives a.b.fileprovider. It must match a FileProvider the app declares, or
                // getUriForFile throws.
                shareMedia(context, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", currentFile));
                break;
            case R.id.delete:
                showDeleteDialog(context, currentFile, listener, position);
                break;
        }
        return false;
    }

    /**
     * extractMetadata returns null for a missing tag. This runs on the pool thread and writes
     * fields that the binding thread reads after get() returns.
     */
    private void loadMetadata(Uri uri) {
        metadataRetriever.setDataSource(String.valueOf(uri));
        album = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
        artist = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        title = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
    }

    private void notifyItemClicked(int position, Uri uri, View view) {
        listener.onItemClick(position, uri);
    }

    private void onMoreClicked(MusicViewHolder holder, File currentFile, int position, View view) {
        showPopupMenu(context, R.menu.list_items_media_menu, holder.moreButton, currentFile, listener, position);
    }

    /**
     * The dialog is dismissed first, then the entry is removed and the listener told, then the
     * toast appears.
     */
    private static void onDeleteConfirmed(Context context, File currentFile, FileActionListener listener, int position, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        deleteMedia(context, currentFile, listener, position);
        Toast.makeText(context, context.getString(R.string.deleted_successfully), Toast.LENGTH_SHORT).show();
    }

    private static void onDeleteCancelled(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * From KitKat on, only the MediaStore audio row whose DATA column equals the absolute path is
     * removed, for example /sdcard/Music/a.mp3. Below KitKat a media-mounted broadcast for the
     * file is sent instead. Both branches call onFileDeleted.
     */
    private static void deleteMedia(Context context, File currentFile, FileActionListener listener, int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Audio.Media.DATA + "= ?", new String[]{currentFile.getAbsolutePath()});
            listener.onFileDeleted(position, currentFile);

        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.fromFile(currentFile)));
            listener.onFileDeleted(position, currentFile);
        }
    }

    /**
     * Sends the audio uri as EXTRA_STREAM along with subject and text, through a chooser so the
     * user picks the target app.
     */
    public static void shareMedia(Context context, Uri path) {
        String shareText = "Media Player" + " with more useful Apps.\n" + "Here you can download the app.";
        String link =
                "https://play.google.com/store/apps/details?id=" + context.getPackageName();

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Media Player");
        intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + link);
        intent.putExtra(Intent.EXTRA_STREAM, path);
        // Lets the chosen app read the content uri, which it otherwise could not open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share with"));
    }

    /**
     * The dialog is cancelable, so back or a tap outside closes it without deleting. Only the
     * positive button removes anything.
     */
    public static void showDeleteDialog(Context context, File currentFile, FileActionListener listener, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
                R.style.AlertDialogCustom));
        builder.setTitle(context.getString(R.string.delete));
        builder.setMessage(context.getString(R.string.are_you_sure));
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(R.string.yes), (dialogInterface, which) -> onDeleteConfirmed(context, currentFile, listener, position, dialogInterface, which));
        builder.setNegativeButton(context.getString(R.string.not_now), (dialogInterface, which) -> onDeleteCancelled(dialogInterface, which));
        builder.create().show();
    }

    /**
     * remove(Object) drops the first entry equal to file; File equality compares paths. Position
     * only tells the view which row to animate.
     */
    public void removeFile(int position, File file) {
        files.remove(file);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Row count follows the list, so it shrinks as soon as removeFile runs.
        return files.size();
    }

}
