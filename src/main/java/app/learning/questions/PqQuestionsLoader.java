/*
 * Starts asynchronous Retrofit requests for question lists and reports each outcome to a
 * QuestionsCallback. Each of the four fetch methods builds a CareerApi service, enqueues one call
 * to a different endpoint and handles the reply in an anonymous callback, so the caller returns at
 * once and learns the result later. fetchPqQuestions and fetchPqQuestionsWithSubject accept a
 * reply only when its status flag is true, while the two range methods accept any non-null body.
 * Every failure path reports the same fixed message.
 */
package app.learning.questions;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.Model.Pq_Questions_Response;
import com.alsavia.career.Model.Pq_Questions_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PqQuestionsLoader {

    /**
     * Receives one call per request. onQuestionsLoaded gets the result list plus the full
     * response, so other fields stay readable; onError gets a message that every path here sets to
     * "Something wrong".
     */
    public interface QuestionsCallback {
        void onQuestionsLoaded(List<Pq_Questions_Result> questions, Pq_Questions_Response response);
        void onError(String message);
    }

    public void fetchPqQuestions(QuestionsCallback listener, String examIds, String subjectIds, String moduleIds, int startRange, int endRange) {
        // A new service proxy is made from the shared Retrofit instance on each call, because the
        // loader has no fields and caches nothing.
        CareerApi service = ApiClient.getRetrofit().create(CareerApi.class);
        // The id strings and range bounds go to the endpoint as given, with no checks in this
        // method.
        Call<Pq_Questions_Response> call = service.getPqQuestions("API_KEY_PLACEHOLDER", examIds, subjectIds, moduleIds, startRange, endRange);
        call.enqueue(new Callback<Pq_Questions_Response>() {
            @Override
            public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
                Pq_Questions_Response body = response.body();
                // A null body, such as from a non-2xx reply, is reported as an error so the
                // caller does not wait forever.
                if (body == null) {
                    listener.onError("Something wrong");
                    return;
                }
                // A body can arrive with status false. Only a true status counts as loaded, so a
                // reply the server marks as failed reaches onError.
                if (body.isStatus()) {
                    listener.onQuestionsLoaded(body.getPq_questions_results(), body);
                } else {
                    listener.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
                listener.onError("Something wrong");
            }
        });
    }

    public void fetchPqQuestionsWithSubject(QuestionsCallback listener, String examIds, String subjectIds, String moduleIds, String subjectId, int startRange, int endRange) {
        CareerApi service = ApiClient.getRetrofit().create(CareerApi.class);
        
        // Same handling as fetchPqQuestions, but on the subject-wise endpoint, which also takes
        // the single subjectId next to subjectIds.
        Call<Pq_Questions_Response> call = service.getPqSubwiseQuestions("API_KEY_PLACEHOLDER", examIds, subjectIds, moduleIds, subjectId, startRange, endRange);
        call.enqueue(new Callback<Pq_Questions_Response>() {
            @Override
            public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
                Pq_Questions_Response body = response.body();
                // As above, a null body is reported as an error.
                if (body == null) {
                    listener.onError("Something wrong");
                    return;
                }
                if (body.isStatus()) {
                    listener.onQuestionsLoaded(body.getPq_questions_results(), body);
                } else {
                    listener.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
                listener.onError("Something wrong");
            }
        });
    }

    public void fetchPqQuestionsByRange(QuestionsCallback listener, int examId, int subjectId, int startIndex, int endIndex) {
        CareerApi service = ApiClient.getRetrofit().create(CareerApi.class);
        // Unlike the two methods above, this variant takes int ids and indices and does not look
        // at the status flag.
        Call<Pq_Questions_Response> call = service.getQuestionPq("API_KEY_PLACEHOLDER", examId, subjectId, startIndex, endIndex);
        call.enqueue(new Callback<Pq_Questions_Response>() {
            @Override
            public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
                Pq_Questions_Response body = response.body();
                // Any non-null body is reported as loaded, even one whose status is false, and the
                // result list is passed on unchecked.
                if (body != null) {
                    listener.onQuestionsLoaded(body.getPq_questions_results(), body);
                } else {
                    listener.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
                listener.onError("Something wrong");
            }
        });
    }

    /**
     * Uses the DALMERIX list endpoint with the same direct handling: any non-null body counts as
     * loaded.
     */
    public void fetchPqQuestionsByLevel(QuestionsCallback listener, int examId, int subjectId, int startIndex, int endIndex) {
        CareerApi service = ApiClient.getRetrofit().create(CareerApi.class);
        
        Call<Pq_Questions_Response> call = service.getDalmerixQuestionList("API_KEY_PLACEHOLDER", examId, subjectId, startIndex, endIndex);
        call.enqueue(new Callback<Pq_Questions_Response>() {
            @Override
            public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
                Pq_Questions_Response body = response.body();
                if (body != null) {
                    listener.onQuestionsLoaded(body.getPq_questions_results(), body);
                } else {
                    listener.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
                listener.onError("Something wrong");
            }
        });
    }
}
