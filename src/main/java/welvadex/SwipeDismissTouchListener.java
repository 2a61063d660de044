/*
 * Turns horizontal drags on one view into a swipe-to-dismiss gesture. The view follows the finger
 * and fades, then either slides back or slides off, shrinks to height 1 and reports through
 * DismissCallback.onDismiss. onTouch drives the gesture: ACTION_DOWN starts a VelocityTracker only
 * when canDismiss allows it, ACTION_MOVE decides whether a swipe has begun and moves the view, and
 * ACTION_UP or ACTION_CANCEL picks the end animation and resets the gesture state. Movement and
 * fading go through the protected getTranslation, setTranslationValue and setAlphaValue, so a
 * subclass can redirect them. The view's width is read on the first touches because it is known
 * only after layout.
 */
package welvadex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A {@link View.OnTouchListener} that makes any {@link View} dismissable when
 * the user swipes (drags her finger) horizontally across the view.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {


    // Cached ViewConfiguration and system-wide constant values
    private int minFlingVelocity;
    /**
     * The upper bound on fling speed, in pixels per second as computed on ACTION_UP.
     */
    private int maxFlingVelocity;
    private long animationDuration;

    // Transient properties
    private float downX;
    private float downY;
    /**
     * Becomes true once the current gesture has passed the slop horizontally; only then does the
     * listener move the view and consume events.
     */
    private boolean swiping;
    /**
     * The signed touch slop in the drag direction; it is subtracted from the drag so the view
     * starts moving from where the slop was crossed.
     */
    private int swipingSlop;
    private VelocityTracker velocityTracker;
    /**
     * The current horizontal drag distance, added to each incoming event's x; it is 0 outside a
     * swipe.
     */
    private float translationOffset;

    private View view;
    private Object token;
    private DismissCallback callback;
    private int viewWidth = 1; // 1 and not 0 to prevent dividing by zero
    /**
     * The distance in pixels a drag must exceed before it counts as a swipe.
     */
    private int touchSlop;

    /**
     * The callback interface used by {@link SwipeDismissTouchListener} to inform its client
     * about a successful dismissal of the view for which it was created.
     */
    public interface DismissCallback {
        /**
         * Called to determine whether the given view can be dismissed.
         */
        boolean canDismiss(Object token);

        /**
         * Called when the user has indicated they she would like to dismiss the view.
         *
         * @param view  The originating {@link View} to be dismissed.
         * @param token The optional token passed to this object's constructor.
         */
        void onDismiss(View view, Object token);
    }

    /**
     * Constructs a new swipe-to-dismiss touch listener for the given view.
     *
     * @param view     The view to make dismissable.
     * @param token    An optional token/cookie object to be passed through to the callback.
     * @param callback The callback to trigger when the user has indicated that she would like to
     *                 dismiss this view.
     */
    public SwipeDismissTouchListener(View view, Object token, DismissCallback callback) {
        // The minimum fling speed is the platform value times 16, so only fast flicks dismiss a
        // view that was dragged less than half its width.
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callback = callback;
    }

    /**
     * Animates a fraction from 0 to 1 and moves both properties linearly from their starting
     * values. For example, going from translation 120 and alpha 0.6 to 0 and 1, halfway gives 60
     * and 0.8.
     */
    private void animateTo(float value, float alpha, AnimatorListenerAdapter animatorListener) {
        final float startTranslation = getTranslation();
        final float deltaTranslation = value - startTranslation;
        final float startAlpha = view.getAlpha();
        final float deltaAlpha = alpha - startAlpha;

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(animationDuration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();

                float newTranslation = startTranslation + fraction * deltaTranslation;
                float newAlpha = startAlpha + fraction * deltaAlpha;

                setTranslationValue(newTranslation);
                setAlphaValue(newAlpha);
            }
        });
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        animator.start();
    }

    /**
     * Shrinks the height to 1 rather than 0, then calls onDismiss and puts alpha, translation and
     * height back; the restore calls the View directly, not the protected setters.
     */
    private void collapseAndRemove() {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int originalHeight = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animationDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onDismiss runs while the view is still collapsed and transparent, before it is
                // restored.
                callback.onDismiss(view, token);
                view.setAlpha(1f);
                view.setTranslationX(0);
                lp.height = originalHeight;
                view.setLayoutParams(lp);
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.height = (Integer) valueAnimator.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        animator.start();
    }

    protected float getTranslation() {
        return view.getTranslationX();
    }

    protected void setAlphaValue(float value) {
        view.setAlpha(value);
    }

    protected void setTranslationValue(float value) {
        view.setTranslationX(value);
    }

    protected void animateBack() {
        animateTo(0, 1f, null);
    }

    /**
     * Slides the view a full width toward the swipe side while fading it to 0, then collapses it.
     */
    protected void animateDismiss(boolean dismissRight) {
        animateTo(dismissRight ? viewWidth : -viewWidth, 0f, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                collapseAndRemove();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Adds the current drag distance to the event's x, offsetting for the view having been
        // translated by that much.
        motionEvent.offsetLocation(translationOffset, 0);
        // Width is 0 before layout, so any value below 2, including the initial 1, is read again;
        // dismissal distances use the real width once it is known.
        if (viewWidth < 2) {
            viewWidth = this.view.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = motionEvent.getRawX();
                downY = motionEvent.getRawY();
                // Without a tracker, every later event of this gesture returns early, so the view
                // is never swiped.
                if (callback.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(motionEvent);

                }
                // Returning false lets the view handle the down itself, for example for clicks.
                return false;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    return false;
                }

                float deltaX = motionEvent.getRawX() - downX;
                velocityTracker.addMovement(motionEvent);
                // Velocities are in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float velocityY = velocityTracker.getYVelocity();
                float absVelocityY = Math.abs(velocityY);
                boolean dismiss = false;
                boolean dismissRight = false;
                // Uses the integer half width: with width 400, a 250 px drag dismisses to the
                // right and a -150 px drag does not.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                        && absVelocityY < absVelocityX && swiping) {
                    // dismiss only if flinging in the same direction as dragging

                    dismiss = (velocityX < 0) == (deltaX < 0);
                    // The direction follows the fling, which agrees with the drag whenever dismiss
                    // is true.
                    dismissRight = velocityX > 0;
                }
                if (dismiss) {
                    animateDismiss(dismissRight);
                } else if (swiping) {
                    animateBack();
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                // cleanup the state
                velocityTracker = null;
                translationOffset = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                return false;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    return false;
                }

                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downX;
                float deltaY = motionEvent.getRawY() - downY;
                // The drag must pass the slop and be less than half as tall as it is wide; for
                // example, with slop 8 and dx 20, dy 9 starts a swipe and dy 10 does not. The
                // check repeats on every move.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    swipingSlop = deltaX > 0 ? touchSlop : -touchSlop;
                    // Stops parents such as scrolling lists from taking over the gesture.
                    this.view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    // Keeps the pointer index bits of the move, so the cancel refers to the same
                    // pointer.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (motionEvent.getActionIndex()
                                    << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    this.view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (swiping) {
                    translationOffset = deltaX;
                    // Subtracting the signed slop starts the view at 0 where the swipe began; for
                    // example, dx 20 with slop 8 moves it 12.
                    setTranslationValue(deltaX - swipingSlop);
                    // Fades linearly to transparent at half the width: with width 400, dx 100
                    // gives alpha 0.5, and dx 200 or more gives 0.
                    setAlphaValue(Math.max(0f, Math.min(1f,
                            1f - 2f * Math.abs(deltaX) / viewWidth)));
                    // Consuming the move keeps it from the view while swiping.
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    return false;
                }
                // Unlike ACTION_UP, a cancel animates back even when no swipe began, returning any
                // partial translation and fade to rest.
                animateBack();
                velocityTracker.recycle();

                // cleanup the state
                velocityTracker = null;
                translationOffset = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                return false;
            }
        }
        return false;
    }
}
