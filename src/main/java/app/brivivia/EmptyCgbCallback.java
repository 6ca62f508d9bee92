package app.brivivia;

import com.alsavia.career.CGB.BriviVia;

/**
 * Callback whose method does nothing; the home argument is not stored.
 */
public class EmptyCgbCallback extends d.g.a.c.a.c_2 {
    public EmptyCgbCallback(BriviVia home) {
    }

    @Override
    public void c(d.g.a.c.a.l_2 size) {
    }
}
