package app.qna;

import com.alsavia.career.Model.QnAResponse;
import com.alsavia.career.Model.QnAResult;

import java.util.List;

/**
 * Contract of the Q&A page: the callbacks hand a loaded page or a failure to the listener
 * (QuestionAnswer_4).
 */
public class QnaContract {
    public interface QnaListener {
        void onQnALoaded(List<QnAResult> data, QnAResponse res);

        void onLoadFailed(String msg);
    }
}
