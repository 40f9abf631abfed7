/*
 * Updates a shared listener whenever a connectivity broadcast arrives. The listener is a static
 * field, so any receiver created with the no-argument constructor reports to the listener most
 * recently passed to the other constructor.
 */
package com.welnotix.astroapp.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welnotix.astroapp.Home.IConnectivityMsg;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    /**
     * Shared by all instances; each one-argument construction overwrites it.
     */
    static IConnectivityMsg iConnectivityMsg;

    public ConnectivityChangeReceiver(IConnectivityMsg connectivityMsg) {
        iConnectivityMsg = connectivityMsg;
    }

    public ConnectivityChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Counts a network as connected while it is still connecting, and treats no active network
        // as a loss.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            try {
                // Any exception from the listener, including a NullPointerException when none was
                // ever set, is caught and printed so the receiver does not crash.
                iConnectivityMsg.showReConnected();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            try {
                iConnectivityMsg.showConnectionLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
