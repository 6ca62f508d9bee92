/*
 * Shows the institute's service tiles and turns a tap into navigation. Binding sets each tile's
 * drawable and label and attaches a click listener that passes the tile's id to open. open maps
 * the id to a screen class and starts it from the held Myinstitute activity. The items list is the
 * caller's own and is only read here.
 */
package app.core.career.home.sidemenu.institute.services;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule;
import com.alsavia.career.Home.SideMenu.MyInstitute.Classes.Myinsti_Classes;
import com.alsavia.career.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery;
import com.alsavia.career.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.career.Home.SideMenu.MyInstitute.Notifications.Myinsti_Notifications;
import com.alsavia.career.Home.TodayExam.TodayExamList;
import com.alsavia.career.R;

import java.util.ArrayList;

/**
 * The services grid of the institute home; a tile opens the screen its id names.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    public final ArrayList<ServiceItem> items;
    public final Myinstitute activity;

    public ServiceAdapter(ArrayList<ServiceItem> items, Myinstitute activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_service_item, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        ServiceItem item = items.get(position);
        // imageRes must be a drawable resource id, which setImageResource loads.
        holder.image.setImageResource(item.imageRes);
        holder.title.setText(item.title);
        // A new listener is set on every bind because a recycled holder would otherwise keep the
        // previous tile's listener and open that tile's screen.
        holder.itemView.setOnClickListener(v -> open(item.id));
    }

    /** Starts the screen of the tile with this id. */
    public void open(int id) {
        Class<?> target;
        // A tile with id 3, for example, starts Myinsti_Classes.
        switch (id) {
            case 1: target = TodayExamList.class; break;
            case 2: target = Myinsti_Capsule.class; break;
            case 3: target = Myinsti_Classes.class; break;
            case 4: target = Myinsti_Gallery.class; break;
            case 5: target = Myinsti_Notifications.class; break;
            // An id outside 1 to 5 starts nothing, so such a tile does not react to taps.
            default: return;
        }
        // The intent carries no extras, so the target screen gets no tile data from here.
        activity.startActivity(new Intent(activity, target));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout must contain image1 and text1; otherwise findViewById gives null and
            // binding throws.
            image = itemView.findViewById(R.id.image1);
            title = itemView.findViewById(R.id.text1);
        }
    }
}
