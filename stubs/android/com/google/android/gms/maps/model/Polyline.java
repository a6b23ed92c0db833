// Stands in for Play services' Polyline: the handle addPolyline returns (the map keeps the options).
package com.google.android.gms.maps.model;

/**
 * Unlike Play services' Polyline, this has no methods (no setPoints, no remove).
 */
public final class Polyline {
}
