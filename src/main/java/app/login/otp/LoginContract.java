/*
 * Holds the login screen's view contract as an empty nested interface.
 */
package app.login.otp;

public class LoginContract {

    public interface LoginView{
    }

}
