package com.amap.api.services.geocoder;

/** Stand-in for AMap search's GeocodeResult (no registry serves AMap search): only a callback parameter type here. */
public class GeocodeResult {
}
