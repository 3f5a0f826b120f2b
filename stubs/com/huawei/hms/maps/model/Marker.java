/*
 * Stand-in for the Huawei Map Kit (no registry the build uses serves it): a marker placed on a
 * HuaweiMap. Called members only.
 */
package com.huawei.hms.maps.model;

public final class Marker {

    private LatLng position;
    private final String title;
    private final String snippet;

    /** The map's marker list, which remove() takes this marker out of. */
    private final java.util.List<Marker> owner;

    public Marker(MarkerOptions options, java.util.List<Marker> owner) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void remove() {
        owner.remove(this);
    }
}
