/*
 * Shows a subject's recorded classes in a paged list and appends each page it fetches to the
 * adapter. onCreate reads the user, institute and subject ids. onCreateView builds the list and
 * requests page 0, and a scroll listener asks for the next page once the last row comes into view.
 * The loading flag keeps to one request at a time, and lastPage stops paging once a page shorter
 * than 20 arrives. Replies return through onSuccess and onError, which act only while the fragment
 * is visible.
 */
package app.schedule;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.CareerApi;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.ClassResponse;
import com.alsavia.career.Model.Class_Model;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import java.util.ArrayList;
import java.util.List;

public class ClassesFragment extends Fragment implements ClassContract.ClassListener {

    public View rootView;
    public RecyclerView recyclerView;
    public CircularProgressBar progressBar;

    public VideoClassAdapter adapter;

    public int page;
    public int userId, instituteId, subId;

    public ClassContract presenter;

    public boolean loading = false;
    public boolean lastPage = false;


    @Override
    public void onSuccess(ClassResponse response) {

        // A reply that arrives while the fragment is not visible is dropped without touching the
        // list or the flags.
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (response.getClassModels() != null) {
                // A page shorter than 20 ends paging: 20 items leaves more to fetch, while 7 marks
                // the last page. An empty list that is not null also ends paging and adds nothing.
                if (response.getClassModels().size() < 20)
                    lastPage = true;
                List<Class_Model> classModels = response.getClassModels();
                if (classModels != null) {
                    adapter.videos.addAll(classModels);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // When no list comes back at all, the not-found page opens if nothing is shown
                // yet; otherwise the reply is taken as the end of the data.
                if (adapter.getItemCount() == 0) {
                    if (getActivity() != null) {
                        getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));
                    }
                } else
                    lastPage = true;
            }
        }
    }

    @Override
    public void onError(String message) {
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);

            if (getActivity() != null) {
                // Any error opens the connection-failure screen and then closes the hosting
                // activity.
                getActivity().startActivity(new Intent(getActivity(), ConnectionFail.class));
                getActivity().finish();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.video_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.allRV);
        progressBar = rootView.findViewById(R.id.circularProgressBar);


        // The activity becomes the adapter's context, which the row click listeners use to start
        // the player.
        adapter = new VideoClassAdapter(getActivity(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Pages are zero-based: the first request asks for page 0, and each scroll trigger
        // increments the page before loading.
        page = 0;
        presenter = new ClassContract();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // No request starts while one is pending, and none starts after the last page.
                if (!loading && !lastPage) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // This is true once the last row is on screen. For example, with 20 rows and 8
                    // visible from position 12, 8 + 12 = 20 ≥ 20, so a load starts.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        // While the first visible row is position 0 no page is requested, so a
                        // first page that fits on one screen leads to no further request.
                        if (firstVisibleItemPosition > 0) {
                            page++;
                            loadClasses();
                        }
                    }
                }
            }
        });
        // This must run after progressBar is found, because loadClasses shows it.
        loadClasses();

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Missing arguments leave each id at 0.
            userId = getArguments().getInt("userId", 0);
            instituteId = getArguments().getInt("instituteId", 0);
            subId = getArguments().getInt("subId", 0);
            int type = getArguments().getInt("type", 0);
        }
    }

    public final void loadClasses() {

        // The flag is set before enqueueing, so scroll events during the request cannot start a
        // second one.
        loading = true;
        progressBar.setVisibility(View.VISIBLE);

        // Retrofit delivers the reply on the main thread, and the callback routes it to onSuccess
        // or onError.
        ApiClient.getRetrofit().create(CareerApi.class).getInstituteVideos2("YOUR_API_KEY",
                userId, instituteId, subId, page).enqueue(new ClassResponseCallback(presenter, this));

    }
}
