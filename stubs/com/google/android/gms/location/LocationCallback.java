package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationCallback (see LocationServices); its callers add their own
 * methods.
 */
public abstract class LocationCallback {
}
