/*
 * Lists page ranges of questions as rows, each showing a one-based page label and the lower and
 * upper bounds of its range. The adapter also carries every id and flag that the destination
 * screens may need. Each bound row gets a NumberItemClickListener, which reads these fields back
 * from the adapter and picks the ones it needs by pageType. The list is held by reference, so a
 * RecyclerView shows changes to it only after the caller notifies the adapter.
 */
package app.questionnumber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.QuestionNumberModel;
import com.alsavia.career.R;

import java.util.ArrayList;

public class QuestionNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<QuestionNumberModel> items;
    public final int cls;
    public final int level;
    public final int type;
    public final int status;
    public final int mode;
    public final int subId;
    public final int courseId;
    public final int qrCode;
    public final int examType;
    public final int pageType;
    public final Context context;
    public final boolean isTopic;
    public final boolean isLdc;
    public final String pqExamId;
    public final String pqYearId;
    public final String pqDistId;
    public final String pqSubId;

    public final String pscType;
    public final String subjectType;

    /**
     * All twenty values are positional, and many neighbours share a type, such as cls, subId and
     * status, so swapped arguments still compile. Callers whose pageType does not use a field
     * still have to pass a value for it.
     */
    public QuestionNumberAdapter(ArrayList<QuestionNumberModel> items, Context context, int pageType,
                                 int cls, int subId, int status, String pqYearId, String pqDistId,
                                 String pqExamId, String pqSubId, int mode, int level, boolean isTopic,
                                 int courseId, int type, boolean isLdc, String pscType, int qrCode,
                                 String subjectType, int examType) {
        this.items = items;
        this.context = context;
        this.pageType = pageType;

        this.subId = subId;
        this.cls = cls;
        this.status = status;

        this.pqYearId = pqYearId;
        this.pqDistId = pqDistId;
        this.pqExamId = pqExamId;
        this.pqSubId = pqSubId;
        this.mode = mode;

        this.level = level;
        this.isTopic = isTopic;
        this.courseId = courseId;
        this.type = type;
        this.isLdc = isLdc;
        this.pscType = pscType;
        this.qrCode = qrCode;
        this.subjectType = subjectType;
        this.examType = examType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_number_item, parent, false);
        return new QuestionNumberViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionNumberViewHolder h = (QuestionNumberViewHolder) holder;
        QuestionNumberModel model = items.get(position);
        // limitValue is zero-based. A model with limitValue 0 shows PAGE 1, while a click on it
        // sends 0 as page.
        h.pageText.setText("PAGE " + (model.getLimitValue() + 1));
        h.lowerLimitText.setText(String.valueOf(model.getLowerLimit()));
        h.upperLimitText.setText(String.valueOf(model.getUpperLimit()));

        // A new listener on each bind ties the click to the model now shown in this recycled
        // holder, not to the one it showed before.
        h.itemView.setOnClickListener(new NumberItemClickListener(this, model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class QuestionNumberViewHolder extends RecyclerView.ViewHolder {
        public TextView lowerLimitText;
        public TextView upperLimitText;
        public TextView pageText;

        /**
         * The three text views are looked up once per holder and reused on every bind. The ids
         * must exist in question_number_item, or setText in onBindViewHolder hits null.
         */
        public QuestionNumberViewHolder(@NonNull View itemView) {
            super(itemView);

            lowerLimitText = itemView.findViewById(R.id.lowerLimitTV);
            upperLimitText = itemView.findViewById(R.id.upperLimitTV);
            pageText = itemView.findViewById(R.id.pageTV);
        }
    }
}
