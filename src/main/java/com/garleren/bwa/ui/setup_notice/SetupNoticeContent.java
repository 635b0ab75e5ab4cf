/*
 * Shows one notice's page in a WebView with JavaScript enabled. initialize opens the loading bar
 * and loads the NoticeDetailUrl extra, and the WebViewClient closes the bar when the page finishes
 * or fails.
 */
package com.garleren.bwa.ui.setup_notice;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;

/**
 * One notice of SetupNotice: the page at the notice's NoticeDetailUrl.
 */
public class SetupNoticeContent extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_notice_content);

        initLayout();
        // Must follow initLayout, which assigns webView and its client before the load begins.
        initialize();
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                closeLoadingBar();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Closes the bar on a load failure too, so the screen is not left behind the
                // loading bar.
                closeLoadingBar();
            }
        });
    }

    @Override
    protected void initialize() {
        openLoadingBar();
        webView.loadUrl(getIntent().getStringExtra("NoticeDetailUrl"));
    }
}
