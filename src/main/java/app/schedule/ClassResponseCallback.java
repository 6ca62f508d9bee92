package app.schedule;

import com.alsavia.career.Model.ClassResponse;

import n.d_2;
import n.x;

/**
 * Turns the subject class list response into onSuccess or onError for the listener.
 */
public class ClassResponseCallback implements d_2<ClassResponse> {

    public final ClassContract.ClassListener listener;

    public ClassResponseCallback(ClassContract presenter, ClassContract.ClassListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(n.b_2<ClassResponse> call, x<ClassResponse> response) {
        ClassResponse classResponse = response.b;
        // A null body calls neither method, leaving the listener still in its loading state.
        if (classResponse != null) {
            if (classResponse.getStatus()) {
                listener.onSuccess(classResponse);
            } else {
                listener.onError("Something wrong");
            }
        }
    }

    @Override
    public void b(n.b_2<ClassResponse> call, Throwable t) {
        listener.onError("Connection Fail");
    }
}
