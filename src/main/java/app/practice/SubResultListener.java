/*
 * Declares no methods of its own; its only state is the ExpandClickListener given to the
 * constructor.
 */
package app.practice;

/**
 * Brings a summary row's loaded details back to the row that asked for them: outer is that row's
 * expand listener (its item, adapter and holder).
 */
public class SubResultListener implements SubjectDetailsHandler.SubjectDetailsListener {
    public final ExpandClickListener outer;

    public SubResultListener(ExpandClickListener outer) {
        this.outer = outer;
    }
}
