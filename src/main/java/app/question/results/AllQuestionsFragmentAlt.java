/*
 * Lists search results in a RecyclerView through ResultAdapter and fetches them page by page from
 * SearchLoader. The first page is requested when the view is built, and later ones when a scroll
 * reaches the end while no request is pending and lastPage is unset. onSuccess and onError reset
 * loading, and a null or short page sets lastPage. An empty first reply hands over to
 * PageNotFound, and a failure hands over to ConnectionFail.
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

public class AllQuestionsFragmentAlt extends Fragment implements SearchLoader.SearchCallback {

    public View rootView;

    public String query;

    public CircularProgressBar progressBar;

    public int page, type, instituteId;

    public boolean loading = false, lastPage = false;

    public RecyclerView recyclerView;

    public ResultAdapter adapter;

    public SearchLoader loader;

    @Override
    public void onSuccess(List<com.alsavia.career.Model.Search_Result> result, Search_Response response) {


        loading = false;
        progressBar.setVisibility(View.GONE);


        if (result != null) {

            // 20 is the page-size threshold here: a 7-item page sets lastPage, while a 20-item
            // page keeps paging open.
            if(result.size() < 20)

                // Yeah, it's last page
                lastPage = true;

            // Appends the page to the adapter's list, so earlier pages stay shown;
            // getItemCount() then reflects all loaded pages.
            adapter.results.addAll(result);

            adapter.notifyDataSetChanged();

        } else {

            // A null reply with nothing loaded means no results, so PageNotFound opens if the
            // fragment is still attached; with items already shown, the null reply just ends
            // paging.
            if(adapter.getItemCount() == 0) {
                // Directing to Page Not Found Activity
                if (getActivity() != null)
                    getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));

            } else

                lastPage = true;

        }
    }

    /**
     * Returns early when detached, but loading is cleared first; otherwise the host activity is
     * finished and ConnectionFail started, ignoring the error text.
     */
    @Override
    public void onError(String error) {

        loading = false;

        if (getActivity() == null)
            return;

        // finish this activity
        getActivity().finish();

        progressBar.setVisibility(View.GONE);

        // start Connection fail activity
        getActivity().startActivity(new Intent(getActivity(), ConnectionFail.class));
    }

    /**
     * Sends the current page, type, instituteId and query; the loader calls back on this fragment.
     */
    public final void loadPage() {

        loading = true;
        progressBar.setVisibility(View.VISIBLE);

        loader.fetchSearch(this, query, page, type, instituteId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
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

        // Shared by reference with the adapter, so pages appended in onSuccess appear after
        // notifyDataSetChanged.
        List<Search_Result> results = new ArrayList<>();
        adapter = new ResultAdapter(results, getActivity());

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

                    // The check sums the child count and the first visible position against the
                    // total: 15 loaded, 6 children and first visible 9 gives 15 >= 15 and loads
                    // more; a first visible position of 0 blocks it.
                    int firstVisibleItemPosition = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                    // ready for next page
                    if ((firstVisibleItemPosition + visibleItemCount >= totalItemCount) && (visibleItemCount > 0)) {

                        // The page number advances before the fetch and stays advanced if that
                        // fetch fails.
                        page++;

                        loadPage();

                    }
                }
            }
        });

        loadPage();

        return rootView;
    }

}
