package app.brivivia;

import com.alsavia.career.CGB.BriviVia;

/**
 * Keeps only a reference to the home screen and adds no behaviour of its own.
 */
public class HomeHolder implements d.g.a.c.a.a0.b_2.c_2 {
    public final BriviVia home;

    public HomeHolder(BriviVia home) {
        this.home = home;
    }
}
