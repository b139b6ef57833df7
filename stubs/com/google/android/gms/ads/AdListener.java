// Stand-in for Google Mobile Ads' AdListener: hears that a load failed, with its error code.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
