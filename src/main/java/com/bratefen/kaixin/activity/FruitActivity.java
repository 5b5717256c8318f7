package com.bratefen.kaixin.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bratefen.kaixin.page.BasePage;
import com.bratefen.kaixin.page.FruitPage;

public class FruitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasePage page = new FruitPage(this);
        setContentView(page.initView());
        page.initData();
    }
}
