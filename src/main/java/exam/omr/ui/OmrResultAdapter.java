package exam.omr.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.R;

/**
 * Shows one row per sheet position: the chosen option, "Skipped", "Invalid" or a blank.
 * displayMode picks which categories stay visible and which are drawn transparent.
 */
public class OmrResultAdapter extends RecyclerView.Adapter {

    public final Context context;

    public byte[][] answers;

    public int answeredCount;

    public int displayMode;

    /**
     * The answers argument is not kept, so answers stays null until setAnswers is called. Binding
     * a row below qCount before then throws.
     */
    public OmrResultAdapter(Context context, byte[][] answers, int qCount) {
        this.context = context;
        this.answers = null;
        this.answeredCount = qCount;
        // Mode 1 shows every category. Mode 2 shows only single answers, mode 3 only invalid ones
        // and mode 4 only skipped ones; other values hide them all.
        this.displayMode = 1;
    }

    public void setDisplayMode(int sign) {
        this.displayMode = sign;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.omr_result_item, parent, false);
        return new ResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        holder.questionNumberText.setText(String.valueOf(position + 1));
        // Rows 0 to 74 keep the end border and rows 75 to 99 hide it. For example, position 75,
        // shown as question 76, has no border.
        holder.endBorderView.setVisibility(position > 74 ? View.GONE : View.VISIBLE);
        Resources resources;
        // Rows at or past answeredCount get blank text. Each row of answers needs at least 4
        // entries, and only the value 1 counts as marked.
        if (position < answeredCount) {
            // count the options marked for this question; more than one is invalid
            int t = 0;
            for (int z = 0; z < 4; z++) {
                if (answers[position][z] == 1) t++;
            }
            // Zero marks leave the "Skipped" text set just above. One mark replaces it with that
            // option's letter.
            if (t <= 1) {
                holder.selectedOptionText.setTextColor(displayMode == 1 || displayMode == 4 ? context.getResources().getColor(R.color.grey4) : context.getResources().getColor(R.color.transparent));
                holder.selectedOptionText.setBackgroundResource(displayMode == 1 || displayMode == 4 ? R.drawable.round_corner_grey_small_border : R.color.transparent);
                holder.selectedOptionText.setText("Skipped");
                for (int j = 0; j < 4; j++) {
                    if (answers[position][j] == 1) {
                        switch (j) {
                            case 0:
                                holder.selectedOptionText.setText("A");
                                holder.selectedOptionText.setBackgroundResource(displayMode == 1 || displayMode == 2 ? R.drawable.round_corner_green_small_border : R.color.transparent);
                                resources = context.getResources();
                                holder.selectedOptionText.setTextColor(displayMode == 1 || displayMode == 2 ? resources.getColor(R.color.green2) : context.getResources().getColor(R.color.transparent));
                                break;
                            case 1:
                                holder.selectedOptionText.setText("B");
                                holder.selectedOptionText.setBackgroundResource(displayMode == 1 || displayMode == 2 ? R.drawable.round_corner_green_small_border : R.color.transparent);
                                resources = context.getResources();
                                holder.selectedOptionText.setTextColor(displayMode == 1 || displayMode == 2 ? resources.getColor(R.color.green2) : context.getResources().getColor(R.color.transparent));
                                break;
                            case 2:
                                holder.selectedOptionText.setText("C");
                                holder.selectedOptionText.setBackgroundResource(displayMode == 1 || displayMode == 2 ? R.drawable.round_corner_green_small_border : R.color.transparent);
                                resources = context.getResources();
                                holder.selectedOptionText.setTextColor(displayMode == 1 || displayMode == 2 ? resources.getColor(R.color.green2) : context.getResources().getColor(R.color.transparent));
                                break;
                            case 3:
                                holder.selectedOptionText.setText("D");
                                holder.selectedOptionText.setBackgroundResource(displayMode == 1 || displayMode == 2 ? R.drawable.round_corner_green_small_border : R.color.transparent);
                                resources = context.getResources();
                                holder.selectedOptionText.setTextColor(displayMode == 1 || displayMode == 2 ? resources.getColor(R.color.green2) : context.getResources().getColor(R.color.transparent));
                                break;
                        }
                    }
                }
            } else {
                holder.selectedOptionText.setText("Invalid");
                holder.selectedOptionText.setTextColor(displayMode == 1 || displayMode == 3 ? context.getResources().getColor(R.color.red) : context.getResources().getColor(R.color.transparent));
                holder.selectedOptionText.setBackgroundResource(displayMode == 1 || displayMode == 3 ? R.drawable.round_corner_red_small_border : R.color.transparent);
            }
        } else {
            // Text colour is not reset here, so a recycled view keeps its earlier colour. With
            // empty text this is not visible.
            holder.selectedOptionText.setText("");
            holder.selectedOptionText.setBackgroundResource(R.color.transparent);
        }
    }

    @Override
    public int getItemCount() {
        // The list always has 100 rows, whatever the size of answers. Positions past answeredCount
        // show as blank.
        return 100;
    }

    /**
     * answeredCount must not exceed answers.length, or binding indexes past the end of the array.
     */
    public void setAnswers(byte[][] answers, int answeredCount) {
        this.answers = answers;
        this.answeredCount = answeredCount;
        notifyDataSetChanged();
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNumberText, selectedOptionText;

        public View endBorderView;

        public ResultViewHolder(View itemView) {
            super(itemView);
            questionNumberText = itemView.findViewById(R.id.qnNumberTV);
            selectedOptionText = itemView.findViewById(R.id.selectedOptionTV);
            endBorderView = itemView.findViewById(R.id.endBorder);
        }
    }
}
