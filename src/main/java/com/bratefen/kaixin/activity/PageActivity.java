/*
 * Base for page screens: onCreate takes the subclass's page, shows its initView result, then calls
 * initData.
 */
package com.bratefen.kaixin.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bratefen.kaixin.page.BasePage;

//显示一个page的界面，子类给出page
public abstract class PageActivity extends Activity {

    protected abstract BasePage createPage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasePage page = createPage();
        // initView must come first, because initData's results update the list view and adapter
        // that initView creates.
        setContentView(page.initView());
        page.initData();
    }
}
