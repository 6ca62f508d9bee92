/*
 * Fragment that loads capsule search results page by page for the query, type and institute id
 * from its arguments. onCreateView builds the list with a CapsuleSearchAdapter and requests page
 * 0. A scroll listener requests the next page when the last row is reached; loading blocks a
 * second request and endReached stops paging. Replies are applied only while the fragment is
 * visible, and errors close the host activity and open a connection-failure screen.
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

public class CapsuleSearchFragment extends Fragment implements SearchLoader.SearchCallback {

    public View rootView;
    public String query;
    public CapsuleSearchAdapter adapter;
    public RecyclerView recyclerView;
    public int page;
    public boolean loading = false;
    public boolean endReached = false;
    public SearchLoader loader;
    public CircularProgressBar progressBar;

    public int type;
    public int instituteId;

    @Override
    public void onSuccess(List<Search_Result> results, Search_Response res) {
        // Results that reach the fragment while it is not visible are discarded rather than added.
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (results != null) {
                // Fewer than 20 results marks the final page; with exactly 20, the scroll listener
                // may still ask for the next one.
                if (results.size() < 20) {
                    endReached = true;
                }
                adapter.results.addAll(results);
                adapter.notifyDataSetChanged();
            } else if (adapter.getItemCount() == 0 && getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));
            } else {
                endReached = true;
            }
        }
    }

    @Override
    public void onError(String error) {
        if (isVisible()) {
            loading = false;
            // The activity is finished before ConnectionFail starts, so pressing back does not
            // return to these results.
            getActivity().finish();
            progressBar.setVisibility(View.GONE);
            getActivity().startActivity(new Intent(getActivity(), ConnectionFail.class));
        }
    }

    public CapsuleSearchFragment() {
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
     * Depends on onCreateView having set progressBar and loader; it requests whatever page
     * currently holds.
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

        recyclerView = rootView.findViewById(R.id.allRV);
        progressBar = rootView.findViewById(R.id.circularProgressBar);
        ArrayList<Search_Result> resultList = new ArrayList<>();

        adapter = new CapsuleSearchAdapter(resultList, getActivity());

        // Orientation 1 means a vertical, non-reversed list.
        layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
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

                    // Example: 4 children with the first visible at position 16 of 20 items gives
                    // 4 + 16 >= 20, so the end is in view and page is raised.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // Requires scrolling past row 0: a list still at its top reports 0, and an
                        // empty one reports -1, so neither loads more.
                        if (pastVisibleItems > 0) {
                            page = page + 1;
                            loadPage();
                        }
                    }
                }
            }
        });

        loadPage();

        return rootView;
    }

}
