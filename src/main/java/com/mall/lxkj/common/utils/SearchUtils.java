package com.mall.lxkj.common.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history in SharedPreferences: newest first, no duplicates, at most MAX_SIZE terms.
 */
public class SearchUtils {
    private static final String KEY = "search_history";
    private static final int MAX_SIZE = 10;

    /**
     * A new modifiable list of the stored terms, newest first.
     */
    public static List<String> getSearchHistory() {
        String json = SPUtils.getInstance().getString(KEY, "");
        List<String> list = null;
        if (!json.isEmpty()) {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        return list == null ? new ArrayList<String>() : list;
    }

    /**
     * Puts the term first, removing an earlier copy and dropping the oldest beyond MAX_SIZE.
     */
    public static void saveSearchHistory(String search) {
        if (search == null || search.trim().isEmpty()) {
            return;
        }
        List<String> list = getSearchHistory();
        list.remove(search);
        list.add(0, search);
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        SPUtils.getInstance().put(KEY, new Gson().toJson(list));
    }

    public static void emptySearchHistory() {
        SPUtils.getInstance().remove(KEY);
    }
}
