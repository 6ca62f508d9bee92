/*
 * Shows search results as a list that loads more as it scrolls. onCreate reads query, type and
 * institute_id from the arguments, onCreateView builds the list and asks SearchLoader for page 0,
 * and the scroll listener asks for later pages. SearchLoader answers through onSuccess or onError,
 * and both clear the loading flag that stops requests from overlapping. Pages are appended to the
 * list the adapter shows, and lastPage, once set, ends paging for good.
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

public class AllQuestionsFragment extends Fragment implements SearchLoader.SearchCallback {

    public View rootView;

    public String query;

    public CircularProgressBar progressBar;

    public int page, type, instituteId;

    public boolean loading = false, lastPage = false;

    public RecyclerView recyclerView;

    public SubjectSearchAdapter adapter;

    public SearchLoader loader;

    @Override
    public void onSuccess(List<com.alsavia.career.Model.Search_Result> result, Search_Response response) {

        loading = false;
        progressBar.setVisibility(View.GONE);


        if (result != null) {

            // A page with fewer than 20 items ends paging: 12 items sets lastPage, while exactly
            // 20 leaves it open, so the next request decides.
            if (result.size() < 20)

                // Yeah, it's last page
                lastPage = true;

            adapter.results.addAll(result);

            adapter.notifyDataSetChanged();

        } else {

            // A null reply with nothing loaded means the search found nothing at all; after
            // earlier pages it only ends paging.
            if (adapter.getItemCount() == 0) {

                // Directing to Page Not Found Activity

                if (getActivity() != null)
                    getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));

            } else

                // We probably reached last page
                lastPage = true;
        }

    }

    /**
     * Clears loading even when detached; when attached it closes the host activity and opens
     * ConnectionFail, and the error text is not shown.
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
     * Set page before calling; raising loading first keeps scroll events during the fetch from
     * starting a second request.
     */
    public final void loadPage() {

        loading = true;

        // show loader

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



        // The adapter keeps this list itself as results, which is how onSuccess appends pages to
        // it.
        List<Search_Result> results = new ArrayList<>();
        adapter = new SubjectSearchAdapter(results, getActivity());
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

                    // Adds the attached child count to the first visible position and compares the
                    // sum with the item total: with 20 items, 8 children and position 12, 8 + 12
                    // >= 20 asks for the next page. A first visible position of 0 never pages.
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

        loadPage();

        return rootView;

    }
}
