// Stands in for Play services' ConnectionResult; connecting never fails here, so it carries nothing.
package com.google.android.gms.common;

public class ConnectionResult {
}
