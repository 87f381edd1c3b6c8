/*
 * Stand-in for the push SDK's statistics sender (the statistics service can't be had here): a
 * start that runs q on its own thread unless a send is in progress, and a send that only logs.
 */
package com.baidu.android.pushservice.f;

import android.content.Context;
import android.util.Log;

public class p {

    final Context context;

    /** A send is in progress; q clears it once it has sent. */
    volatile boolean sending;

    public p(Context context) {
        this.context = context;
    }

    public synchronized void a(boolean flag) {
        if (sending) {
            return;
        }
        sending = true;
        new Thread(new q(this, flag)).start();
    }

    static void send(p sender, boolean flag) {
        Log.i("Statistics-BaseSender", "statistics sent, flag=" + flag);
    }
}
