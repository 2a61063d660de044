/*
 * A Picasso RequestHandler. Picasso asks canHandleRequest about each request and calls load for
 * thumbnail-scheme uris. load opens the file at the uri's path with MediaMetadataRetriever and
 * returns its embedded picture if there is one, otherwise a frame of the video.
 */
package thumbnail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

/**
 * Loads the picture of a media file for uris of the form SCHEME + ":" + path: an audio file's
 * embedded picture, or else a frame of the video.
 */
public class ThumbnailRequestHandler extends RequestHandler {

    public static final String SCHEME = "thumbnail";

    @Override
    public boolean canHandleRequest(Request data) {
        return SCHEME.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(request.uri.getPath());
            byte[] picture = retriever.getEmbeddedPicture();
            Bitmap bitmap = picture != null
                    ? BitmapFactory.decodeByteArray(picture, 0, picture.length)
                    : retriever.getFrameAtTime();
            // Neither source gave a bitmap, and throwing makes Picasso report the load as failed.
            if (bitmap == null) {
                throw new IOException("No picture in " + request.uri.getPath());
            }
            return new Result(bitmap, Picasso.LoadedFrom.DISK);
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            retriever.release();
        }
    }
}
