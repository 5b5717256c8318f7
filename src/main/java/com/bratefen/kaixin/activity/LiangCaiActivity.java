/*
 * Shows a LiangCaiPage, started from cell 0 of HomePage's grid; PageActivity builds its view and
 * loads data.
 */
package com.bratefen.kaixin.activity;

import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.LiangCaiPage;

public class LiangCaiActivity extends PageActivity {

    @Override
    protected BasePage createPage() {
        return new LiangCaiPage(this);
    }
}
