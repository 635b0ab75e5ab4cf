/*
 * Shows one agreement or policy document in a WebView, chosen by an integer PAGE extra.
 * `initialize` maps the page number to a URL under mSettings.ApiUrl and a header title. For the
 * first two pages, the stored country code picks between two paths. The loading bar opened before
 * the load is closed when the page finishes, when a load error is reported, or when a link is
 * intercepted.
 */
package com.garleren.bwa.ui.member_sign_up;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SignUpDocument extends BaseActivity
{
    /**
     * Intent extra key whose int value selects one of the PAGE_ constants below, from 1 to 6.
     */
    public static final String PAGE = "PAGE";
    public static final int PAGE_TERMS_AND_CONDITION = 1; // 서비스 이용약관
    public static final int PAGE_PRIVACY_POLICY = 2;      // 개인정보 취급방침
    public static final int PAGE_SENSITIVE_INFORMATION = 3; // 민감정보 수집 및 이용동의
    public static final int PAGE_LOCATION = 4;              // 위치정보 이용동의
    public static final int PAGE_MARKETING = 5;     // 마케팅 수신동의
    public static final int PAGE_MEMBER_INFO = 6;     // 개인정보 처리동의

    BaseHeader header;
    WebView webView;

    /**
     * Source-retention marker annotation with no members; it is discarded at compile time and has
     * no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageOptions {}

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_docment);
        initLayout();          // 레이아웃 설정
        initialize();          // 초기화 설정
    }

    @Override
    protected void initLayout()
    {
        header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(view -> {
            finish();
        });

        webView = findViewById(R.id.webView);
        // Clearing history and the cache, including disk files because of the true argument, makes
        // each opening fetch the document again instead of reusing a cached copy.
        webView.clearHistory();
        webView.clearCache(true);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient()
        {
            // Returning true after loadUrl keeps every followed link inside this WebView instead
            // of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url)
            {
                closeLoadingBar();
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                closeLoadingBar();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError (WebView view, int errorCode, String description, String failingUrl)
            {
                closeLoadingBar();
            }
        });
    }

    @Override
    protected void initialize()
    {
        String url = "";
        // A missing extra yields -1, which matches no case, so url stays empty and the method
        // returns without loading.
        int page = getIntent().getIntExtra(PAGE, -1);

        switch (page)
        {
            case PAGE_TERMS_AND_CONDITION:
                // When the country code equals "82", one document path is used; any other code
                // uses the second path, which is the same for this page and the privacy-policy
                // page.
                if (mSettings.CountryCode.equals("82"))
                    url = mSettings.ApiUrl + "/Html/BWA/bwa-terms-of-use.html";
                else
                    url = mSettings.ApiUrl + "/Html/App_en/service.html";
                header.tvHeaderTitle.setText(R.string.member_80);
                break;

            case PAGE_PRIVACY_POLICY:
                if (mSettings.CountryCode.equals("82"))
                    url = mSettings.ApiUrl + "/Html/BWA/bwa-personal-information-collection-agreement.html";
                else
                    url = mSettings.ApiUrl + "/Html/App_en/service.html";
                header.tvHeaderTitle.setText(R.string.member_81);
                break;
            // Pages 3 to 6 have a single path each, regardless of the country code.
            case PAGE_SENSITIVE_INFORMATION:
                url = mSettings.ApiUrl + "/Html/BWA/bwa-sensitive-information-agreement.html";
                header.tvHeaderTitle.setText(R.string.member_82);
                break;
            case PAGE_LOCATION:
                url = mSettings.ApiUrl + "/Html/BWA/bwa-location-information-agreement.html";
                header.tvHeaderTitle.setText(R.string.member_83);
                break;
            case PAGE_MARKETING:
                url = mSettings.ApiUrl + "/Html/BWA/bwa-receive-marketing-information-agreement.html";
                header.tvHeaderTitle.setText(R.string.member_84);
                break;
            case PAGE_MEMBER_INFO:
                url = mSettings.ApiUrl + "/Html/BWA/bwa-personal-information-processing-agreement.html";
                header.tvHeaderTitle.setText(R.string.member_85);
                break;
        }

        // An unknown page leaves the header at its default title and never opens the loading bar.
        if (TextUtils.isEmpty(url))
            return;

        openLoadingBar();

        // Copied into a local that is never reassigned so the lambda below can capture it.
        String fUrl = url;
        // Posting defers the load to the view's message queue, so it runs after the current setup
        // code has finished.
        webView.post(() ->{
            webView.loadUrl(fUrl);
        });
    }
}
