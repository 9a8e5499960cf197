// Stand-in for the Facebook sign-in SDK's Profile (a sign-in service, not rebuilt here):
// only the members the app calls. No Facebook sign-in happens, so there is never a current profile.
package com.facebook;

public class Profile {

    private final String name;

    public Profile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static Profile getCurrentProfile() {
        return null;
    }
}
