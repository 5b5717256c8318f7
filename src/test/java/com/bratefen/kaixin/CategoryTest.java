/*
 * Drives each of the six category screens through the same script against a local feed. First it
 * checks the first row of page 1, then forces one failed load-more, loads page 2, and hits the end
 * of the feed. After that it refreshes back to page 1 and taps the first row to check the web page
 * it opens.
 */
package com.bratefen.kaixin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratefen.kaixin.activity.CosmeticActivity;
import com.bratefen.kaixin.activity.FashionActivity;
import com.bratefen.kaixin.activity.FruitActivity;
import com.bratefen.kaixin.activity.LiangCaiActivity;
import com.bratefen.kaixin.activity.YangShengActivity;
import com.bratefen.kaixin.activity.ZhuCaiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each category screen against the feed stand-in: its feed, paging, a failed page, refresh, row tap. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void eachCategoryLoadsPagesRefreshesAndOpensRows() throws Exception {
        // Each entry holds the activity, the expected title of the first row, and the url that
        // tapping that row must send.
        Object[][] screens = {
                {LiangCaiActivity.class, "凉拌黄瓜", "http://www.recipes.example/article/liangcai-1.html"},
                {ZhuCaiActivity.class, "家常红烧肉", "http://api.example/article/food-1.html"},
                {YangShengActivity.class, "秋季养肺", "http://www.recipes.example/article/health-1.html"},
                {FruitActivity.class, "苹果的吃法", "http://www.recipes.example/article/fruit-1.html"},
                {FashionActivity.class, "春季穿搭", "http://www.kaixin-feed.example/article/fashion-1.html"},
                {CosmeticActivity.class, "日常淡妆", "http://www.kaixin-feed.example/article/beautify-1.html"},
        };
        for (Object[] screen : screens) {
            Activity activity = Feeds.launch((Class<? extends Activity>) screen[0]);
            ListView list = activity.findViewById(R.id.list_view);
            // Child 0 is the list's refresh header, so child 1 is the first data row.
            View row = list.getChildAt(1);
            boolean textRows = screen[0] == YangShengActivity.class;
            assertEquals(screen[1], ((TextView) row.findViewById(textRows ? R.id.item_title : R.id.tv_title)).getText());
            if (textRows) {
                assertEquals(screen[1] + "：简单的小习惯。", ((TextView) row.findViewById(R.id.item_content)).getText());
            }

            int toasts = ShadowToast.shownToastCount();
            // A failed request lowers the page counter again, so the next tap asks for the same
            // page.
            Feeds.failing(() -> Feeds.footer(list).performClick());
            // The first tap adds page 2, which brings the row count to 4. On the second tap the
            // counter has reached the page total, so no rows are added and the end toast shows.
            // Each tap works only because the page stops the footer's loading state after the
            // delay.
            for (int tap = 0; tap < 2; tap++) {
                Feeds.footer(list).performClick();
                Feeds.pullDelay();
                Feeds.waitFor(() -> Feeds.rows(list).getCount() == 4);
            }
            // Two toasts are counted: the failure toast and the end-of-feed toast.
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
            assertEquals("已经加载到最后啦", ShadowToast.getTextOfLatestToast());

            list.setSelection(0);
            shadowOf(Looper.getMainLooper()).idle();
            // A 390-pixel downward drag at the top opens the header past its full height, and the
            // refresh then reloads only page 1.
            Feeds.drag(list, 10, 400);
            Feeds.pullDelay();
            Feeds.waitFor(() -> Feeds.rows(list).getCount() == 3);

            // Position 1 is passed because the page subtracts one for the header row.
            list.performItemClick(list.getChildAt(1), 1, 1);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(screen[2], intent.getStringExtra("url"));
        }
    }
}
