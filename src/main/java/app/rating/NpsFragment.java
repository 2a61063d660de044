/*
 * Shows a dialog that asks for a star rating and then follows up according to the score. Each
 * rating change picks a RatingState from the whole-star score and a stored preference, and
 * applyState redraws the buttons, feedback text, rating layout and thanks text for that state. A
 * yes or no tap becomes an NpsAction. handleAction records the key_rate_us_clicked preference,
 * runs the action (feedback email, Play Store page, or nothing) and removes the fragment. Tapping
 * the rating layout removes the fragment without recording anything.
 */
package app.rating;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import com.norvara.mediaplayer.musicplayer.videoplayer.R;
import preferences.Prefs;
import util.AppActions;
import util.AppInfo;
import util.Logger;

public class NpsFragment extends DialogFragment implements View.OnClickListener, RatingBar.OnRatingBarChangeListener
{

    /**
     * Last state passed to applyState. onClick reads it to decide what the yes button does. It
     * starts at TAKE_RATING, the same state onViewCreated applies.
     */
    private RatingState currentState = RatingState.TAKE_RATING;
    /**
     * Truncated score from the last non-zero rating change, written into the feedback email body.
     */
    private int selectedRating;

    private TextView titleText;
    private View ratingLayout;
    private RatingBar ratingBar;
    private View buttonContainer;
    private TextView feedbackText;
    private Button yesButton;
    private Button noButton;
    private TextView thanksText;

    public static NpsFragment newInstance()
    {
        return new NpsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nps, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before setStaticTexts and applyState write to them, and the click
        // and rating listeners are attached in the same step.
        bindViews(view);
        setStaticTexts();
        // The initial state is applied in code, so the buttons and feedback text start hidden and
        // the thanks text gone, whatever the layout declares.
        applyState(RatingState.TAKE_RATING);
    }

    private void bindViews(View view)
    {
        titleText = view.findViewById(R.id.titleText);
        ratingLayout = view.findViewById(R.id.ratingLayout);
        ratingBar = view.findViewById(R.id.ratingBar);
        buttonContainer = view.findViewById(R.id.buttonContainer);
        feedbackText = view.findViewById(R.id.feedbackText);
        yesButton = view.findViewById(R.id.yesButton);
        noButton = view.findViewById(R.id.noButton);
        thanksText = view.findViewById(R.id.thanksText);

        // The whole rating layout is a click target, and onClick treats a tap on it as a plain
        // close.
        ratingLayout.setOnClickListener(this);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(this);
    }
    private void setStaticTexts()
    {
        titleText.setText("Liked using our app? Rate your overall experience!");
        thanksText.setText("Thanks for your feedback");
    }
    /**
     * Stores the state before any view changes. Each update method switches over all four states,
     * so every affected view is fully set for the new state.
     */
    private void applyState(RatingState state)
    {
        this.currentState = state;
        updateYesButton(state);
        updateNoButton(state);
        updateFeedbackText(state);
        updateRatingLayout(state);
        updateButtons(state);
        updateThanksText(state);
    }

    /**
     * INVISIBLE rather than GONE keeps the stars' space in the layout while the follow-up question
     * is shown.
     */
    private void updateRatingLayout(RatingState state)
    {
        switch (state)
        {
            case TAKE_RATING:
            case RATING_FILLED_THANKS:
                ratingLayout.setVisibility(View.VISIBLE);
                break;

            case RATING_FILLED_PLAY_STORE:
            case RATING_FILLED_NPS_FEEDBACK:
                ratingLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Empty text in the states without a follow-up question; updateButtons also hides the view
     * there.
     */
    private void updateFeedbackText(RatingState state)
    {
        String text = null;
        switch (state)
        {
            case TAKE_RATING:
            case RATING_FILLED_THANKS:
                text = "";
                break;

            case RATING_FILLED_PLAY_STORE:
                text = "Thanks for letting us know! Why don\u2019t you review us on playstore?";
                break;
            case RATING_FILLED_NPS_FEEDBACK:
                text = "We\u2019re sorry to hear that! Why don\u2019t you give us your feedback?";
                break;
        }
        feedbackText.setText(text);

    }
    private void updateNoButton(RatingState state)
    {
        String text;
        switch (state)
        {
            case TAKE_RATING:
            case RATING_FILLED_THANKS:
                text = "";
                break;

            case RATING_FILLED_PLAY_STORE:
            case RATING_FILLED_NPS_FEEDBACK:
                text = "NO, THANKS";
                break;
            default:
                text = null;
        }
        noButton.setText(text);
    }
    /**
     * Only the two follow-up states get a yes label, and each gets a different one. The other
     * states get empty text because the button is GONE there.
     */
    private void updateYesButton(RatingState state)
    {
        String text = null;
        switch (state)
        {
            case TAKE_RATING:
            case RATING_FILLED_THANKS:
                text = "";
                break;

            case RATING_FILLED_PLAY_STORE:
                text = "YES, REVIEW NOW";
                break;
            case RATING_FILLED_NPS_FEEDBACK:
                text = "YES, GIVE FEEDBACK";
                break;
        }
        yesButton.setText(text);

    }

    /**
     * Visible only in RATING_FILLED_THANKS, which a rating above 3 reaches once
     * key_rate_us_clicked is set.
     */
    private void updateThanksText(RatingState state)
    {
        switch (state)
        {
            case TAKE_RATING:
            case RATING_FILLED_PLAY_STORE:
            case RATING_FILLED_NPS_FEEDBACK:
                thanksText.setVisibility(View.GONE);
                break;

            case RATING_FILLED_THANKS:
                thanksText.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Shows the button row and feedback text only in the two follow-up states. When hidden, the
     * container becomes INVISIBLE and keeps its space, while its children become GONE.
     */
    private void updateButtons(RatingState state)
    {
        boolean show;
        switch (state)
        {
            case RATING_FILLED_PLAY_STORE:
            case RATING_FILLED_NPS_FEEDBACK:
                show = true;
                break;
            default:
                show = false;
                break;
        }

        if (show)
        {
            buttonContainer.setVisibility(View.VISIBLE);
            feedbackText.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.VISIBLE);
            noButton.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonContainer.setVisibility(View.INVISIBLE);
            feedbackText.setVisibility(View.GONE);
            yesButton.setVisibility(View.GONE);
            noButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v)
    {
        // This path skips handleAction, so key_rate_us_clicked stays unset, and a later rating
        // above 3 still leads to the Play Store state.
        if (v == ratingLayout)
            dismissFragment();
        else
            {
                // Any other view returns early, so handleAction runs only for the no and yes
                // buttons.
                NpsAction action = null;
                if (v == noButton)
                    action = NpsAction.DISMISS;
                else if (v == yesButton)
                {
                    // In the feedback state the action runs here. The Play Store check below then
                    // fails and the method returns, so handleAction is not called a second time.
                    if (currentState == RatingState.RATING_FILLED_NPS_FEEDBACK)
                        handleAction(NpsAction.OPEN_FEEDBACK);
                    if (currentState == RatingState.RATING_FILLED_PLAY_STORE)
                        action = NpsAction.OPEN_PLAY_STORE;
                    else
                        return;
                }
                else
                    return;

                handleAction(action);
            }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        // The cast truncates: 3.5 stars gives 3. A rating of 0.5 passes the zero check with r = 0
        // and leads to the feedback state. A rating of exactly 0 keeps the current state.
        int r = (int) rating;
        if (rating == 0)
            return;
        else
        {
            // Kept for sendFeedbackEmail, which may run later from a yes click.
            selectedRating = r;
            RatingState ratingState = getStateForRating(r);
            applyState(ratingState);
        }
    }
    /**
     * Example: 4 stars with key_rate_us_clicked unset gives RATING_FILLED_PLAY_STORE, and 4 stars
     * once it is set gives RATING_FILLED_THANKS. A score of 3 or less always gives
     * RATING_FILLED_NPS_FEEDBACK.
     */
    private RatingState getStateForRating(int rating)
    {
        boolean reviewPopupClicked = Prefs.getBoolean("key_rate_us_clicked", false);
        if (rating > 3 && !reviewPopupClicked)
            return RatingState.RATING_FILLED_PLAY_STORE;
        else if (rating > 3)
            return RatingState.RATING_FILLED_THANKS;
        else
            return RatingState.RATING_FILLED_NPS_FEEDBACK;
    }

    /**
     * Removes this fragment through the host activity's fragment manager. Nothing happens when the
     * fragment has no activity, and an exception from the transaction is logged, not thrown.
     */
    private void dismissFragment()
    {
        try
        {
            FragmentActivity activity = getActivity();
            if (activity != null)
            {
                activity.getSupportFragmentManager().beginTransaction().remove(NpsFragment.this).commit();
            }
        }
        catch (Exception e)
        {
            Logger.error("NpsFragment", "Error in closing NpsFragment", e);
        }
    }
    private enum NpsAction
    {
        DISMISS,
        OPEN_PLAY_STORE,
        OPEN_FEEDBACK
    }

    /**
     * The preference is set before the switch, so each of the three actions, DISMISS included,
     * marks the prompt as answered. That flag turns later ratings above 3 into the thanks state.
     * Each case then reaches dismissFragment.
     */
    private void handleAction(NpsAction action)
    {
        Prefs.putBoolean("key_rate_us_clicked", true);
        switch (action)
        {
            case OPEN_FEEDBACK:
                sendFeedbackEmail(selectedRating);
                break;

            case OPEN_PLAY_STORE:
                openPlayStore();
                break;

            case DISMISS:
                break;
            default:
                return;
        }
        dismissFragment();
    }
    /**
     * The mail body opens with several blank lines, then the rating, device info and package name.
     * Nothing is sent when the fragment has no activity.
     */
    private void sendFeedbackEmail(int rating)
    {

        Activity activity = getActivity();
        if (activity != null)
        {
            final String to = "feedback@app.example";
            final String subject = "Feedback for App: " + AppInfo.getAppName(activity);
            final String message = "\n\n\n\n\nRating: " + rating + ",\n" +
                    AppInfo.getDeviceInfo() + ",\n" +
                    "PackageName:" + activity.getPackageName() + "\n";

            AppActions.sendEmail(activity, to, subject, message);
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private void openPlayStore()
    {
        FragmentActivity activity = getActivity();
        if (activity != null)
            AppActions.openPlayStore(activity);
    }

    /**
     * TAKE_RATING and RATING_FILLED_THANKS show the stars without buttons, the thanks state adding
     * its text. The NPS feedback and Play Store states hide the stars and show a question with yes
     * and no buttons.
     */
    private enum RatingState
    {
        TAKE_RATING,
        RATING_FILLED_NPS_FEEDBACK,
        RATING_FILLED_PLAY_STORE,
        RATING_FILLED_THANKS
    }

}
