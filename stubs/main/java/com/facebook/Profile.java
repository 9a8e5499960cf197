// Stand-in for the Facebook sign-in SDK's Profile (a sign-in service, not rebuilt here).
// The app only names the type in its profile tracker; no Facebook sign-in happens.
package com.facebook;

public class Profile {
}
