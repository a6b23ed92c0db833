// Stands in for Play services' Marker: the handle addMarker returns (the map keeps the options).
package com.google.android.gms.maps.model;

/**
 * Unlike Play services' Marker, this has no methods (no getPosition, no remove).
 */
public final class Marker {
}
