/*
 * Shows a HomePage: PageActivity.onCreate calls createPage, sets the page's view as content, then
 * loads its data.
 */
package com.bratefen.kaixin;

import com.bratefen.kaixin.activity.PageActivity;
import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.HomePage;

//启动界面：显示首页
public class MainActivity extends PageActivity {

    @Override
    protected BasePage createPage() {
        return new HomePage(this);
    }
}
