package com.amap.api.maps.model;

/** Stand-in for AMap's MarkerOptions (no registry serves AMap maps): what a marker is made from. */
public final class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Kept but never passed to Marker, so markers here are neither draggable nor flat, unlike
     * AMap, where these options take effect.
     */
    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    LatLng getPosition() {
        return position;
    }

    String getTitle() {
        return title;
    }

    String getSnippet() {
        return snippet;
    }

    BitmapDescriptor getIcon() {
        return icon;
    }
}
