/*
 * Empty holder type that the profile screen implements and passes to the institute callback.
 */
package app.institute;

public class InstituteContract {


    public interface ProfileHost
    {

    }

}
