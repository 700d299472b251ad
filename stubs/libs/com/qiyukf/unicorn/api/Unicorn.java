/*
 * Stand-in for the Qiyu customer-service SDK (not served; a remote service these machines can't
 * reach): plain stand-in, opening the service screen does nothing.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    private Unicorn() {
    }

    /** Does nothing: there is no customer-service host to talk to. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
