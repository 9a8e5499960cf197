package pe.garledor.pickapplication;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

/**
 * Tracks Facebook access token changes, but the callback does nothing with them.
 */
class LoginActivityFragment$2 extends AccessTokenTracker {
    final LoginActivityFragment activity;

    LoginActivityFragment$2(LoginActivityFragment loginactivityfragment) {
        super();
        this.activity = loginactivityfragment;
    }

    /**
     * Intentionally empty, so token changes have no effect here.
     */
    protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
    }
}
