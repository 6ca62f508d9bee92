/*
 * Binds a list of exam results to rows of a RecyclerView. Each row shows the exam name and a date
 * reformatted from yyyy-MM-dd to day and short month. Its colours and taps depend on the item's
 * attend status: attended items get full colours and working summary and rank-list taps, while
 * others get faded colours and lose those two taps. Every row gets a practice tap. The results
 * list and the context are public and shared: ExamResultCallback swaps in a new list and calls
 * notifyDataSetChanged, and the row click listeners read the context back from this adapter to
 * start screens.
 */
package app.sidemenu.results;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.AllKeralaExamResult;
import com.alsavia.career.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExamResultAdapter extends RecyclerView.Adapter<ExamResultAdapter.ExamResultViewHolder> {

    /**
     * Replaced wholesale by ExamResultCallback. It must be non-null whenever the RecyclerView asks
     * for a count, because getItemCount reads its size directly.
     */
    public ArrayList<AllKeralaExamResult> results;
    /**
     * The row click listeners read this to build intents and dialogs.
     */
    public Context context;

    @NonNull
    @Override
    public ExamResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_kerala_exam_item,parent,false);
        return new ExamResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ExamResultViewHolder holder, final int position) {

        AllKeralaExamResult item = results.get(position);


        // Only status 1 counts as attended; any other value takes the faded branch.
        if(item.getAttend_status() == 1)
        {
            holder.rankListText.setTextColor(Color.parseColor("#104459"));
            holder.summaryText.setTextColor(Color.parseColor("#91b64f"));
            holder.summaryArrow.setColorFilter(Color.parseColor("#91b64f"), PorterDuff.Mode.MULTIPLY);
            holder.rankListArrow.setColorFilter(Color.parseColor("#104459"), PorterDuff.Mode.MULTIPLY);
            holder.statusText.setText("Attended");
            holder.statusText.setTextColor(Color.parseColor("#ec2f43"));
            holder.statusIcon.setBackgroundResource(R.drawable.all_kerala_attended);
            holder.summaryClick.setOnClickListener(new PscHistoryClickListener(this, item));
            holder.rankListClick.setOnClickListener(new AttendedSummaryClickListener(this, item));
        }
        else
        {
            // The rank-list colour is the attended #104459 with alpha 4D, which is 77 of 255, or
            // about 30 percent opacity.
            holder.rankListText.setTextColor(Color.parseColor("#4D104459"));
            holder.summaryText.setTextColor(Color.parseColor("#99B7D386"));
            holder.statusText.setTextColor(Color.parseColor("#FC818181"));
            holder.summaryArrow.setColorFilter(Color.parseColor("#99B7D386"), PorterDuff.Mode.MULTIPLY);
            holder.rankListArrow.setColorFilter(Color.parseColor("#4D104459"), PorterDuff.Mode.MULTIPLY);
            holder.statusText.setTextColor(Color.parseColor("#FC818181"));
            holder.statusText.setText("Attended");
            holder.statusIcon.setBackgroundResource(R.drawable.circlei_grey);
            // a recycled holder may still carry the listeners of an attended item
            holder.summaryClick.setOnClickListener(null);
            holder.rankListClick.setOnClickListener(null);
        }
        // Set in both branches, so practice stays reachable whatever the attend status. A fresh
        // listener on each bind keeps the tap tied to the item now at this position.
        holder.practiceClick.setOnClickListener(new PracticeClickListener(this, item));
        holder.nameText.setText(item.getName());


        // The two formats have no locale given, so the month name follows the device's default
        // locale.
        String dateTime =results.get(position).getDate();
        DateFormat old = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat now = new SimpleDateFormat("dd MMM");

        Date formattedDate = null;
        // If parsing throws ParseException, only the stack trace is printed and dateText keeps its
        // previous text, which on a recycled holder is the earlier item's date.
        try {
            formattedDate = old.parse(dateTime);
            if (null!=formattedDate){
                String result  = now.format(formattedDate);
                holder.dateText.setText(result);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }



    @Override
    public int getItemCount() {
        // Reads the current list each time, so a list swapped in by ExamResultCallback shows up
        // once notifyDataSetChanged is called.
        return results.size();
    }

    /**
     * Looks up the row's views once per inflated row, so onBindViewHolder only sets values and
     * listeners on cached references.
     */
    public class ExamResultViewHolder extends RecyclerView.ViewHolder
    {
        public TextView dateText,nameText,statusText,summaryText,rankListText;
        public ImageButton summaryArrow,rankListArrow,statusIcon;
        public RelativeLayout summaryClick,rankListClick,practiceClick;
        public ExamResultViewHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.date);
            nameText = itemView.findViewById(R.id.name);
            statusText = itemView.findViewById(R.id.status);
            summaryText = itemView.findViewById(R.id.summery);
            rankListText = itemView.findViewById(R.id.rankList);
            TextView practiceText = itemView.findViewById(R.id.practice);
            summaryArrow = itemView.findViewById(R.id.summeryArrow);
            rankListArrow = itemView.findViewById(R.id.rankListArrow);
            ImageButton practiceArrow = itemView.findViewById(R.id.practiceArrow);
            statusIcon = itemView.findViewById(R.id.statusButton);
            summaryClick = itemView.findViewById(R.id.summeryClick);
            rankListClick = itemView.findViewById(R.id.rankListClick);
            practiceClick = itemView.findViewById(R.id.practiceClick);
        }
    }

    /**
     * Keeps the given list by reference rather than copying it, so changes to that list are seen
     * by the adapter after a notify call.
     */
    public ExamResultAdapter(ArrayList<AllKeralaExamResult> results, Context context)
    {
        this.results = results;
        this.context = context;
    }

}
