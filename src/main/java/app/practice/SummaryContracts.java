/*
 * Declares empty types naming the hosts that the summary callbacks receive and then cast.
 */
package app.practice;

public class SummaryContracts {

    public interface SubResultHost {
    }

    public interface SubwiseHost {
    }
}
