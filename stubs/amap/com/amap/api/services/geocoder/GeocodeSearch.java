package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap search's GeocodeSearch (no registry serves AMap search; the search runs on
 * AMap's servers): a reverse geocode names the district of a small table whose centre is nearest
 * to the point, and answers its listener later on the main thread with code 1000 (AMap's
 * "search done").
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    /** The districts named, each with its centre: province, city, district, latitude, longitude. */
    private static final String[][] DISTRICTS = {
            {"浙江省", "杭州市", "西湖区", "30.259242", "120.130396"},
            {"上海市", "上海市", "徐汇区", "31.188523", "121.436525"},
    };

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onRegeocodeSearched(new RegeocodeResult(query, nearest(query.getPoint())), 1000);
                }
            }
        });
    }

    private static RegeocodeAddress nearest(LatLonPoint point) {
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String[] district : DISTRICTS) {
            double distance = point.metersTo(new LatLonPoint(Double.parseDouble(district[3]), Double.parseDouble(district[4])));
            if (distance < bestDistance) {
                best = district;
                bestDistance = distance;
            }
        }
        return new RegeocodeAddress(best[0], best[1], best[2]);
    }
}
