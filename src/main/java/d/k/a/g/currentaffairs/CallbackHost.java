package d.k.a.g.currentaffairs;

/**
 * Holds the marker interface for activities that receive question callbacks.
 */
public class CallbackHost {
    /**
     * Has no methods; used only as a type tag for the callback host.
     */
    public static interface HostActivity {}
}
