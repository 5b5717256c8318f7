/*
 * Shows a FruitPage, started from HomePage's grid cell 3; PageActivity builds its view and data.
 */
package com.bratefen.kaixin.activity;

import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.FruitPage;

public class FruitActivity extends PageActivity {

    @Override
    protected BasePage createPage() {
        return new FruitPage(this);
    }
}
