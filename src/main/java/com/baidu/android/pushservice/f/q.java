package com.baidu.android.pushservice.f;

import com.baidu.android.pushservice.DebugLogging;

class q implements Runnable {

  final  p sender;

  final  boolean flag;

    q(p sender, boolean flag) {
	this.sender = sender;
	this.flag = flag;
    }

    @Override
    public void run() {
	// With no connection it returns without sending and leaves sender.sending as it was. It logs
	// only when DebugLogging.isOn allows.
	if (!com.baidu.a.a.c.a.b(sender.context)) {
		//如果网络还未连接
	    if (DebugLogging.isOn(sender.context)) {
		com.baidu.a.a.b.a.a.d("Statistics-BaseSender", "Network is not reachable!");
	    }
	    return;
	}
	p.send(sender, flag);
	sender.sending = false;
    }

}
