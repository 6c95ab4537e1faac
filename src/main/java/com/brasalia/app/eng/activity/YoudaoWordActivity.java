/*
 * Shows the online dictionary page for one word in a WebView, with a progress bar while it loads.
 * The word from the intent becomes both the title and, URL-encoded, the query of the page address.
 */
package com.brasalia.app.eng.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasalia.app.eng.ActionBarActivity;
import com.brasalia.app.eng.R;

/**
 * The web dictionary page of the word in the extra "CUR_ENGWORD".
 */
public class YoudaoWordActivity extends ActionBarActivity {
    /**
     * The word is appended straight after q=, so this prefix has to end with that parameter.
     */
    private static final String DICT_URL = "https://m.youdao.com/dict?le=eng&q=";

    @Override
    public int getLayoutId() {
        return R.layout.activity_youdao_word;
    }

    @Override
    protected void initView() {
        String word = getIntent().getStringExtra("CUR_ENGWORD");
        ((TextView) findViewById(R.id.topbar_title)).setText(word);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.youdaoWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages the dictionary links to open here too, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible below 100 and hides once loading reports 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Uri.encode escapes spaces and reserved characters, so "ice cream" becomes "ice%20cream"
        // and a phrase stays one query value.
        webView.loadUrl(DICT_URL + Uri.encode(word));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        findViewById(R.id.topbar_leftbtn).setOnClickListener(v -> finish());
    }
}
