/*
 * loadExams fetches one page and writes the result straight into the OldExamList passed as view:
 * it appends to that screen's adapter, sets endReached, hides its progress bar and clears
 * isLoading. The view must be an OldExamList; anything else fails the cast when the reply arrives.
 */
package d.k.a.g.i0.practice;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.OldExamPractice.OldExamList;
import com.alsavia.career.Model.ExamHistoryResponse;
import com.alsavia.career.PageNotFound;

import app.api.ApiClient;
import app.api.CareerApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the institute's old exams page by page (Performance/get_exam_list_old, 20 a page) into
 * the OldExamList adapter.
 */
public class ExamHistoryPresenter {

    public void loadExams(final ExamHistoryView view, int userId, int type, int page, int instituteId) {
        ApiClient.getClient().create(CareerApi.class).getExamListOld("YOUR_API_KEY", userId, type, page, instituteId)
                .enqueue(new Callback<ExamHistoryResponse>() {
                    @Override
                    public void onResponse(Call<ExamHistoryResponse> call, Response<ExamHistoryResponse> response) {
                        ExamHistoryResponse res = response.body();
                        OldExamList list = (OldExamList) view;
                        // A null body or a false status counts as a connection failure and
                        // replaces this screen, without touching isLoading or the progress bar.
                        if (res == null || !res.isStatus()) {
                            list.finish();
                            list.startActivity(new Intent(list, ConnectionFail.class));
                            return;
                        }
                        // Fewer than 20 items means this was the last page: a page of 20 exams
                        // leaves paging on, while 7 or none set endReached.
                        if (res.getExamHistoryDetails_models() == null || res.getExamHistoryDetails_models().size() < 20) {
                            list.endReached = true;
                        }
                        if (res.getExamHistoryDetails_models() != null) {
                            list.examHistoryAdapter.exams.addAll(res.getExamHistoryDetails_models());
                            list.examHistoryAdapter.notifyDataSetChanged();
                        } else if (list.examHistoryAdapter.getItemCount() == 0) {
                            list.finish();
                            list.startActivity(new Intent(list, PageNotFound.class));
                        }
                        list.progressBar.setVisibility(View.GONE);
                        // Cleared only on this path; the error paths finish the screen instead, so
                        // isLoading stays set there.
                        list.isLoading = false;
                    }

                    @Override
                    public void onFailure(Call<ExamHistoryResponse> call, Throwable t) {
                        OldExamList list = (OldExamList) view;
                        list.finish();
                        list.startActivity(new Intent(list, ConnectionFail.class));
                    }
                });
    }

    public interface ExamHistoryView {
    }
}
