/*
 * Fragment that pages through search results for the query, type and institute id given in its
 * arguments. onCreate reads those arguments, and onCreateView builds the list, adapter and
 * SearchLoader and then requests page 0. A scroll listener asks for the next page once the last
 * row is in view. The loading and endReached flags are shared with the SearchCallback methods:
 * loading keeps scrolling from starting a second request while one is pending, and endReached
 * stops paging after a short or empty page.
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

public class AllSearchFragment extends Fragment implements SearchLoader.SearchCallback {

    public View rootView;
    public String query;
    public SearchAllAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Zero-based page index; reset to 0 in onCreateView and raised by one before each load
     * triggered by scrolling.
     */
    public int page;
    public boolean loading = false;
    public boolean endReached = false;
    public SearchLoader loader;
    public CircularProgressBar progressBar;

    public int type;
    public int instituteId;

    @Override
    public void onSuccess(List<Search_Result> results, Search_Response res) {
        loading = false;
        progressBar.setVisibility(View.GONE);
        if (results != null) {
            // A page with fewer than 20 results counts as the last one: 20 rows leave paging on,
            // 13 rows turn it off.
            if (results.size() < 20) {
                endReached = true;
            }
            adapter.results.addAll(results);
            adapter.notifyDataSetChanged();
        } else {
            // A null list on the first page means nothing was found, so PageNotFound opens; on a
            // later page it only ends paging.
            if (adapter.getItemCount() == 0) {
                if (getActivity() != null)
                    getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));
            } else {
                endReached = true;
            }
        }
    }

    @Override
    public void onError(String error) {
        // Errors are ignored unless the fragment is visible; otherwise the host activity is closed
        // and ConnectionFail started in its place.
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (getActivity() != null) {
                getActivity().finish();
                getActivity().startActivity(new Intent(getActivity(), ConnectionFail.class));
            }
        }
    }

    public AllSearchFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            query = arguments.getString("query");

            type = arguments.getInt("type", 0);
            instituteId = arguments.getInt("institute_id", 0);

        }
    }

    /**
     * Needs the progressBar and loader that onCreateView creates, and sends page, query, type and
     * instituteId as they stand at the call.
     */
    public final void loadPage() {
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        loader.fetchSearch(this, query, page, type, instituteId);

    }

    LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.all_fragment, container, false);

        progressBar = rootView.findViewById(R.id.circularProgressBar);

        recyclerView = rootView.findViewById(R.id.allRV);


        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<Search_Result> resultList = new ArrayList<>();

        adapter = new SearchAllAdapter(resultList, getActivity());
        recyclerView.setAdapter(adapter);


        page = 0;

        loader = new SearchLoader();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !endReached) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: 5 visible rows starting at position 15 of 20 give 5 + 15 >= 20, so
                    // the last row is showing and the next page is requested.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // Position 0 means the first row is still on screen, for example when
                        // every row fits, so no load starts from there.
                        if (pastVisibleItems > 0) {
                            page = page + 1;
                            loadPage();
                        }
                    }
                }
            }
        });

        // Page 0 is requested once per view creation, before any scrolling.
        loadPage();

        return rootView;
    }

}
