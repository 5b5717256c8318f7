/*
 * Checks the first screen after launch: six grid cells with the expected names in order, icons of
 * six different colours, a picture in the header image, and page one's first row title at the top
 * of the list.
 */
package com.bratefen.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.bratefen.kaixin.bean.Qian_Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsSixCategoriesTheHeaderImageAndPageOne() throws Exception {
        MainActivity activity = Feeds.launch(MainActivity.class);

        GridView grid = activity.findViewById(R.id.gridView);
        String[] names = {"开胃菜", "主食", "养生", "水果", "时尚", "化妆"};
        assertEquals(names.length, grid.getChildCount());
        Set<Integer> colours = new HashSet<>();
        for (int n = 0; n < names.length; n++) {
            TextView name = grid.getChildAt(n).findViewById(R.id.tv_item);
            assertEquals(names[n], name.getText().toString());
            ImageView icon = grid.getChildAt(n).findViewById(R.id.img_item);
            colours.add(((BitmapDrawable) icon.getBackground()).getBitmap().getPixel(0, 0));
        }
        // The set keeps only distinct top-left pixels, so a size of six means no two icons share a
        // colour.
        assertEquals(names.length, colours.size());
        assertNotNull(((ImageView) activity.findViewById(R.id.img_lln)).getDrawable());
        ListView list = activity.findViewById(R.id.list_view);
        // Item 0 of the adapter, not of the list, so header views take no part in this index.
        assertEquals("孕期饮食指南", ((Qian_Info) Feeds.rows(list).getItem(0)).getTitle());
    }
}
