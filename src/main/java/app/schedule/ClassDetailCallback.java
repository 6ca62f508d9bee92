/*
 * Turns a class-list reply into exactly one listener call. A present body with a true status goes
 * to onSuccess. A false status or a missing body goes to onError with a generic message, and a
 * transport failure goes to onError with a connection message.
 */
package app.schedule;

import retrofit2.Call;

import com.alsavia.career.Model.ClassResponse;

import retrofit2.Callback;
import retrofit2.Response;

public class ClassDetailCallback implements Callback<ClassResponse> {
    public final ClassContract.ClassListener listener;

    public ClassDetailCallback(ClassContract presenter, ClassContract.ClassListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ClassResponse> call, Response<ClassResponse> response) {
        ClassResponse classResponse = response.body();
        // A null body is reported through onError, so the listener leaves its loading state.
        if (classResponse != null) {
            if (classResponse.getStatus()) {
                listener.onSuccess(classResponse);
            } else {
                listener.onError("Something wrong");
            }
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<ClassResponse> call, Throwable t) {
        // The fragments shown ignore this text and open the connection-failure screen for any
        // error.
        listener.onError("Connection Fail");
    }
}
