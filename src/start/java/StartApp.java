/*
 * Runs under the Robolectric test runner so the whole app can be launched and looked at on the
 * JVM. The order of steps matters: the media folder is copied and the permission is granted before
 * the activity is built, so both are in place when MainActivity starts. The main looper is then
 * drained, so work posted during setup has run before the view tree is read. The decor view is
 * walked depth first for its visible text and then drawn into an ARGB bitmap that is saved as PNG.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvara.mediaplayer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the app: MainActivity under Robolectric, the app's host here. A folder named by the
 * system property media.dir is first laid into the device's external storage, and storage access
 * is granted as a user would at the prompt. Prints the texts that the screen shows and writes a
 * screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        // An empty default means nothing is copied. The folder lands at the storage root under its
        // own last name, so media.dir=/x/Videos becomes Videos there.
        String mediaDir = System.getProperty("media.dir", "");
        if (!mediaDir.isEmpty()) {
            File source = new File(mediaDir).getAbsoluteFile();
            // A file that already exists at the destination is overwritten. A directory there is
            // merged into rather than replaced.
            copy(source, new File(Environment.getExternalStorageDirectory(), source.getName()));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks that setup posted to the paused main looper, so lists and other deferred
        // UI are built before they are printed.
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        System.out.println("== The screen shows:");
        print(screen);
        // The bitmap is sized to the laid-out decor view. The configured w360dp-h640dp at hdpi
        // (1.5 px per dp) makes the screen 540x960 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/screenshot.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: " + png);
    }

    /**
     * Walks the tree depth first in child order. A view that is not VISIBLE cuts off its whole
     * subtree, and a TextView with empty text prints nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    /**
     * Recursive copy: directories are created as needed, and the result of mkdirs is not checked.
     * listFiles returns null on an I/O error, and the loop guard treats that as an empty folder.
     */
    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            File[] children = from.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                copy(children[i], new File(to, children[i].getName()));
            }
        } else {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
