/*
 * Shows a ZhuShiPage, started from cell 1 of HomePage's grid; PageActivity builds its view and
 * data.
 */
package com.bratefen.kaixin.activity;

import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.ZhuShiPage;

public class ZhuCaiActivity extends PageActivity {

    @Override
    protected BasePage createPage() {
        return new ZhuShiPage(this);
    }
}
