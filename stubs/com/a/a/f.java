/*
 * Plain stand-in for com.a.a.f, the shrunk name of an SDK that GameApplication starts and that
 * nobody can identify or fetch. It keeps GameApplication's calls, a(Context) then g(), and does
 * no network work.
 */
package com.a.a;

import android.content.Context;

public class f {

    public static f a(Context context) {
        return new f();
    }

    public void g() {
    }
}
