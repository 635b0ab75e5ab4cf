/*
 * The URL travels in the fragment's arguments rather than in a field, so it survives the system
 * recreating the fragment. newInstance builds it, and onCreateView reads it back under the same
 * key each time the view is made.
 */
package com.garleren.bwa.ui.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.garleren.bwa.R;

/**
 * One page of BWAHelp: the help page at the given URL, shown in a WebView.
 */
public class HelpWebViewFragment extends Fragment {

    /**
     * The argument key, shared by newInstance and onCreateView.
     */
    private static final String URL = "URL";

    public static HelpWebViewFragment newInstance(String url) {
        HelpWebViewFragment fragment = new HelpWebViewFragment();

        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_web_view, container, false);

        WebView webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // getArguments is only filled when the fragment was made through newInstance.
        webView.loadUrl(getArguments().getString(URL));

        return view;
    }
}
