/*
 * Compares two Current_Affairs_Result items by their date strings and ignores the activity it is
 * given.
 */
package d.k.a.g.currentaffairs;

import com.alsavia.career.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.career.Model.Current_Affairs_Result;

import java.util.Comparator;

/**
 * Orders Current_Affairs_Result items by their date string.
 */
public class DateComparator implements Comparator {

    public DateComparator(CurrentAffairs activity) {}

    @Override
    public int compare(Object a, Object b) {
        Current_Affairs_Result first = (Current_Affairs_Result) a;
        Current_Affairs_Result second = (Current_Affairs_Result) b;

        // Plain string order, which matches calendar order for zero-padded yyyy-MM-dd dates; a
        // null date throws.
        return first.getDate().compareTo(second.getDate());
    }
}
