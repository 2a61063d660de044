/*
 * Checks a touch listener that drags a view sideways and, on a long enough drag or a fast fling,
 * dismisses it through a callback. Setup lays out a 400 by 100 view in a frame, so width-based
 * thresholds have a real width. It builds the listener with a callback whose canDismiss answer
 * each test can change and whose onDismiss records the token. Tests feed synthetic motion events,
 * then run the main looper for two seconds so that animations finish.
 */
package welvadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissTouchListenerTest {

    /**
     * Passed to the listener and expected back in onDismiss, which shows the callback receives the
     * listener's own token.
     */
    private final Object token = new Object();
    private final List<Object> dismissed = new ArrayList<>();
    /**
     * Read on each canDismiss call, so a test can turn dismissal off before its gesture.
     */
    private boolean canDismiss = true;
    private View view;
    private SwipeDismissTouchListener listener;

    @Before
    public void setUp() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        view = new View(RuntimeEnvironment.getApplication());
        // A width of 400 puts half the width at 200, the line the first test crosses.
        parent.addView(view, new FrameLayout.LayoutParams(400, 100));
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 100);
        listener = new SwipeDismissTouchListener(view, token, new SwipeDismissTouchListener.DismissCallback() {
            @Override
            public boolean canDismiss(Object t) {
                return canDismiss;
            }

            @Override
            public void onDismiss(View v, Object t) {
                assertSame(view, v);
                dismissed.add(t);
            }
        });
    }

    private boolean touch(int action, float x, long time) {
        // The y stays at 50, mid-height; only x and event time vary.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, 50, 0);
        boolean handled = listener.onTouch(view, event);
        event.recycle();
        return handled;
    }

    /** A slow drag from x 10 to toX, released there. */
    private void drag(float toX) {
        touch(MotionEvent.ACTION_DOWN, 10, 0);
        // Spread over 1.5 s so velocity stays low and only the distance decides.
        touch(MotionEvent.ACTION_MOVE, (10 + toX) / 2, 500);
        touch(MotionEvent.ACTION_MOVE, toX, 1000);
        touch(MotionEvent.ACTION_UP, toX, 1500);
    }

    private static void animate() {
        // Two seconds of looper time let the dismiss and restore animations run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aSwipePastHalfTheWidthDismissesThenRestoresTheView() {
        touch(MotionEvent.ACTION_DOWN, 10, 0);
        // A move of 250 px, past half of 400; the view follows the finger and fades.
        assertTrue(touch(MotionEvent.ACTION_MOVE, 260, 500));
        assertTrue(view.getTranslationX() > 200);
        assertTrue(view.getAlpha() < 0.5f);
        touch(MotionEvent.ACTION_UP, 260, 1000);
        animate();
        assertEquals(List.of(token), dismissed);
        assertEquals(1f, view.getAlpha(), 0f);
        assertEquals(0f, view.getTranslationX(), 0f);
        // After the dismiss, the height is back at 100, and the alpha and translation are reset.
        assertEquals(100, view.getLayoutParams().height);
    }

    @Test
    public void aFlingDismissesEvenAShortDrag() {
        long start = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 10, start);
        touch(MotionEvent.ACTION_MOVE, 60, start + 20);
        touch(MotionEvent.ACTION_MOVE, 110, start + 40);
        // 140 px in 60 ms is a fast fling, though 140 is less than half the width.
        touch(MotionEvent.ACTION_UP, 150, start + 60);
        animate();
        assertEquals(List.of(token), dismissed);
    }

    @Test
    public void aShortDragAnimatesBack() {
        // A 50 px drag, well below the 200 px half width and too slow to fling.
        drag(60);
        animate();
        assertTrue(dismissed.isEmpty());
        assertEquals(0f, view.getTranslationX(), 0f);
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void theGestureIsIgnoredWhenTheViewCannotBeDismissed() {
        canDismiss = false;
        touch(MotionEvent.ACTION_DOWN, 10, 0);
        // With canDismiss false, the move is not consumed and the view is not moved.
        assertFalse(touch(MotionEvent.ACTION_MOVE, 300, 500));
        touch(MotionEvent.ACTION_UP, 300, 1000);
        animate();
        assertTrue(dismissed.isEmpty());
        assertEquals(0f, view.getTranslationX(), 0f);
    }
}
