package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AMap's TextureMapView (no registry serves AMap maps; the map is a renderer): a
 * plain view holding its AMap; lifecycle calls only keep state. Info windows appear as its
 * children.
 */
public class TextureMapView extends FrameLayout {
    private AMap map;

    public TextureMapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE8E6E1);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8E6E1);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (map != null) {
            map.clear();
        }
    }
}
