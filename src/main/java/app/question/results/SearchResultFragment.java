/*
 * Drives a paged search list. onCreate reads query, type and institute_id from the arguments,
 * onCreateView builds the list and requests page 0, and a scroll listener requests later pages
 * through SearchLoader, which calls back onSuccess or onError. loading keeps one request in flight
 * at a time, endReached ends paging, and results are appended to the adapter's shared list. An
 * empty first reply opens PageNotFound and an error finishes the activity and opens
 * ConnectionFail, in each case only while the fragment still has an activity.
 */
package app.question.results;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.Search_Response;
import com.alsavia.career.Model.Search_Result;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a paged list of search results with {@link SearchResultAdapter}.
 */
public class SearchResultFragment extends Fragment implements SearchLoader.SearchCallback {

    public String query;
    public int type;
    public int instituteId;

    public View rootView;
    public RecyclerView recyclerView;
    public SearchResultAdapter adapter;
    public CircularProgressBar progressBar;

    public int page;
    public boolean loading = false;
    public boolean endReached = false;

    public SearchLoader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            query = getArguments().getString("query");
            type = getArguments().getInt("type", 0);
            instituteId = getArguments().getInt("institute_id", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        rootView = inflater.inflate(R.layout.all_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.allRV);
        progressBar = rootView.findViewById(R.id.circularProgressBar);

        // The adapter starts empty, and onSuccess grows this same list.
        List<Search_Result> placeholder = new ArrayList<>();
        adapter = new SearchResultAdapter(placeholder, getActivity());

        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        page = 0;
        loader = new SearchLoader();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // No new page is requested while one is loading or after the last page has been
                // seen.
                if (!loading && !endReached) {
                    int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.getChildCount();

                    // The left sum is the first visible position plus the attached child count.
                    // With 40 items, the first visible at 35 and 5 children, 40 >= 40 loads the
                    // next page. The > 0 test stops a list whose first row is still visible from
                    // loading.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount
                            && visibleItemCount > 0) {
                        page++;
                        loadNextPage();
                    }
                }
            }
        });

        loadNextPage();
        return rootView;
    }

    public final void loadNextPage() {
        // Set before the request, so scroll events during it cannot start another.
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        loader.fetchSearch(this, query, page, type, instituteId);
    }

    @Override
    public void onSuccess(List<Search_Result> results, Search_Response resp) {
        loading = false;
        progressBar.setVisibility(View.GONE);

        if (results != null) {
            if (results.size() < 20) {
                endReached = true;
            }
            adapter.items.addAll(results);
            adapter.notifyDataSetChanged();
        } else {
            // A null list while nothing is shown means the search found nothing; once rows are
            // shown it only ends paging.
            if (adapter.getItemCount() == 0) {
                if (getActivity() != null) {
                    getActivity().startActivity(
                            new Intent(getActivity(), PageNotFound.class)
                    );
                }
            } else {
                endReached = true;
            }
        }
    }

    @Override
    public void onError(String message) {
        loading = false;
        progressBar.setVisibility(View.GONE);
        // Once detached the callback has no activity to redirect, so it only resets the flag and
        // hides the spinner.
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
        getActivity().startActivity(
                new Intent(getActivity(), ConnectionFail.class)
        );
    }
}
