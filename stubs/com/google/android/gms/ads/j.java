// Stand-in for the ad service's interstitial ad: nothing ever loads, so b() (is loaded) answers false.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
    public j(Context context) {
    }

    public void f(String adUnitId) {
    }

    public void c(e_2 request) {
    }

    public void d(c_2 listener) {
    }

    public boolean b() {
        return false;
    }

    public void i() {
    }
}
