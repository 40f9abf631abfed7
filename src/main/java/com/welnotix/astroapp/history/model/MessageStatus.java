/*
 * Integer codes for a message's send state; History.status defaults to UPDATED.
 */
package com.welnotix.astroapp.history.model;

public interface MessageStatus {

    //Sending
    public static final int SENDING = 1;

    //Sent
    public static final int SENT = 2;

    //Updated
    public static final int UPDATED = 3;

    //Failed
    public static final int FAILED = 4;
}
