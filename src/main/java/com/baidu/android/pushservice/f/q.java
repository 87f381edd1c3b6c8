package com.baidu.android.pushservice.f;

import com.baidu.android.pushservice.a_2;

class q implements Runnable {

  final  p b;

  final  boolean a_4;

    q(p sender, boolean flag) {
	b = sender;
	a_4 = flag;
    }

    @Override
    public void run() {
	// With no connection it returns without sending and leaves b.c_3 as it was. It logs only when
	// a_2.a allows.
	if (!com.baidu.a.a.c.a.b(b.a_4)) {
		//如果网络还未连接
	    if (a_2.a(b.a_4)) {
		com.baidu.a.a.b.a.a.d("Statistics-BaseSender", "Network is not reachable!");
	    }
	    return;
	}
	p.access$2800(b, a_4);
	b.c_3 = false;
    }

}
