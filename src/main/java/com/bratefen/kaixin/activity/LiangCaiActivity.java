package com.bratefen.kaixin.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.LiangCaiPage;

public class LiangCaiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasePage page = new LiangCaiPage(this);
        setContentView(page.initView());
        page.initData();
    }
}
