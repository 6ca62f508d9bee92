/*
 * Retrofit callback that works like PracticeExamCallback, except that a successful response passes
 * an empty exam name instead of the server's. A null body or false status reports "Something
 * wrong", and a transport failure reports "Connection Fail".
 */
package app.practice;

import com.alsavia.career.Model.PracticeExamResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeExamNoNameCallback implements Callback<PracticeExamResponse> {

    public PracticeExamNoNameCallback(PracticeRepository practiceRepository, PracticeRepository.PracticeCallback callback) {
        this.callback = callback;
    }

    /**
     * Gets exactly one call, onResult or onError, for each response or failure.
     */
    public final PracticeRepository.PracticeCallback callback;

    @Override
    public void onResponse(Call<PracticeExamResponse> call, Response<PracticeExamResponse> response) {

        PracticeExamResponse examResponse = response.body();

        if (examResponse != null && examResponse.getStatus()) {
            // On this path the name given to the receiver is always "" and never null.
            callback.onResult(examResponse.getPracticeresults(),
                    examResponse.getExam_id(),
                    "");
        } else {

            callback.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<PracticeExamResponse> call, Throwable t) {

        callback.onError("Connection Fail");
    }
}
