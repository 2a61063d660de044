/*
 * Checks the rating prompt opened from the main screen's menu: the offer it shows for high and low
 * star counts, what each button starts, and when the answered flag in Prefs is set or cleared.
 * Each test opens the prompt through rate, which sets the stars on the rating bar. It then taps
 * views and reads back the started intent, the flag and whether the fragment tagged "nps" is still
 * attached. The last test checks that a package-replaced broadcast clears the flag while a boot
 * broadcast leaves it.
 */
package com.norvara.mediaplayer.activity;

import static com.norvara.mediaplayer.activity.MainActivityTest.idle;
import static com.norvara.mediaplayer.activity.MainActivityTest.startMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;
import com.norvara.receiver.SystemEventsReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preferences.Prefs;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

    /**
     * Preference key that records an answer to the prompt; the yes and no buttons set it, and a
     * tap on the rating area does not.
     */
    private static final String FLAG = "key_rate_us_clicked";

    private MainActivity main;
    private View prompt;

    /** Opens the prompt from the main screen's menu and gives it this many stars. */
    private void rate(float stars) {
        main = startMain(true);
        shadowOf(main).clickMenuItem(R.id.action_rate_us);
        idle();
        // The view is read after idle, once the fragment transaction has run and the view exists.
        prompt = prompt().getView();
        ((RatingBar) prompt.findViewById(R.id.ratingBar)).setRating(stars);
    }

    private Fragment prompt() {
        // Returns null once the prompt has been dismissed, which is how tests check that it
        // closed.
        return main.getSupportFragmentManager().findFragmentByTag("nps");
    }

    private void tap(int id) {
        prompt.findViewById(id).performClick();
        // Lets the click's follow-up work, such as dismissing the fragment, run before anything is
        // checked.
        idle();
    }

    private String text(int id) {
        return ((TextView) prompt.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveStarsOffersTheStoreAndYesOpensItSetsTheFlagAndCloses() {
        rate(5);
        assertTrue(text(R.id.feedbackText).contains("review us on playstore"));
        assertEquals("YES, REVIEW NOW", text(R.id.yesButton));
        tap(R.id.yesButton);
        // Yes on five stars starts a view intent on the app's store page, built from the package
        // name.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + main.getPackageName()), store.getData());
        assertTrue(Prefs.getBoolean(FLAG, false));
        assertNull(prompt());
    }

    @Test
    public void onceTheFlagIsSetFiveStarsOnlyThanks() {
        // Set before the prompt opens. With an earlier answer on record, five stars only thanks
        // the user and hides the buttons.
        Prefs.putBoolean(FLAG, true);
        rate(5);
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.thanksText).getVisibility());
        assertEquals(View.INVISIBLE, prompt.findViewById(R.id.buttonContainer).getVisibility());
        assertEquals(View.GONE, prompt.findViewById(R.id.yesButton).getVisibility());
    }

    @Test
    public void twoStarsAsksForFeedbackAndYesSendsTheMail() {
        rate(2);
        assertEquals("YES, GIVE FEEDBACK", text(R.id.yesButton));
        // For a low rating the rating row is hidden while the feedback offer shows.
        assertEquals(View.INVISIBLE, prompt.findViewById(R.id.ratingLayout).getVisibility());
        tap(R.id.yesButton);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"feedback@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback for App: Media Player", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the assertion message, so a failure prints it.
        assertTrue(body, body.contains("Rating: 2,") && body.contains("PackageName:" + main.getPackageName()));
        assertTrue(Prefs.getBoolean(FLAG, false));
        assertNull(prompt());
    }

    @Test
    public void noClosesAndSetsTheFlag() {
        rate(4);
        tap(R.id.noButton);
        assertNull(prompt());
        // The no button starts nothing and only sets the flag.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(Prefs.getBoolean(FLAG, false));
    }

    @Test
    public void aTapOnTheRatingAreaClosesWithoutSettingTheFlag() {
        // Zero stars, then a tap on the rating area, closes the prompt without recording an
        // answer, unlike the yes and no buttons.
        rate(0);
        tap(R.id.ratingLayout);
        assertNull(prompt());
        assertFalse(Prefs.getBoolean(FLAG, false));
    }

    @Test
    public void theAppUpdateClearsTheFlagAndOtherBroadcastsLeaveIt() {
        Prefs.putBoolean(FLAG, true);
        // The receiver is called directly with a boot broadcast, and the flag must survive it.
        new SystemEventsReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(Prefs.getBoolean(FLAG, false));
        // Sent through the application and addressed to this package, so the broadcast reaches the
        // receiver by its registration rather than by a direct call.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        idle();
        // The default here is true, so this passes only if the flag is stored as false, not merely
        // removed.
        assertFalse(Prefs.getBoolean(FLAG, true));
    }
}
