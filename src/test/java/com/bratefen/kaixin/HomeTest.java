/*
 * Exercises the home screen's taps and loads on a MainActivity launched through Feeds. It covers
 * the load-more footer's retry and end-of-feed toast, row and header-image taps that start
 * WebActivity with a "url" extra, grid cells that each start one category screen, and row
 * pictures. Each test begins from the freshly launched page that showPageOne sets up. Started
 * screens are read one at a time from the activity's Robolectric shadow.
 */
package com.bratefen.kaixin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bratefen.kaixin.activity.CosmeticActivity;
import com.bratefen.kaixin.activity.FashionActivity;
import com.bratefen.kaixin.activity.FruitActivity;
import com.bratefen.kaixin.activity.LiangCaiActivity;
import com.bratefen.kaixin.activity.YangShengActivity;
import com.bratefen.kaixin.activity.ZhuCaiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.xutils.image.AsyncDrawable;

/** The home page's jobs, from a launch of MainActivity against the feed stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Reassigned before every test, so no test sees another's scrolling or loaded pages.
     */
    private MainActivity activity;
    private ListView list;

    @Before
    public void showPageOne() throws Exception {
        activity = Feeds.launch(MainActivity.class);
        list = activity.findViewById(R.id.list_view);
    }

    /**
     * Reads only the next started intent, so a caller must read it right after the single tap that
     * started it.
     */
    private String openedUrl() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void loadMoreRetriesAFailedPageThenToastsAtTheLastPage() throws Exception {
        // The first footer tap runs under Feeds.failing, and a second tap must then still bring
        // page two, so a failed load may not use up that page.
        Feeds.failing(() -> Feeds.footer(list).performClick());
        Feeds.footer(list).performClick();
        Feeds.pullDelay();
        // Four rows means page one's three plus one more from page two.
        Feeds.waitFor(() -> Feeds.rows(list).getCount() == 4);
        // A tap past the last page must show the end-of-feed toast and add no rows.
        Feeds.footer(list).performClick();
        Feeds.pullDelay();
        assertEquals("已经加载到最后啦", ShadowToast.getTextOfLatestToast());
        assertEquals(4, Feeds.rows(list).getCount());
    }

    @Test
    public void rowTapOpensTheRowsUrl() {
        // getChildAt counts from the first visible child, so subtracting getFirstVisiblePosition
        // turns list position 2 into a child index; with position 0 visible first this is child 2.
        list.getChildAt(2 - list.getFirstVisiblePosition()).performClick();
        assertEquals("http://api.example/article/yunqian-1.html", openedUrl());
    }

    @Test
    public void headerImageTapOpensTheShop() {
        activity.findViewById(R.id.img_lln).performClick();
        assertEquals("http://shop.example/mobile/", openedUrl());
    }

    @Test
    public void gridCellsOpenTheirCategories() {
        GridView grid = activity.findViewById(R.id.gridView);
        // The order must match the grid's cell order, since cell n is checked against screens[n].
        Class<?>[] screens = {LiangCaiActivity.class, ZhuCaiActivity.class, YangShengActivity.class,
                FruitActivity.class, FashionActivity.class, CosmeticActivity.class};
        for (int n = 0; n < screens.length; n++) {
            // Each pass reads its started screen before the next click, so every cell is matched
            // to its own intent.
            grid.performItemClick(grid.getChildAt(n), n, n);
            assertEquals(screens[n].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rowPicturesLoadAndFallBackToTheDefault() throws Exception {
        int green = 0xff28b43c;
        int blue = 0xff2850dc;
        int grey = 0xffbdc3c7;
        ImageView[] pictures = new ImageView[3];
        for (int n = 0; n < 3; n++) {
            // Same offset arithmetic as in rowTapOpensTheRowsUrl, taking list positions 2, 3 and
            // 4.
            pictures[n] = list.getChildAt(2 + n - list.getFirstVisiblePosition()).findViewById(R.id.iv_img);
        }
        // Only the first two pictures are waited for; the third is checked once afterwards because
        // it is expected to stay at the grey default.
        Feeds.waitFor(() -> pixel(pictures[0]) == green && pixel(pictures[1]) == blue);
        assertEquals(grey, pixel(pictures[2]));
    }

    /** The colour of the picture that the ImageView holds, under xUtils' loading wrapper. */
    private static int pixel(ImageView view) {
        Drawable drawable = view.getDrawable();
        // While xUtils is still loading, the view may hold its AsyncDrawable wrapper, so the real
        // picture is taken from the base drawable.
        if (drawable instanceof AsyncDrawable) {
            drawable = ((AsyncDrawable) drawable).getBaseDrawable();
        }
        // Any drawable that is not a BitmapDrawable fails the test with a ClassCastException; only
        // the top-left pixel is compared.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }
}
