package com.bratefen.kaixin.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.ZhuShiPage;

public class ZhuCaiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasePage page = new ZhuShiPage(this);
        setContentView(page.initView());
        page.initData();
    }
}
