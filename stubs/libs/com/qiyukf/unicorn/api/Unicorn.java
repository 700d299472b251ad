/*
 * Stand-in for the Qiyu customer-service SDK (not served; a remote service these machines can't
 * reach): opening the service screen shows a plain screen with the given title.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;

public class Unicorn {

    private Unicorn() {
    }

    /** Opens ServiceActivity under the given title; there is no customer-service host to talk to. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        context.startActivity(new Intent(context, ServiceActivity.class).putExtra("title", title));
    }
}
