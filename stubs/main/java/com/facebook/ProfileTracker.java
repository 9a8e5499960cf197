// Stand-in for the Facebook sign-in SDK's ProfileTracker (a sign-in service, not rebuilt here):
// it tracks from construction until stopTracking(); with no sign-in, the profile never changes.
package com.facebook;

public abstract class ProfileTracker {

    private boolean tracking;

    public ProfileTracker() {
        tracking = true;
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public boolean isTracking() {
        return tracking;
    }

    public void stopTracking() {
        tracking = false;
    }
}
