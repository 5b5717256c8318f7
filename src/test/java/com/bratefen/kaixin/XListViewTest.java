/*
 * Drives the home list's pull and footer gestures with touch events and judges each one by the
 * adapter's row count. A pull up at the bottom or a footer tap must append page two, and the
 * footer's progress bar must show during the load and hide after it. A short pull down must leave
 * the rows alone, while a long one must reload page one. Each test starts from the page that
 * showPageOne sets up.
 */
package com.bratefen.kaixin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pull gestures sent as MotionEvents to the home list, each seen through the home feed's rows. */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {
    private MainActivity activity;
    private ListView list;

    @Before
    public void showPageOne() throws Exception {
        activity = Feeds.launch(MainActivity.class);
        list = activity.findViewById(R.id.list_view);
    }

    /**
     * Selecting the second-to-last position and idling the main looper lets layout run; then the
     * last position must be on screen, e.g. with 6 positions, selection 4 and last visible 5.
     */
    private void scrollToBottom() {
        list.setSelection(list.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list.getCount() - 1, list.getLastVisiblePosition());
    }

    @Test
    public void pullUpAtTheBottomAppendsPageTwo() throws Exception {
        scrollToBottom();
        // Starts 10 px above the list's bottom edge and drags 200 px upward.
        int bottom = list.getHeight() - 10;
        Feeds.drag(list, bottom, bottom - 200);
        Feeds.pullDelay();
        Feeds.waitFor(() -> Feeds.rows(list).getCount() == 4);
    }

    @Test
    public void footerTapAppendsPageTwo() throws Exception {
        scrollToBottom();
        View footer = Feeds.footer(list);
        // The vertical middle of the footer, so both events land on it; a down and an up at one
        // point 50 ms apart form a tap.
        float y = footer.getTop() + footer.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y, 0));
        // Runs the click that the touch events posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The progress bar must be visible while page two loads and gone once its row has arrived.
        assertEquals(View.VISIBLE, list.findViewById(R.id.xlistview_footer_progressbar).getVisibility());
        Feeds.pullDelay();
        Feeds.waitFor(() -> Feeds.rows(list).getCount() == 4);
        assertEquals(View.GONE, list.findViewById(R.id.xlistview_footer_progressbar).getVisibility());
    }

    @Test
    public void pullDownPastTheHeaderReloadsPageOneAndAShortPullDoesNot() throws Exception {
        // Loading page two first gives four rows, so a reload shows up as a drop back to three.
        Feeds.footer(list).performClick();
        Feeds.pullDelay();
        Feeds.waitFor(() -> Feeds.rows(list).getCount() == 4);
        TextView hint = list.findViewById(R.id.xlistview_header_hint_textview);
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        // An 80 px pull must leave the header hint at normal and the rows at four.
        Feeds.drag(list, 10, 90);
        assertEquals(activity.getString(R.string.xlistview_header_hint_normal), hint.getText().toString());
        Feeds.pullDelay();
        assertEquals(4, Feeds.rows(list).getCount());

        // A 390 px pull must switch the hint to loading, cut the rows back to page one's three,
        // and then return the hint to normal.
        Feeds.drag(list, 10, 400);
        assertEquals(activity.getString(R.string.xlistview_header_hint_loading), hint.getText().toString());
        Feeds.pullDelay();
        Feeds.waitFor(() -> Feeds.rows(list).getCount() == 3);
        assertEquals(activity.getString(R.string.xlistview_header_hint_normal), hint.getText().toString());
    }
}
