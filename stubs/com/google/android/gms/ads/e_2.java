// Stand-in for the ad service's ad request: it carries nothing, since no ad is ever fetched.
package com.google.android.gms.ads;

public class e_2 {
    public static class a_2 {
        public e_2 d() {
            return new e_2();
        }
    }
}
