package pe.garledor.pickapplication;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

/**
 * Tracks Facebook profile changes, but the callback ignores them.
 */
class LoginActivityFragment$3 extends ProfileTracker {
    final LoginActivityFragment activity;

    LoginActivityFragment$3(LoginActivityFragment loginactivityfragment) {
        super();
        this.activity = loginactivityfragment;
    }

    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
    }
}
