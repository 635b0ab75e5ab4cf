/*
 * Shows one of three server-hosted HTML help pages in a WebView, chosen by the integer PAGE extra,
 * and sets the matching header title. The loading bar opens before the load and closes when a page
 * finishes, an error is reported or a link is followed. Links load inside the same WebView instead
 * of leaving the app.
 */
package com.garleren.bwa.ui.setup_cs;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.IntDef;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SetupFAQ extends BaseActivity {

    /**
     * Extra key holding the page number; the values below are the only ones setPage handles.
     */
    public static final String PAGE = "PAGE";
    public static final int PAGE_FAQ = 1;
    public static final int PAGE_TROUBLE_SHOOTING = 2;
    public static final int PAGE_ABOUT_BWA_TEST = 3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PAGE_FAQ, PAGE_TROUBLE_SHOOTING, PAGE_ABOUT_BWA_TEST})
    public @interface PageOptions {
    }

    BaseHeader header;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_fag);

        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        header = (BaseHeader) findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener((v) -> finish());

        webView = (WebView) findViewById(R.id.webView);
        // History and cache are cleared so each visit starts from a fresh fetch with no back
        // stack.
        webView.clearHistory();
        webView.clearCache(true);

        // JavaScript is enabled for the hosted HTML pages.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                closeLoadingBar();
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                closeLoadingBar();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                closeLoadingBar();
            }
        });
    }

    @Override
    protected void initialize() {
        // A missing extra yields -1, which matches no case in setPage, so nothing loads and the
        // default header title stays.
        setPage(getIntent().getIntExtra(PAGE, -1));
    }

    private void setPage(@PageOptions int page) {
        // url
        String url = "";
        switch (page) {
            case PAGE_FAQ:
                url = mSettings.ApiUrl + "/Html/BWA/inquiry-frequently-questions.html";
                header.tvHeaderTitle.setText(R.string.setup_26);
                break;
            case PAGE_TROUBLE_SHOOTING:
                url = mSettings.ApiUrl + "/Html/BWA/inquiry-bwaon-solution.html";
                header.tvHeaderTitle.setText(R.string.setup_27);
                break;
            case PAGE_ABOUT_BWA_TEST:
                url = mSettings.ApiUrl + "/Html/BWA/inquiry-bwa-test.html";
                header.tvHeaderTitle.setText(R.string.setup_28);
                break;
        }

        // Leaves the WebView blank when the page value was not one of the three constants.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        openLoadingBar();
        String finalUrl = url;
        // Posting the load queues it on the WebView's message queue, so it runs after the current
        // layout pass.
        webView.post(() -> webView.loadUrl(finalUrl));
    }
}
