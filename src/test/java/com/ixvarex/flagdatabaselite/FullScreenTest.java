/*
 * Opens the full-screen pager by clicking the third list row, as a user would, then checks the
 * page shown, its name and loaded HTML. It also checks that moving away drops far pages from
 * mPageReferenceMap and that a single tap hides or shows the name on every live page.
 * showFullScreenText is static and outlives each test, so setup sets it back to true first.
 */
package com.ixvarex.flagdatabaselite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {

    private MainFullScreenActivity fullScreen;

    @Before
    public void openFromList() {
        MainActivity.showFullScreenText = true;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(android.R.id.list);
        // Row 2 is Guyana in the initial by-name order.
        list.performItemClick(list.getChildAt(2), 2, list.getAdapter().getItemId(2));

        // Robolectric records the intent instead of starting it, and the activity is then built
        // from it so EXTRA_POSITION carries over.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainFullScreenActivity.class.getName(), started.getComponent().getClassName());
        fullScreen = Robolectric.buildActivity(MainFullScreenActivity.class, started).setup().get();
    }

    private void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form one tap. Idling past the double-tap
        // timeout lets any handler that waits for a second tap confirm a single one.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    @Test
    public void rowOpensItsFlagFullScreenAndSwipesToTheNext() {
        ViewPager pager = fullScreen.findViewById(R.id.my_pager);
        assertEquals(2, pager.getCurrentItem());
        BrowserFragment page = fullScreen.mPageReferenceMap.get(2);
        assertEquals("Guyana", page.textview.getText().toString());
        assertEquals(View.VISIBLE, page.textview.getVisibility());
        // The page's HTML must name the flag's hi-res asset file.
        assertTrue(shadowOf(page.browser).getLastLoadDataWithBaseURL().data.contains("flag_of_guyana.png"));

        // A jump to 3 keeps only pages 2 to 4 under ViewPager's default off-screen limit of one,
        // so page 0 is destroyed and leaves the map.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jamaica", fullScreen.mPageReferenceMap.get(3).textview.getText().toString());
        assertFalse(fullScreen.mPageReferenceMap.containsKey(0));
    }

    @Test
    public void singleTapTogglesTheNameOnEveryPage() {
        tap(fullScreen.mPageReferenceMap.get(2).browser);
        assertFalse(MainActivity.showFullScreenText);
        for (BrowserFragment page : fullScreen.mPageReferenceMap.values()) {
            assertEquals(View.INVISIBLE, page.textview.getVisibility());
        }

        ViewPager pager = fullScreen.findViewById(R.id.my_pager);
        // Page 6 is created only after the tap, yet starts hidden because each new page reads the
        // static flag.
        pager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, fullScreen.mPageReferenceMap.get(6).textview.getVisibility());

        // A second tap on another page turns the name back on for every live page.
        tap(fullScreen.mPageReferenceMap.get(5).browser);
        for (BrowserFragment page : fullScreen.mPageReferenceMap.values()) {
            assertEquals(View.VISIBLE, page.textview.getVisibility());
        }
    }
}
