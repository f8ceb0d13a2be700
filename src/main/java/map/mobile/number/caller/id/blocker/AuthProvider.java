/*
 * Sign-in providers: an unknown value and Firebase on Android.
 */
package map.mobile.number.caller.id.blocker;

public enum AuthProvider
{
  UNKNOWN,  ANDROID_FIREBASE;
  
  private AuthProvider() {}
}
