/*
 * Displays an uploaded file inside a WebView through Google Docs' embedded viewer. The "is_study"
 * extra picks the study_materials or notes upload folder, and "file_name" completes the path. The
 * spinner stays until a finished page has content. A page that finishes with zero content height
 * is reloaded. Once content appears, a script hides one element of the viewer page and the WebView
 * is shown.
 */
package com.alsavia.career.Home.Subjects;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

public class Subjects_4 extends BaseActivity {

    public String fileName;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_4);

        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        webView = findViewById(R.id.webView);

        boolean isStudy = getIntent().getBooleanExtra("is_study",false);
        fileName = getIntent().getStringExtra("file_name");
        String fileHeading = getIntent().getStringExtra("heading");

        // JavaScript must be on for the viewer to work and for the injected script below to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A finished load with zero content height triggers another reload; this repeats
                // until content appears.
                if(view.getContentHeight()>0) {
                    progressBar.setVisibility(View.GONE);
                    // Hides the first element that carries all of the listed classes in the viewer
                    // page.
                    webView.loadUrl("javascript:(function() { document.getElementsByClassName('ndfHFb-c4YZDc-GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-TzA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe')[0].style.display='none'; })()");
                    webView.setVisibility(View.VISIBLE);
                }
                else {
                    view.reload();
                }
            }
        });

        // For example, is_study true and file_name "a.pdf" give a path ending in
        // uploads/study_materials/a.pdf.
        String fileUrl = "https://files.example/my/uploads/" + (isStudy? "study_materials/" : "notes/") + fileName;
        // The file address becomes the viewer's url parameter; the text after # is appended as a
        // fragment.
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + fileUrl + "#toolbar=0&navpanes=0&scrollbar=0");
    }

    public void onClickSubjects_3(View view) {
        finish();
    }
}
