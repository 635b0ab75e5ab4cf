/*
 * The title and URL both come from the launching intent. initialize has to run after initLayout,
 * because it uses the header and WebView that initLayout finds. The loading bar opened before
 * loadUrl is closed by the WebViewClient when the page finishes loading or fails.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;

/**
 * An explanation shared in the chat: its title in the header and the page it links to (URL) in a
 * WebView.
 */
public class ChatContentExplainView extends BaseActivity {

    private BaseHeader header;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inbodyapp_main_chat_content_explain_view);

        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        webView = findViewById(R.id.webView);
        // JavaScript is on so that pages relying on scripts render.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                closeLoadingBar();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error no message is shown; only the loading bar is closed.
                closeLoadingBar();
            }
        });
    }

    @Override
    protected void initialize() {
        header.tvHeaderTitle.setText(getIntent().getStringExtra("TITLE"));

        // Opened here and closed by onPageFinished or onReceivedError.
        openLoadingBar();
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
