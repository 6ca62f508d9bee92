/*
 * Lists per-subject results in a RecyclerView, where selectedPosition lets at most one row be
 * expanded at a time. Tapping a row runs an ExpandClickListener. It toggles selectedPosition,
 * requests the subject's sub-result details when they are missing, and refreshes the whole list.
 * Binding then shows either a loading spinner or the filled details. That listener reads examId,
 * userId, subMode, fromSubject and examNumber to build the detail request. In subMode a different
 * row layout is used, and the bar chart and the performance link are skipped.
 */
package app.practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Subwise_Result;
import com.alsavia.career.R;

import java.util.ArrayList;
import java.util.List;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.models.BarModel;

import androidx.core.content.ContextCompat;

public class SummaryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Subwise_Result> results;
    /**
     * Picks the row layout in onCreateViewHolder, turns off the chart in onBindViewHolder, and is
     * sent along with the detail request.
     */
    public boolean subMode;
    public SummaryListener listener;
    /**
     * Index of the expanded row, or -1 when no row is expanded. Only one row can match, so
     * expanding a second row collapses the first. ExpandClickListener sets this value before it
     * calls notifyDataSetChanged.
     */
    public int selectedPosition = -1;
    /**
     * Sent, together with examId, fromSubject and examNumber, with the sub-result request that
     * ExpandClickListener makes.
     */
    public int userId;
    public String examId;
    public boolean fromSubject;
    public int examNumber;

    public SummaryAdapter(ArrayList<Subwise_Result> results, Context context, boolean subMode,
                          SummaryListener listener, int userId, String examId, boolean fromSubject,
                          int examNumber) {

        this.results = results;
        this.context = context;
        this.subMode = subMode;
        this.listener = listener;
        this.userId = userId;
        this.examId = examId;
        this.fromSubject = fromSubject;
        this.examNumber = examNumber;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row in an adapter uses the same layout, because the choice depends on subMode and
        // not on viewType.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(subMode ? R.layout.summery_sub_item : R.layout.summery_item, parent, false);
        return new SummaryAdapter.SummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SummaryAdapter.SummaryViewHolder myHolder = (SummaryAdapter.SummaryViewHolder) holder;
        Subwise_Result currentItem = results.get(position);

        myHolder.name.setText(currentItem.getSubject());
        // Holders are recycled, so the details panel and the spinner are hidden first and shown
        // again only for the selected row.
        myHolder.expandableLayout.setVisibility(View.GONE);
        myHolder.itemProgress.setVisibility(View.GONE);

        // For the selected row, the details are shown if its sub-result is already loaded; if not,
        // the spinner is shown instead.
        if (selectedPosition == position) {

            myHolder.expandButton.setImageResource(R.drawable.arrow_24_down);
            // An expanded row's arrow is animated to 180 degrees, while a collapsed row's arrow is
            // set straight back to 0 in the else branch.
            myHolder.expandButton.animate().rotation(180).setInterpolator(new AccelerateDecelerateInterpolator());

            if (currentItem.getSubResult() != null) {

                Animation slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down);

                myHolder.expandableLayout.setVisibility(View.VISIBLE);
                myHolder.expandableLayout.startAnimation(slideDownAnimation);
                myHolder.itemProgress.setVisibility(View.GONE);

                if (!subMode) {

                    // Clearing first stops bars from piling up when the same chart is bound again.
                    // This leaves exactly three bars, for correct, skip and wrong, each with its
                    // own fixed color.
                    myHolder.summaryChart.clearChart();
                    BarModel correctBar = new BarModel(
                            currentItem.getSubResult().getCorrect(), 0xFF1CBB61);
                    correctBar.setShowLabel(true);
                    myHolder.summaryChart.addBar(correctBar);

                    BarModel skipBar = new BarModel(
                            currentItem.getSubResult().getSkip(), 0xFF749DEE);
                    skipBar.setShowLabel(true);
                    myHolder.summaryChart.addBar(skipBar);

                    BarModel wrongBar = new BarModel(
                            currentItem.getSubResult().getWrong(), 0xFFFB3834);
                    wrongBar.setShowLabel(true);
                    myHolder.summaryChart.addBar(wrongBar);


                    myHolder.summaryChart.startAnimation();
                    myHolder.summaryChart.setShowValues(false);
                    // Only rows outside subMode get this listener, which makes the performance
                    // text open a SubwiseClickListener for this item.
                    myHolder.performanceText.setOnClickListener(new SubwiseClickListener(this, currentItem));
                }

                myHolder.totalQuest.setText(String.valueOf(currentItem.getSubResult().getTotal_qs()));
                myHolder.correctAnswer.setText(String.valueOf(currentItem.getSubResult().getCorrect()));
                myHolder.skippedQuest.setText(String.valueOf(currentItem.getSubResult().getSkip()));
                // Total questions times 45, followed by " s"; for example, 20 questions shows "900
                // s".
                myHolder.maxForeach.setText((currentItem.getSubResult().getTotal_qs() * 45) + " s");
                myHolder.wrongAnswer.setText(String.valueOf(currentItem.getSubResult().getWrong()));
                myHolder.markProgress.setText(String.valueOf(currentItem.getSubResult().getMark()));
                // The time is shown as received with " s" added, so 300 becomes "300 s".
                myHolder.timeProgress.setText(currentItem.getSubResult().getTime() + " s");

                String levelText = null;

                // Values 1 to 6 each set a border drawable, a text color and a label, from "Very
                // Weak" up to "Excellent". Any other value matches no case, so the label is set to
                // null.
                switch (currentItem.getSubResult().getP_status()) {

                    case 1:

                        myHolder.level.setBackgroundDrawable(
                                ContextCompat.getDrawable(context, R.drawable.practice_style_vpoor_border));
                        myHolder.level.setTextColor(context.getResources().getColor(R.color.perfo_vpoor));
                        levelText = "Very Weak";
                        break;

                    case 2:

                        myHolder.level.setBackgroundDrawable(
                                ContextCompat.getDrawable(context, R.drawable.practice_style_poor_border));
                        myHolder.level.setTextColor(context.getResources().getColor(R.color.perfo_poor));
                        levelText = "Weak";
                        break;

                    case 3:

                        myHolder.level.setBackgroundDrawable(
                                ContextCompat.getDrawable(context, R.drawable.practice_style_average_border));
                        myHolder.level.setTextColor(context.getResources().getColor(R.color.perfo_average));
                        levelText = "Average";
                        break;

                    case 4:

                        myHolder.level.setBackgroundDrawable(
                                ContextCompat.getDrawable(context, R.drawable.practice_style_good_border));
                        myHolder.level.setTextColor(context.getResources().getColor(R.color.perfo_good));
                        levelText = "Good";
                        break;

                    case 5:

                        myHolder.level.setBackgroundDrawable(
                                ContextCompat.getDrawable(context, R.drawable.practice_style_vgood_border));
                        myHolder.level.setTextColor(context.getResources().getColor(R.color.perfo_vgood));
                        levelText = "Very Good";
                        break;

                    case 6:

                        myHolder.level.setBackgroundDrawable(
                                ContextCompat.getDrawable(context, R.drawable.practice_style_excellent_border));
                        myHolder.level.setTextColor(context.getResources().getColor(R.color.perfo_excellent));
                        levelText = "Excellent";
                        break;
                }

                myHolder.level.setText(levelText);

            } else {

                // The details are not loaded yet, so only the spinner is shown for this row.
                myHolder.itemProgress.setVisibility(View.VISIBLE);
                myHolder.expandableLayout.setVisibility(View.GONE);
            }
        } else {

            myHolder.expandButton.setRotation(0);
        }

        // A new listener is attached on every bind, so it holds this bind's position, item and
        // holder.
        myHolder.itemView.setOnClickListener(new ExpandClickListener(this, position, currentItem, myHolder));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Looks up each row view by id once, when the holder is created, so every later bind reuses
     * those references.
     */
    public class SummaryViewHolder extends RecyclerView.ViewHolder {

        public TextView name, level, totalQuest, correctAnswer, skippedQuest, maxForeach, wrongAnswer,
                markProgress, timeProgress, performanceText;
        public ImageButton expandButton;
        public LinearLayout expandableLayout;
        public BarChart summaryChart;
        public ProgressBar itemProgress;

        public SummaryViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            level = itemView.findViewById(R.id.level);
            totalQuest = itemView.findViewById(R.id.totalQuest);
            correctAnswer = itemView.findViewById(R.id.correctAnswer);
            skippedQuest = itemView.findViewById(R.id.skippedQuest);
            maxForeach = itemView.findViewById(R.id.maxForeach);
            wrongAnswer = itemView.findViewById(R.id.wrongAns);
            markProgress = itemView.findViewById(R.id.markPro);
            timeProgress = itemView.findViewById(R.id.timePro);
            expandButton = itemView.findViewById(R.id.btn);
            expandableLayout = itemView.findViewById(R.id.expandable_layout);
            RelativeLayout headerLayout = itemView.findViewById(R.id.header);
            performanceText = itemView.findViewById(R.id.performanceTV);
            summaryChart = itemView.findViewById(R.id.summaryGraph);
            itemProgress = itemView.findViewById(R.id.itemProgress);
            LinearLayout skippedLyt = itemView.findViewById(R.id.skippedLyt);
            LinearLayout wrongLyt = itemView.findViewById(R.id.wrongLyt);
            LinearLayout correctLyt = itemView.findViewById(R.id.correctLyt);
        }
    }

    /**
     * An empty interface; the adapter only stores the instance it is given.
     */
    public interface SummaryListener {
    }
}
