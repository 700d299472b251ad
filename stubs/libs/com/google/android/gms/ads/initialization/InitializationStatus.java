/*
 * Stand-in for Google Mobile Ads: the status handed to the initialisation callback.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
