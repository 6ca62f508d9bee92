/*
 * Handles a tap on a class row by starting Myinsti_Classes_2 from the adapter's context, with no
 * extras attached. Positions 0 through 3 all do the same thing, and any other position does
 * nothing, so only the first four rows respond to a tap.
 */
package app.institute.classes;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.SideMenu.MyInstitute.Classes.Myinsti_Classes_2;

/**
 * Listener for class item click.
 * Handles navigation based on clicked position.
 */
public class ClassClickListener implements View.OnClickListener {

    public final ClassesAdapter adapter;
    public final int position;

    public ClassClickListener(ClassesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context context;
        // The target screen cannot tell which of the four rows was tapped, because the intent
        // carries no position.
        switch (position) {
            case 0:
                context = adapter.context;
                context.startActivity(new Intent(adapter.context, Myinsti_Classes_2.class));
                break;
            case 1:
                context = adapter.context;
                context.startActivity(new Intent(adapter.context, Myinsti_Classes_2.class));
                break;
            case 2:
                context = adapter.context;
                context.startActivity(new Intent(adapter.context, Myinsti_Classes_2.class));
                break;
            case 3:
                context = adapter.context;
                context.startActivity(new Intent(adapter.context, Myinsti_Classes_2.class));
                break;
            default:
                break;
        }
    }
}
