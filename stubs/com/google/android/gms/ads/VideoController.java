// Stand-in for Google Mobile Ads' VideoController: says whether an ad has video; nothing plays here.
package com.google.android.gms.ads;

public class VideoController {
    public boolean videoContent;
    public float aspectRatio;
    public VideoLifecycleCallbacks videoLifecycleCallbacks;

    public boolean hasVideoContent() {
        return videoContent;
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
