/*
 * Builds its views in code: a vertical column holding a title and a ListView whose adapter reads
 * the public items list. The sheet shows only what the owner put in items; menu starts as an empty
 * MenuBuilder and the sheet itself never reads it. The adapter is never notified of changes, so
 * items must be filled before the list is laid out.
 */
package app.sheets.widget.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom-sheet view that lists the items of a menu under a title (the home screen's district
 * picker). The owner inflates a menu resource into {@link #menu} and fills {@link #items} from it
 * (rows and separators) before the sheet is shown; a tap on a row goes to the listener.
 */
public class MenuSheet extends FrameLayout {

    /**
     * The only value; it is stored in type and not read elsewhere here.
     */
    public enum Type { LIST }

    /** Called with the menu item of the row the user tapped. */
    public interface OnItemClickListener {
        /**
         * The sheet ignores the returned boolean.
         */
        boolean onItemClick(MenuItem item);
    }

    /** One row of the sheet: a menu item, or the {@link #SEPARATOR} line. */
    public static class Item {
        /**
         * Recognised only by identity, so every other row needs a non-null menu item for getView
         * to read its title.
         */
        public static final Item SEPARATOR = new Item(null);

        public final MenuItem menuItem;

        public Item(MenuItem menuItem) {
            this.menuItem = menuItem;
        }
    }

    public final Menu menu;
    public final Type type;
    public final List<Item> items = new ArrayList<>();
    public final OnItemClickListener listener;

    public MenuSheet(Context context, Type type, CharSequence title, OnItemClickListener listener) {
        super(context);
        this.menu = new MenuBuilder(context);
        this.type = type;
        this.listener = listener;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(0xFFFFFFFF);
        TextView titleView = new TextView(context);
        // 16 dp in pixels: at density 2.0 this is 32, and the title's bottom padding is 16.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad / 2);
        titleView.setText(title);
        column.addView(titleView);
        ListView list = new ListView(context);
        list.setAdapter(new RowAdapter());
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes items directly because the list has no header rows.
                Item item = items.get(position);
                // A separator or a missing listener makes the tap do nothing.
                if (item != Item.SEPARATOR && MenuSheet.this.listener != null) {
                    MenuSheet.this.listener.onItemClick(item.menuItem);
                }
            }
        });
        // WRAP_CONTENT height lets the list grow with its rows below the title.
        column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column);
    }

    /**
     * Not static, so it reads the enclosing sheet's items.
     */
    private final class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change if rows are inserted before them.
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // A disabled position takes no taps or selection, so a separator cannot be chosen.
            return items.get(position) != Item.SEPARATOR;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused; every row is a new view, so separator and text rows
            // cannot be swapped by recycling.
            Item item = items.get(position);
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            if (item == Item.SEPARATOR) {
                View line = new View(context);
                line.setBackgroundColor(0x1F000000);
                // One dp rounded down, but at least 1 pixel: density 0.75 gives 1, and density 3.0
                // gives 3.
                line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
                return line;
            }
            TextView row = new TextView(context);
            int pad = (int) (16 * density);
            // Half the side padding above and below, so 8 dp; at density 2 that is 16 px.
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setText(item.menuItem.getTitle());
            return row;
        }
    }
}
