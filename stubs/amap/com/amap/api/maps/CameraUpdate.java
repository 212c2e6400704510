package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Stand-in for AMap's CameraUpdate (no registry serves AMap maps): a change of the camera, applied by AMap. */
public abstract class CameraUpdate {
    CameraUpdate() {
    }

    abstract CameraPosition apply(CameraPosition current);
}
