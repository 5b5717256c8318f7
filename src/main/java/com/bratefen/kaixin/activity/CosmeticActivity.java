/*
 * Shows a CosmeticPage, started from cell 5 of HomePage's grid; PageActivity builds its view and
 * loads data.
 */
package com.bratefen.kaixin.activity;

import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.CosmeticPage;

public class CosmeticActivity extends PageActivity {

    @Override
    protected BasePage createPage() {
        return new CosmeticPage(this);
    }
}
