// Stand-in for the ad service's ad listener: its callbacks do nothing.
package com.google.android.gms.ads;

public class c_2 {
    public void f() {
    }

    public void j() {
    }

    public void k() {
    }
}
