package com.mall.lxkj.common.http;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mall.lxkj.common.base.UserInfoEntity;

/**
 * Keeps the stored profile (the JSON GlobalInfo reads) in step after a change the server
 * accepted, so the screens show the new value without fetching the profile again.
 */
public class UpdataUtils {

    /**
     * Sets one field of the stored profile; nothing is stored when no one is logged in.
     */
    public static void setValue(String key, String value) {
        String json = SPUtils.getInstance().getString(UserInfoEntity.KEY);
        if (json == null || json.isEmpty()) {
            return;
        }
        JsonObject user = new JsonParser().parse(json).getAsJsonObject();
        user.addProperty(key, value);
        SPUtils.getInstance().put(UserInfoEntity.KEY, user.toString());
    }
}
