/*
 * Initializes xUtils in Application.onCreate; the x.http() and x.image() calls in pages rely on
 * it.
 */
package com.bratefen.kaixin;

import android.app.Application;

import org.xutils.x;

//初始化xUtils，各个page用它请求数据和图片
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
