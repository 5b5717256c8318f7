package com.bratefen.kaixin.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.FashoinPage;

public class FashionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasePage page = new FashoinPage(this);
        setContentView(page.initView());
        page.initData();
    }
}
