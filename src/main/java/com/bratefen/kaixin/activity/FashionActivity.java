/*
 * Shows a FashionPage, started from cell 4 of HomePage's grid; PageActivity builds its view and
 * loads data.
 */
package com.bratefen.kaixin.activity;

import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.FashionPage;

public class FashionActivity extends PageActivity {

    @Override
    protected BasePage createPage() {
        return new FashionPage(this);
    }
}
