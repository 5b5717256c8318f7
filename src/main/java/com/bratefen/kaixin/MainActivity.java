package com.bratefen.kaixin;

import android.app.Activity;
import android.os.Bundle;

import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.HomePage;

//启动界面：显示首页
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasePage page = new HomePage(this);
        setContentView(page.initView());
        page.initData();
    }
}
