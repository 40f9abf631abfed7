/*
 * Callbacks a screen implements to switch its banner between lost-connection and reconnected
 * states.
 */
package com.welnotix.astroapp.Home;

public interface IConnectivityMsg {
    void showConnectionLoss();

    void showReConnected();

}
