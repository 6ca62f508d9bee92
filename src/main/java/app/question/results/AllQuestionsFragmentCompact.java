/*
 * Pages search results from SearchLoader into a HintResultAdapter list. The view setup requests
 * page 0, and each scroll that reaches the list's end asks for the next page unless loading or
 * lastPage is set. The callbacks append each page to the adapter's list and treat a short or null
 * page as the end. They switch to PageNotFound when the first reply is null, and to ConnectionFail
 * on error.
 */
package app.question.results;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

public class AllQuestionsFragmentCompact extends Fragment implements SearchLoader.SearchCallback {

    public View rootView;

    public String query;

    public CircularProgressBar progressBar;

    public int page, type, instituteId;

    public boolean loading = false, lastPage = false;

    public RecyclerView recyclerView;

    public HintResultAdapter adapter;

    public SearchLoader loader;

    @Override
    public void onSuccess(List<com.alsavia.career.Model.Search_Result> result, Search_Response response) {

        loading = false;

        progressBar.setVisibility(View.GONE);

        if (result != null) {

            // Fewer than 20 results marks the end: 19 sets lastPage, and 20 does not.
            if (result.size() < 20)

                // Yeah, it's last page
                lastPage = true;

            adapter.results.addAll(result);

            adapter.notifyDataSetChanged();

        } else {

            // A null reply with an empty list opens PageNotFound; once items exist, a null reply
            // only stops paging.
            if (adapter.getItemCount() == 0) {

                // Directing to Page Not Found Activity
                getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));

            } else

                // We probably reached last page
                lastPage = true;
        }
    }

    /**
     * Clears loading, finishes the host activity and opens ConnectionFail; the error string is
     * unused, and the fragment must still be attached.
     */
    @Override
    public void onError(String error) {

        loading = false;

        // finish this activity
        getActivity().finish();

        progressBar.setVisibility(View.GONE);

        // start Connection fail activity
        getActivity().startActivity(new Intent(getActivity(), ConnectionFail.class));
    }

    /**
     * loading goes true before fetchSearch, so the scroll listener skips until onSuccess or
     * onError resets it.
     */
    public final void loadPage() {

        loading = true;

        progressBar.setVisibility(View.VISIBLE);

        loader.fetchSearch(this, query, page, type, instituteId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            Bundle bundle = getArguments();

            query = bundle.getString("query");
            type = bundle.getInt("type", 0);
            instituteId = bundle.getInt("institute_id", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.all_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.allRV);
        progressBar = rootView.findViewById(R.id.circularProgressBar);

        // This list becomes adapter.results, the one onSuccess appends to.
        List<Search_Result> results = new ArrayList<>();
        adapter = new HintResultAdapter(results, getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // init with first page
        page = 0;
        loader = new SearchLoader();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (!loading && !lastPage) {

                    // Child count plus first visible position is tested against the total: 30
                    // items, 7 children and position 23 give 30 >= 30, so page rises and loadPage
                    // runs; position 0 never triggers.
                    int firstVisibleItemPosition = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                    // ready for next page
                    if ((firstVisibleItemPosition + visibleItemCount >= totalItemCount) && (visibleItemCount > 0)) {

                        page++;

                        loadPage();
                    }
                }
            }
        });

        // The first request is made here, with page still 0.
        loadPage();

        return rootView;
    }
}
