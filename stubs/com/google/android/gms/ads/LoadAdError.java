package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError (see AdRequest).
 */
public class LoadAdError extends AdError {
}
