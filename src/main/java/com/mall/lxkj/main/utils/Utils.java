package com.mall.lxkj.main.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Small helpers of the main screens: request maps, dialling, a drop-down list, MD5.
 */
public class Utils {

    /**
     * A request map from alternating keys and values: getmp("uid", uid, "pageNo", "1").
     */
    public static Map<String, String> getmp(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Opens the dialler with the number filled in (the user places the call).
     */
    public static void callPhone(String phone) {
        // the dialler runs in its own task, so the application context starts it
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        com.blankj.utilcode.util.Utils.getApp().startActivity(intent);
    }

    /**
     * Shows items (by their toString()) in a drop-down under anchor. The window is kept as the
     * anchor's tag, so the listener can dismiss it after a pick.
     */
    public static void showPopupWindow(Context context, View anchor, List<?> items,
                                       AdapterView.OnItemClickListener listener,
                                       PopupWindow.OnDismissListener onDismissListener) {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1,
                (List<Object>) items));
        listView.setOnItemClickListener(listener);
        int width = anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
        anchor.setTag(popupWindow);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * 32 lower-case hex digits of the MD5 of the UTF-8 bytes of text.
     */
    public static String stringToMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
