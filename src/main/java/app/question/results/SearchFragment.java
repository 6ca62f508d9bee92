/*
 * Shows search results in an endlessly scrolling list. The arguments set the query, type and
 * institute id. The first page is requested when the view is built, and scrolling near the end
 * requests the next one through SearchLoader. The loading flag is set before each request and
 * cleared in both callbacks, so only one request is outstanding at a time, and endReached stops
 * further requests. Each successful page is appended to the adapter's list, an empty first reply
 * opens PageNotFound, and any error closes the activity and opens ConnectionFail.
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

public class SearchFragment extends Fragment implements SearchLoader.SearchCallback {

    public String query;
    public int type;
    public int instituteId;

    public View rootView;
    public RecyclerView recyclerView;
    public PlainResultAdapter adapter;
    public CircularProgressBar progressBar;

    public int page;
    public boolean loading = false;
    public boolean endReached = false;

    public SearchLoader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, query stays null and type and instituteId stay 0, and requests are
        // still sent with those values.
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

        List<Search_Result> seed = new ArrayList<>();
        adapter = new PlainResultAdapter(seed, getActivity());

        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Pages are counted from 0, and the adapter and loader are rebuilt with each onCreateView,
        // so a recreated view starts again at page 0 with an empty list.
        page = 0;
        loader = new SearchLoader();

        // endless scroll listener
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!loading && !endReached) {
                    // visibleItemCount holds the position of the first visible row and
                    // firstVisibleItem the number of attached child views. With 20 items, the
                    // first visible at 14 and 6 children, 14 + 6 >= 20 fires the next page, while
                    // position 0 never does.
                    int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.getChildCount();

                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount
                            && visibleItemCount > 0) {
                        // page is advanced before the request, so loadNextPage asks for the
                        // following page.
                        page++;
                        loadNextPage();
                    }
                }
            }
        });

        // initial load
        loadNextPage();
        return rootView;
    }

    public final void loadNextPage() {
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        loader.fetchSearch(this, query, page, type, instituteId);
    }

    @Override
    public void onSuccess(List<Search_Result> results, Search_Response resp) {
        loading = false;
        progressBar.setVisibility(View.GONE);

        if (results != null) {
            // A page of fewer than 20 results is taken as the last one, so a reply of 12 results
            // stops any further loads on scroll.
            if (results.size() < 20) {
                endReached = true;
            }
            adapter.results.addAll(results);
            adapter.notifyDataSetChanged();
        } else {
            // A null list while nothing is shown means the search found nothing; once rows are
            // shown it only ends paging.
            if (adapter.getItemCount() == 0) {
                getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));
            } else {
                endReached = true;
            }
        }
    }

    @Override
    public void onError(String message) {
        loading = false;
        progressBar.setVisibility(View.GONE);
        getActivity().finish();
        getActivity().startActivity(new Intent(getActivity(), ConnectionFail.class));
    }
}
