/*
 * Shows a YangShengPage, started from cell 2 of HomePage's grid; PageActivity builds its view and
 * loads data.
 */
package com.bratefen.kaixin.activity;

import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.YangShengPage;

public class YangShengActivity extends PageActivity {

    @Override
    protected BasePage createPage() {
        return new YangShengPage(this);
    }
}
