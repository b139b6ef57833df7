// Stand-in for Google Mobile Ads' MediaContent: the media an ad brings, with nothing to play here.
package com.google.android.gms.ads;

public class MediaContent {
}
