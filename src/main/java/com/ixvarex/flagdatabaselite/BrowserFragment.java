/*
 * Shows one flag full screen. onCreateView inflates a layout holding a ClickableWebView and a
 * caption, loads the fragment's url into the web view with pinch zoom, and sets the caption to
 * flagName. The caption's first visibility comes from the shared MainActivity.showFullScreenText
 * flag. After that, UpdateText flips it on each tap relayed by ClickableWebView, so newInstance
 * must fill url and flagName before the view is created.
 */
package com.ixvarex.flagdatabaselite;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class BrowserFragment extends Fragment {

    ClickableWebView browser;
    public TextView textview;
    String flagName;
    String url;
    View view;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.hi_res_fullscreen_flag_webview, container, false);

        browser = view.findViewById(R.id.my_browser);

        browser.setWebViewClient(new WebViewClient());

        browser.getSettings().setBuiltInZoomControls(true);
        // Zoom stays available through pinch gestures while the on-screen zoom buttons are hidden.
        browser.getSettings().setDisplayZoomControls(false);

        // The same string serves as the base URL, as the HTML content and as the history URL.
        browser.loadDataWithBaseURL(url,
                url,
                "text/html",
                Xml.Encoding.UTF_8.toString(),
                url);

        // The top byte ff makes this light grey background fully opaque.
        browser.setBackgroundColor(0xfff7f7f7);


        textview = view.findViewById(R.id.fullscreen_text);
        textview.setText(flagName);
        if (!MainActivity.showFullScreenText) {
            textview.setVisibility(View.INVISIBLE);
        } else {
            textview.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void UpdateText() {
        if (textview.getVisibility() == View.VISIBLE) {
            textview.setVisibility(View.INVISIBLE);
        } else {
            textview.setVisibility(View.VISIBLE);
        }
    }

    public static Fragment newInstance(String url, String flagName) {
        BrowserFragment f = new BrowserFragment();

        f.url = url;
        f.flagName = flagName;

        return f;
    }
}
