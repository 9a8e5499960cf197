// Stand-in for the Facebook sign-in SDK's AccessTokenTracker (a sign-in service, not rebuilt here):
// it tracks from construction until stopTracking(); with no sign-in, the token never changes.
package com.facebook;

public abstract class AccessTokenTracker {

    private boolean tracking;

    public AccessTokenTracker() {
        tracking = true;
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public boolean isTracking() {
        return tracking;
    }

    public void stopTracking() {
        tracking = false;
    }
}
