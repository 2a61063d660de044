/*
 * Provides per-video actions for a list item: blocking lookups of a video's duration and height
 * through MediaMetadataRetriever, and a popup menu that leads to sharing or to a confirmed delete.
 * Each lookup runs on a new executor and stores its text in a static field, which the caller reads
 * once awaitLookup has waited for the task, so all callers share those fields. A menu choice goes
 * from onMenuItemClick to showDeleteDialog, then onDeleteConfirmed and deleteMedia, which reports
 * back through FolderSelectionListener.
 */
package app.media;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import listeners.FolderSelectionListener;

public class MediaFileActions {


    /**
     * Written by loadDuration on a pool thread and read by getDuration after the wait; it holds
     * the last written value between calls.
     */
    private static String duration;
    /**
     * Height text from loadResolution, read by getResolution; null means no readable height.
     */
    private static String resolution;

    // Returns this file's value; the lookup runs on a pool thread, which the call waits for.
    public static String getDuration(Context context, Uri uri) {
        // Each call starts its own single-thread executor and shuts it down once the lookup is
        // handed over, so its thread ends with the lookup.
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        awaitLookup(executor, executor.submit(() -> loadDuration(uri)));

        // Falls back to the calculating text while no lookup has stored a duration.
        if (duration != null) {
            return duration;
        } else {
            return context.getString(R.string.calculating);
        }
    }

    /**
     * Shutting down first still lets the submitted lookup finish. get() then blocks the calling
     * thread until it does, and an interrupt or a failed lookup is only logged, so the caller
     * reads whatever the static field holds.
     */
    private static void awaitLookup(ScheduledExecutorService executor, Future<?> lookup) {
        executor.shutdown();
        try {
            lookup.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }

    public static void showPopupMenu(Context context, int menuRes, LinearLayout mediaPopup, File file, FolderSelectionListener folderSelectionListener, int position) {
        PopupMenu popupMenu = new PopupMenu(context, mediaPopup);
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        // The listener captures file and position, so the chosen action applies to the item that
        // opened the menu.
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClick(context, file, folderSelectionListener, position, item));
        popupMenu.show();
    }

    private static void loadDuration(Uri videoPath) {
        long duration = 0;
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(String.valueOf(videoPath));
            // The duration metadata is milliseconds as text; after a caught failure the value
            // stays 0 and the result becomes 00:00.
            duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mediaMetadataRetriever.release();
        } catch (IllegalArgumentException | IOException e) {
            e.printStackTrace();
        }

        // Each unit is the remainder left by the larger one: 3725000 ms gives 1 hour, 62 - 60 = 2
        // minutes and 3725 - 3720 = 5 seconds.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration));
        long hours = TimeUnit.MILLISECONDS.toHours(duration);

        // Hours appear only when nonzero, so 3725000 ms formats as 01:02:05 and 125000 ms as
        // 02:05.
        if (hours > 0) {
            MediaFileActions.duration = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            MediaFileActions.duration = String.format("%02d:%02d", minutes, seconds);
        }

    }

    private static boolean onMenuItemClick(Context context, File file, FolderSelectionListener folderSelectionListener, int position, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                showDeleteDialog(context, file, folderSelectionListener, position);
                break;
            case R.id.share_media:
                // Sharing needs a content URI from FileProvider, with the authority built from the
                // package name plus .fileprovider.
                shareMedia(context, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
                break;
        }
        // Returning false reports the click to the popup menu as not consumed.
        return false;
    }

    private static void onDeleteConfirmed(Context context, File file, FolderSelectionListener folderSelectionListener, int position, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        deleteMedia(context, file, folderSelectionListener, position);
        Toast.makeText(context, context.getString(R.string.deleted_successfully), Toast.LENGTH_SHORT).show();
    }

    private static void onDeleteCancelled(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private static void loadResolution(Uri videoPath) {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(String.valueOf(videoPath));
            // Only the frame height is read, which getResolution shows as text such as 1080p.
            resolution = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            mediaMetadataRetriever.release();
        } catch (IllegalArgumentException | IOException e) {
            e.printStackTrace();
            // Not the previous file's height: an unreadable file shows the calculating text.
            resolution = null;
        }
    }

    private static void deleteMedia(Context context, File file, FolderSelectionListener folderSelectionListener, int position) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ContentResolver contentResolver = context.getContentResolver();
            // Removes the video rows whose stored path equals this file's absolute path; the
            // returned row count is not used.
            contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "= ?", new String[]{file.getAbsolutePath()});
        } else {
            // Older releases get a media-mounted broadcast for the file instead of a MediaStore
            // delete.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file)));

        }
        // The listener is told in both branches, with the position the menu was opened for.
        folderSelectionListener.onFileDeleted(position, file);

    }

    private static void shareMedia(Context context, Uri videoUri) {
        String subject = "Media Player";
        String shareBody = subject + " with more useful Apps." + "\n" + "Here you can download the app.";
        String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "\n" + link);
        // The read grant lets the receiving app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    private static void showDeleteDialog(Context context, File file, FolderSelectionListener folderSelectionListener, int position) {
        // Wrapping the context applies the custom dialog style to the builder.
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.AlertDialogCustom);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
        alertDialogBuilder.setTitle(context.getString(R.string.delete));
        alertDialogBuilder.setMessage(context.getString(R.string.are_you_sure));
        alertDialogBuilder.setCancelable(true);
        // The delete runs only from the positive button; the negative button or cancelling just
        // closes the dialog.
        alertDialogBuilder.setPositiveButton(context.getString(R.string.yes), (dialogInterface, which) -> onDeleteConfirmed(context, file, folderSelectionListener, position, dialogInterface, which));
        alertDialogBuilder.setNegativeButton(context.getString(R.string.not_now), (dialogInterface, which) -> onDeleteCancelled(dialogInterface, which));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public static String getResolution(Context context, Uri uri) {
        // Same blocking flow as getDuration, with one lookup submitted to this pool.
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(8);
        awaitLookup(executor, executor.submit(() -> loadResolution(uri)));

        // The height gets a p suffix, so 720 becomes 720p.
        if (resolution != null)
            return resolution + "p";
        else
            return context.getString(R.string.calculating);
    }
}
