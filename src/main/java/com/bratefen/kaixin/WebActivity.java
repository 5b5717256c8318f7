/*
 * Displays one web page: the layout's WebView loads the "url" string extra that the pages put into
 * the Intent starting this activity.
 */
package com.bratefen.kaixin;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

//用WebView打开传入的url
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wed_layout);
        WebView webview = (WebView) findViewById(R.id.webview);
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
