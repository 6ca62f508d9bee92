/*
 * Shows the terms and privacy page in a WebView inside the shared help layout, with its title set
 * from resources. A spinner covers loading, and the WebViewClient's onPageFinished decides when to
 * hide it. It allows one reload when a page finishes with zero content height. Both Later and
 * Accept open BriviVia on top of this screen without finishing it.
 */
package com.alsavia.career.Home.SideMenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.R;

public class TermsAndPrivacy extends BaseActivity {
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Starts false and is never reset, so the empty-page reload happens at most once per activity
     * instance.
     */
    private boolean reloaded;

    public void onClickHome(View view) {
        finish();
    }

    public void onClickLater(View view) {
        startActivity(new Intent(this, BriviVia.class));
    }

    public void onClickAccept(View view) {
        startActivity(new Intent(this, BriviVia.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_help);
        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.terms_privacy));
        this.progressBar = findViewById(R.id.progress);
        // The spinner stays up until a page with content finishes loading.
        this.progressBar.setVisibility(View.VISIBLE);
        this.webView = findViewById(R.id.webView);
        // JavaScript is turned on for the page, and built-in zoom lets users pinch to scale it.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Reload once if the page has no actual content yet
                if (view.getContentHeight() > 0) {
                    TermsAndPrivacy.this.progressBar.setVisibility(View.GONE);
                } else if (!TermsAndPrivacy.this.reloaded) {
                    // An empty page is reloaded a single time before the spinner is hidden.
                    TermsAndPrivacy.this.reloaded = true;
                    view.reload();
                } else {
                    // On the second empty finish the spinner is hidden even though the page still
                    // shows no content.
                    TermsAndPrivacy.this.progressBar.setVisibility(View.GONE);
                }
            }
        });
        this.webView.loadUrl("https://app.example/privacy.html");
    }
}
