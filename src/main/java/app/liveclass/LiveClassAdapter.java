/*
 * Shows live classes as rows, each in one of three states found by comparing its start and end
 * with the time of binding. An upcoming class counts down to its start. A live class counts down
 * to its end and gets a Start Now button that opens its link. A class that has ended shows
 * Expired. Each holder owns at most one timer, which is cancelled on rebind and on recycling, and
 * a timer that reaches zero refreshes the adapter so rows move to their next state.
 */
package app.liveclass;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.LiveClassResult;
import com.alsavia.career.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveClassAdapter extends RecyclerView.Adapter<LiveClassAdapter.LiveClassViewHolder> {

    public Context context;
    /**
     * Typed as List so LiveClassCallback can swap in the list it receives before calling
     * notifyDataSetChanged.
     */
    public List<LiveClassResult> classes;

    public LiveClassAdapter(Context context, ArrayList<LiveClassResult> classes)
    {
        this.context = context;
        this.classes = classes;
    }

    @NonNull
    @Override
    public LiveClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LiveClassViewHolder liveClassViewHolder = new LiveClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_class_item,parent,false));
        return liveClassViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull LiveClassViewHolder holder, int position) {
        // A reused holder may still run a timer from its last row. It is stopped first so that two
        // timers never write the same timeLeftView.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
        LiveClassResult result = classes.get(position);
        holder.nameView.setText(result.getTitle());

        // Strict parsing rejects values such as a month of 13 rather than rolling them over.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setLenient(false);
        long startTimer = 0;
        long endTimer = 0;
        try {
            String startTime = result.getDate() + " " + result.getStart_time();
            String endTime = result.getDate() + " " + result.getEnd_time();

            Date startTimeDate = dateFormat.parse(startTime);
            startTimer = startTimeDate.getTime();

            Date endTimeDate = dateFormat.parse(endTime);
            endTimer = endTimeDate.getTime();
        } catch (ParseException e) {
            // If a parse fails, the value stays 0. A bad start stops before the end is parsed, so
            // both are 0 and the row shows Expired. A bad end alone makes a past start show
            // Expired and lets a future start count down.
            e.printStackTrace();
        }

        // Held in an array so the timer can lower this bind time on each tick; every bind makes
        // its own array.
        final long[] nowMillis = {System.currentTimeMillis()};
        int background;

        if(startTimer > nowMillis[0]){
            background = R.drawable.rounded_corner_green_bg;

            // A new timer starts on every bind; the holder keeps it so the next bind cancels it.
            holder.countDownTimer = new CourseCountdownTimer(this,startTimer,1000,nowMillis,holder);
            holder.countDownTimer.start();
            holder.rankLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
        }else {
            // An end at or before now marks the row Expired. No timer is started, so the holder's
            // timer stays null from the reset above.
            if(endTimer <= nowMillis[0]){
                background = R.drawable.bottom_round_yellow_bg;
                holder.rankLayout.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusView.setText("Expired");
                // Removes any Join listener left from an earlier live binding of this holder.
                holder.statusLayout.setOnClickListener(null);
            }else {
                holder.countDownTimer = new ClassCountdownTimer(this,endTimer,1000,nowMillis,holder);
                holder.countDownTimer.start();
                holder.statusLayout.setOnClickListener(new JoinLiveClickListener(this,result));
                holder.rankLayout.setVisibility(View.VISIBLE);
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusView.setText("Start Now");
                background = R.drawable.bottom_round_blue_bg;
            }
        }

        holder.statusLayout.setBackgroundResource(background);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public void onViewRecycled(@NonNull LiveClassViewHolder holder) {
        // A recycled row, as every row is when the list lets go of this adapter, stops its countdown.
        if (holder.countDownTimer != null) holder.countDownTimer.cancel();
    }

    public class LiveClassViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout statusLayout;
        public RelativeLayout rankLayout;
        public TextView statusView,nameView,timeLeftView;
        CountDownTimer countDownTimer;
        public LiveClassViewHolder(@NonNull View itemView) {
            super(itemView);
            statusLayout = itemView.findViewById(R.id.status_layout);
            timeLeftView = itemView.findViewById(R.id.timeLeft);
            statusView = itemView.findViewById(R.id.status);
            nameView = itemView.findViewById(R.id.name);
            rankLayout = itemView.findViewById(R.id.rankLayout);
            ProgressBar progressBar = itemView.findViewById(R.id.progress);
        }
    }
}
