/*
 * Constants shared by the screens; Network_Error is the text behind Alerts.showNetworkError.
 */
package com.welnotix.astroapp.helpers;

/**
 * Preference keys and messages shown to the user.
 */
public class CommonDef {
    public static final String WelcomeMessage = "Welcome_message";
    public static final String BonusMessage = "Bonus_message";
    public static final String Network_Error = "Something went wrong. Please check your connection and try again.";
    /**
     * Shown when there is no connection, as opposed to a failed request.
     */
    public static final String No_Connection_Error = "No internet connection. Please connect and try again.";
}
