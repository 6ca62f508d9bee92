/*
 * Keeps the selected tab and the last query in fields. A search, or a tab tap after a search,
 * swaps in a new fragment for that tab, built with the query, the tab's result type and the
 * institute id.
 */
package com.alsavia.career.Home.Search;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import app.question.results.AllQuestionsFragmentAlt;
import app.question.results.AllSearchFragment;
import app.question.results.CapsuleSearchFragment;
import app.question.results.SearchResultFragment;

/**
 * Searches all content (Search/search_result) for the typed text, in four tabs: all results,
 * questions, capsules and videos. Each tab is one of the app.question.results fragments, given
 * the query, its result type and the institute id; it pages its own results. BriviVia opens this
 * screen only for a paid user.
 */
public class Search extends BaseActivity {

    /** Result types sent for the tabs: 0 = everything; else the result type the tab lists. */
    public static final int TYPE_ALL = 0, TYPE_CAPSULE = 1, TYPE_QUESTION = 4, TYPE_VIDEO = 5;

    public EditText searchText;
    /**
     * Opens on the All tab; the selectTab call in onCreate marks it as selected.
     */
    public int tab = R.id.tabAll;
    public String query;
    public int instituteId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchText = findViewById(R.id.searchET);
        instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        selectTab(tab);
    }

    public void onClickSearch(View view) {
        // The trimmed text is kept even when it is empty and is passed on unchanged.
        query = searchText.getText().toString().trim();
        showResults();
    }

    public void onClickTab(View view) {
        selectTab(view.getId());
        // Before the first search, query is null, so tapping a tab only changes the highlight.
        // After that, every tab tap reloads results.
        if (query != null) showResults();
    }

    public void onClickBack(View view) {
        finish();
    }

    private void selectTab(int id) {
        tab = id;
        // Each tab view is compared with id, so exactly one of the four is selected, or none if
        // the id is not one of them.
        for (int t : new int[]{R.id.tabAll, R.id.tabQuestions, R.id.tabCapsules, R.id.tabVideos}) {
            ((TextView) findViewById(t)).setSelected(t == id);
        }
    }

    /** Puts the selected tab's fragment, for the current query, into the results container. */
    public void showResults() {
        Fragment fragment;
        int type;
        // Any tab id not matched here, tabAll included, gets the all-results fragment with type 0.
        if (tab == R.id.tabQuestions) {
            fragment = new AllQuestionsFragmentAlt();
            type = TYPE_QUESTION;
        } else if (tab == R.id.tabCapsules) {
            fragment = new CapsuleSearchFragment();
            type = TYPE_CAPSULE;
        } else if (tab == R.id.tabVideos) {
            fragment = new SearchResultFragment();
            type = TYPE_VIDEO;
        } else {
            fragment = new AllSearchFragment();
            type = TYPE_ALL;
        }
        Bundle args = new Bundle();
        args.putString("query", query);
        args.putInt("type", type);
        args.putInt("institute_id", instituteId);
        fragment.setArguments(args);
        // replace() drops the previous results fragment, so only the current tab's fragment is in
        // the container.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
