package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap search's PoiSearch (no registry serves AMap search; the search runs on AMap's
 * servers): a search looks through a small table of places and answers its listener later on the
 * main thread with code 1000 (AMap's "search done") and the page asked for (pages count from 0).
 * A keyword keeps the places whose name, kind or street address holds it; a bound keeps those
 * within its radius, nearest first. A search with neither keyword nor bound answers 1901 (invalid
 * parameters) and no places.
 */
public class PoiSearch {
    /** The places: name, kind, street address, province, city, district, latitude, longitude. */
    private static final String[][] PLACES = {
            {"自营旗舰店", "购物服务", "文三路501号", "浙江省", "杭州市", "西湖区", "30.2800", "120.1300"},
            {"潮流服饰店", "购物服务", "文三路503号", "浙江省", "杭州市", "西湖区", "30.2800", "120.1300"},
            {"丽人美发", "生活服务", "文三路20号", "浙江省", "杭州市", "西湖区", "30.2800", "120.1300"},
            {"阳光食堂", "餐饮服务", "学院路601号", "浙江省", "杭州市", "西湖区", "30.2750", "120.1250"},
            {"一杯奶茶", "餐饮服务", "学院路602号", "浙江省", "杭州市", "西湖区", "30.2750", "120.1250"},
            {"邻里超市", "购物服务", "学院路603号", "浙江省", "杭州市", "西湖区", "30.2750", "120.1250"},
            {"学院新村", "住宅区", "学院路88号", "浙江省", "杭州市", "西湖区", "30.2760", "120.1280"},
            {"文三新村", "住宅区", "文三路100号", "浙江省", "杭州市", "西湖区", "30.2830", "120.1320"},
            {"西溪花园", "住宅区", "天目山路300号", "浙江省", "杭州市", "西湖区", "30.2950", "120.1500"},
            {"数码专营店", "购物服务", "文三路502号", "上海市", "上海市", "徐汇区", "31.1900", "121.4300"},
            {"漕溪新苑", "住宅区", "漕溪北路88号", "上海市", "上海市", "徐汇区", "31.1880", "121.4370"},
    };

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category) {
            this.query = query;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        final boolean valid = !query.query.isEmpty() || bound != null;
        final ArrayList<PoiItem> page = valid ? search() : new ArrayList<PoiItem>();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPoiSearched(new PoiResult(query, page), valid ? 1000 : 1901);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            String[] place = PLACES[i];
            if (!place[0].contains(query.query) && !place[1].contains(query.query) && !place[2].contains(query.query)) {
                continue;
            }
            PoiItem item = new PoiItem(String.valueOf(i + 1),
                    new LatLonPoint(Double.parseDouble(place[6]), Double.parseDouble(place[7])), place[0], place[2]);
            item.setProvinceName(place[3]);
            item.setCityName(place[4]);
            item.setAdName(place[5]);
            if (bound == null || bound.center.metersTo(item.getLatLonPoint()) <= bound.radiusInMeters) {
                found.add(item);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(bound.center.metersTo(a.getLatLonPoint()), bound.center.metersTo(b.getLatLonPoint()));
                }
            });
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
    }
}
