/*
 * Wraps two Retrofit calls for a video's comments and reports the outcome through CommentCallback.
 * loadComments fetches the list and hands it to showComments. addComment posts one comment and
 * passes the server's message to showMessage. A null body, a false status flag and a network
 * failure all end in showError with the same generic text. Both calls are enqueued, so they return
 * at once and the callback runs later, on Android's main thread by Retrofit's default.
 */
package app.adapters;

import retrofit2.Call;
import retrofit2.Callback;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.Model.AddCommentResponse;
import com.alsavia.career.Model.Comment;
import com.alsavia.career.Model.CommentsResponse;

import java.util.List;

import retrofit2.Response;

public class CommentApi {
    /**
     * The screen implements this interface. Failures arrive only through showError, and its text
     * never says which case occurred.
     */
    public interface CommentCallback {
        void showMessage(String message);
        void showComments(List<Comment> comments);
        void showError(String error);
    }

    /**
     * The parameter order here is videoId then userId, the reverse of addComment.
     */
    public void loadComments(CommentCallback callback, int videoId, int userId) {
        // A new CareerApi proxy is created on each call from the Retrofit instance that ApiClient
        // returns.
        ApiClient.getRetrofit()
                .create(CareerApi.class)
                .getVideoComments("YOUR_API_KEY", videoId, userId).enqueue(new Callback<CommentsResponse> () {
                    @Override
                    public void onResponse(Call<CommentsResponse> call, Response<CommentsResponse> response) {
                        CommentsResponse commentsResponse = response.body();
                        if (commentsResponse != null) {
                            if (commentsResponse.getStatus()) {
                                callback.showComments(commentsResponse.getComments());
                            } else {
                                callback.showError("Something wrong");
                            }
                        } else {
                            callback.showError("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<CommentsResponse> call, Throwable t) {
                        // Only the generic error reaches the callback.
                        callback.showError("Something wrong");
                    }
                });
    }

    /**
     * The parameter order is userId then videoId; callers must match it exactly.
     */
    public void addComment(CommentCallback callback, int userId, int videoId, int videoTypeId, String comment) {
        ApiClient.getRetrofit()
                .create(CareerApi.class)
                .postVideoComment("YOUR_API_KEY", userId, videoId, videoTypeId, comment).enqueue(new Callback<AddCommentResponse> () {
                    @Override
                    public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
                        AddCommentResponse body = response.body();
                        // A missing body and a false status are treated alike. The server's
                        // message is shown only on success.
                        if (body != null && body.isStatus()) {
                            callback.showMessage(body.getMessage());
                        } else {
                            callback.showError("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<AddCommentResponse> call, Throwable t) {
                        callback.showError("Something wrong");
                    }
                });
    }
}
