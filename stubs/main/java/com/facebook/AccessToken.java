// Stand-in for the Facebook sign-in SDK's AccessToken (a sign-in service, not rebuilt here).
// The app only names the type in its token tracker; no Facebook sign-in happens.
package com.facebook;

public class AccessToken {
}
