/*
 * Retrofit callback for today's topics on MainTodayTask. It keeps only topics that have content
 * for their mainType, appends an exam-history entry, and swaps the result into the screen's
 * adapter. A missing or empty list opens PageNotFound, a null body or a false status calls onError
 * with true, and a failed call calls onError with false. The view is cast to MainTodayTask, so it
 * must be that activity.
 */
package app.topics;

import retrofit2.Call;
import retrofit2.Callback;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.TodaysTasks.MainTodayTask;
import com.alsavia.career.Model.TopicModel;
import com.alsavia.career.Model.TopicsResponse;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TopicsCallback implements Callback<TopicsResponse> {

    public final TopicsContract.TopicsView view;

    /**
     * The contract argument is not stored.
     */
    public TopicsCallback(TopicsContract topicsContract, TopicsContract.TopicsView topicsView) {
        this.view = topicsView;
    }

    @Override
    public void onResponse(Call<TopicsResponse> call, Response<TopicsResponse> response) {
        TopicsResponse topicsResponse = response.body();
        if(topicsResponse!=null && topicsResponse.isStatus()) {
            List<TopicModel> topics = topicsResponse.getResult();
            MainTodayTask task = (MainTodayTask) view;
            // The progress bar is hidden before the list is checked, so it is also hidden on the
            // PageNotFound path.
            task.progressBar.setVisibility(View.GONE);
            ArrayList<TopicModel> visibleTopics = new ArrayList<>();
            // Only a null or empty reply goes to PageNotFound; if every topic is filtered out, the
            // screen still shows a single exam-history tile.
            if (topics != null && !topics.isEmpty()) {
                // Only topics that have content for their type are shown
                for (TopicModel topic : topics) {
                    boolean hasContent;
                    // List types need a non-null, non-empty list; flag types need a value of
                    // exactly 1, so an audio value of 2 hides the tile. Unknown types are dropped.
                    switch (topic.getMainType()) {
                        case "qa":
                            hasContent = topic.getData() != null && !topic.getData().isEmpty();
                            break;
                        case "ins":
                            hasContent = topic.getInstituteQns() != null && !topic.getInstituteQns().isEmpty();
                            break;
                        case "pdf":
                            hasContent = topic.getStudyMaterials() != null && !topic.getStudyMaterials().isEmpty();
                            break;
                        case "exam":
                            hasContent = topic.getTodayExam() == 1;
                            break;
                        case "audio":
                            hasContent = topic.getAudio() == 1;
                            break;
                        case "dalmerix":
                            hasContent = topic.getDalmerix() != null && !topic.getDalmerix().isEmpty();
                            break;
                        case "video":
                            hasContent = topic.getVideo() == 1;
                            break;
                        default:
                            hasContent = false;
                            break;
                    }
                    if (hasContent) {
                        visibleTopics.add(topic);
                    }
                }
                // Extra entry with id -1 opens the exam history
                visibleTopics.add(new TopicModel(-1, task.getResources().getString(R.string.examHistory)));
                // The filtered list replaces the adapter's list rather than being merged into it,
                // and notifyDataSetChanged then redraws every tile.
                TopicsAdapter adapter = task.topicsAdapter;
                adapter.topics = visibleTopics;
                adapter.notifyDataSetChanged();
            } else {
                task.finish();
                task.startActivity(new Intent(task, PageNotFound.class));
            }
        } else {
            ((MainTodayTask) view).onError("Something wrong", true);
        }

    }

    /**
     * Unlike a rejected response, which passes true, a failed call passes false to onError.
     */
    @Override
    public void onFailure(Call<TopicsResponse> call, Throwable t) {
        ((MainTodayTask) view).onError("Something wrong", false);
    }
}
