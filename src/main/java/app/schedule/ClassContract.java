/*
 * Declares the listener through which class-list callbacks report either a parsed reply or an
 * error message.
 */
package app.schedule;

import com.alsavia.career.Model.ClassResponse;

public class ClassContract {

    public interface ClassListener {
        void onSuccess(ClassResponse response);
        void onError(String message);

    }
}
