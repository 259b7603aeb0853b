package gps.tap.measurement.distance.common;

/**
 * App-wide constants: the key and the encrypted counter address that MainActivity decrypts, and
 * the ad switches and unit ids.
 */
public class FlyAppsLLC_Const {
    /**
     * AES key for MainActivity.decryptMsg; its UTF-8 bytes must be 16, 24 or 32 long.
     */
    public static final String PasseS = "NqblUrUd2gqlg3ke";
    /**
     * Base URL of the download counter (the stand-in in stubs/counter on this machine),
     * AES/ECB/PKCS5Padding with PasseS, then Base64 without line wrapping.
     */
    public static final String URLs = "Gr+PggFpjaYuhDyb9lX4QxEfJSvBDfuwvKkfWfCAWm0=";
    public static final boolean isActive_adMob = true;
    public static final String INTERSTITIAL_AD_PUB_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String BANNER_AD_PUB_ID = "ca-app-pub-3940256099942544/6300978111";
}
