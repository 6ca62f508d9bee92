/*
 * Shows an institute's scheduled classes in a paged list, requesting pages by user and institute
 * id and appending each one to the adapter. onCreate reads the ids. onCreateView builds the list
 * and requests page 0, and a scroll listener requests the next page when the last row is visible.
 * The loading flag holds back a second request while one is pending. lastPage stops paging after a
 * page of fewer than 20 items or an empty one.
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

public class ScheduledFragment extends Fragment implements ClassContract.ClassListener {

    public View rootView;
    public RecyclerView recyclerView;
    public CircularProgressBar progressBar;

    public ScheduledAdapter adapter;

    public int userId;
    public int instituteId;
    public int page;
    public ClassContract presenter;

    public boolean loading = false;
    public boolean lastPage = false;


    @Override
    public void onSuccess(ClassResponse response) {
        // Replies that arrive while the fragment is not visible are ignored.
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (response.getScheduledModels() != null &&
                    response.getScheduledModels().size() > 0) {
                // A page of 20 may be followed by more, while a page of 12 marks the last one.
                if (response.getScheduledModels().size() < 20)
                    lastPage = true;
                List<Class_Model> scheduledModels = response.getScheduledModels();
                if (scheduledModels != null) {
                    adapter.items.addAll(scheduledModels);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A null or empty page ends paging. If nothing was ever shown, the not-found page
                // opens and the hosting activity closes.
                int itemCount = adapter.getItemCount();
                lastPage = true;
                if (itemCount == 0 && getActivity() != null) {
                    getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (getActivity() != null) {
                // Every error, whatever its message, opens the connection-failure screen and
                // closes the hosting activity.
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

        // The activity is passed as the context because row taps start the player from it.
        adapter = new ScheduledAdapter(getActivity(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The first request asks for page 0, and the scroll listener increments the page before
        // each further load.
        page = 0;
        presenter = new ClassContract();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !lastPage) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // For example, with 40 rows and 6 visible from position 34, 6 + 34 = 40, so
                    // the next page is requested.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        // While the first row is still at the top no page is requested, so a first
                        // page that fits on screen leads to nothing more.
                        if (firstVisibleItemPosition > 0) {
                            page++;
                            loadVideos();
                        }
                    }
                }
            }
        });
        // This runs after progressBar is looked up, because loadVideos shows it.
        loadVideos();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Letting go of the adapter recycles its rows, which stops their countdowns.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Missing arguments leave both ids at 0.
            userId = getArguments().getInt("userId", 0);
            instituteId = getArguments().getInt("instituteId", 0);
            int type = getArguments().getInt("type", 0);
        }
    }

    public final void loadVideos() {

        // The flag is set before enqueueing, so scroll callbacks during the wait cannot start
        // another request.
        loading = true;
        progressBar.setVisibility(View.VISIBLE);

        // The callback reports back to this fragment through onSuccess or onError.
        ApiClient.getRetrofit().create(CareerApi.class).getInstituteVideos1("YOUR_API_KEY",
                userId, instituteId, page).enqueue(new ClassDetailCallback(presenter, this));
    }
}
