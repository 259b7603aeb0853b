package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError (see AdRequest).
 */
public class AdError {
}
