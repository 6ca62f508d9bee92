/*
 * Shows a help web page in a WebView with a spinner that stays visible until loading finishes. The
 * WebViewClient hides the spinner once the page has content and retries an empty load at most
 * once, using the reloaded flag as state shared across callbacks.
 */
package com.alsavia.career.Help;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

public class Help extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Set on the first empty load, so a second empty load hides the spinner instead of reloading
     * again; nothing resets it.
     */
    private boolean reloaded;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_page); // activity_help holds Terms' Later/Accept too

        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // The client is attached before loadUrl, so the retry logic already handles the very first
        // finished page.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // A finished load with zero content height counts as failed and is reloaded once;
                // if it is still empty the spinner is hidden.
                if (view.getContentHeight() > 0){
                    progressBar.setVisibility(View.GONE);
                }else if (!reloaded){
                    reloaded = true;
                    view.reload();
                }else{
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        webView.loadUrl("https://institute-portal.example/help");
    }
}
