/*
 * Abstract base for pages: stores the Context that subclasses use, and requires initView to build
 * the view and initData to load content.
 */
package com.bratefen.kaixin.page;

import android.content.Context;
import android.view.View;

//各个界面共同抽取的page
public abstract class BasePage {
    protected Context ctx;

    public   BasePage(Context ctx)
    {
        this.ctx=ctx;

    }

/*
* 提供视图
* */
    public abstract  View initView();

/*
* 提供数据
* */
 public abstract void initData();
}
