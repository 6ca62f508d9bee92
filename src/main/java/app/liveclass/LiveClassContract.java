/*
 * Holds LiveClassLoadListener, an empty interface that LiveClassCallback casts to ClassNew.
 */
package app.liveclass;

public class LiveClassContract {
    public interface LiveClassLoadListener {}
}
