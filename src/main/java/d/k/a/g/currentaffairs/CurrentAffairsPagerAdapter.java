/*
 * Builds one ViewPager page per Current_Affairs_Result. Each page shows the day's date,
 * reformatted from yyyy-MM-dd to dd MMM, and a vertical list of that day's questions through its
 * own QnaAdapter. The loader replaces results and notifies, and getCount then follows the new
 * list. Pages are inflated in instantiateItem, added to the container and returned as their own
 * key, and destroyItem removes them again.
 */
package d.k.a.g.currentaffairs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Current_Afairs_Questions;
import com.alsavia.career.Model.Current_Affairs_Result;
import com.alsavia.career.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * A pager adapter with one page per current affairs day, listing its questions.
 */
public class CurrentAffairsPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * Must not be null, since getCount reads its size; the loader swaps in its sorted list.
     */
    public ArrayList<Current_Affairs_Result> results;
    public Context context;
    public LayoutInflater inflater;

    /**
     * Holds the questions of the page instantiated last, which need not be the page on screen once
     * neighbours are preloaded.
     */
    public ArrayList<Current_Afairs_Questions> questions;

    /**
     * Replaced on every instantiateItem, so it also refers to the last page built.
     */
    public QnaAdapter qnaAdapter = new QnaAdapter(new ArrayList<>());

    public CurrentAffairsPagerAdapter(ArrayList<Current_Affairs_Result> results, Context context) {
        this.results = results;
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Return the number of pages.
     */
    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity decides the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.ca_new_item, container, false);

        RelativeLayout relativeLayout = view.findViewById(R.id.main);
        RecyclerView recyclerView = view.findViewById(R.id.ca_qnaRV);

        ArrayList<String> colorlist = new ArrayList<String>();
        colorlist.add("#fffff0");
        colorlist.add("#f5f5f5");
        colorlist.add("#fdf5e6");
        colorlist.add("#f8f8ff");
        colorlist.add("#fdfcfa");
        colorlist.add("#f8f9f5");
        colorlist.add("#fffaf0");
        colorlist.add("#f0ffff");
        colorlist.add("#fffdd0");

        Random rand = new Random();
        int n = rand.nextInt(8) + 0;

        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setColor(Color.parseColor(colorlist.get(n)));

        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        // SimpleDateFormat uses the default locale, so the month abbreviation follows it.
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        TextView textView = view.findViewById(R.id.time);
        String inputDateTime = results.get(position).getDate();
        Date date = null;
        String str = null;

        try {
            // If the date is missing or does not parse, date stays null and no time is shown.
            date = inputFormat.parse(inputDateTime);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        str = date != null ? outputFormat.format(date) : "";

        textView.setText(str);

        qnaAdapter = new QnaAdapter(new ArrayList<>());
        // The cast needs the model to return an ArrayList; a null list would make the page
        // adapter's getItemCount throw.
        questions = (ArrayList<Current_Afairs_Questions>) results.get(position).getCurrent_afairs_questions();
        qnaAdapter.questions = questions;
        qnaAdapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(qnaAdapter);

        Log.e("TAG", "instantiateItem: " + questions);

        Current_Affairs_Result currentAffairsResult = results.get(position);

        // The page has to be added to the container before it is returned, as PagerAdapter
        // requires.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned as the key.
        container.removeView((View) object);
    }


}
