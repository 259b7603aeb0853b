package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Api (see GoogleApiClient): names an API to add to a client.
 */
public final class Api {
}
