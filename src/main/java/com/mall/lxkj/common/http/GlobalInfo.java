/*
 * Gives static access to the signed-in user's stored data through SPUtils. getUserInfo parses the
 * JSON stored under UserInfoEntity.KEY with Gson. The profile accessors call it afresh, so each
 * call re-reads and re-parses the stored string with no caching. When no profile is stored, an
 * accessor logs an error and returns a fixed fallback of "", "0" or "0.00", depending on the
 * method. Otherwise the field-backed accessors return the entity's value as stored, which may be
 * null. getUserId, getCid and isLogin read plain preference keys instead of the profile.
 */
package com.mall.lxkj.common.http;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.UserInfoEntity;

/**
 * 描述：用户全局配置信息(
 * 1、获取用户信息
 * 2、判断用户是否登录):
 */
public class GlobalInfo {

    /**
     * 获取用户信息(封装成Bean),如需以下参数直接调取
     */

    public static UserInfoEntity getUserInfo() {
        SPUtils.getInstance().getString(UserInfoEntity.KEY);
        // SPUtils yields "" for a missing key and Gson.fromJson returns null for empty input, so a
        // missing profile gives null, the case each caller checks. Malformed JSON throws
        // JsonSyntaxException out of any accessor that calls this.
        return new Gson().fromJson(SPUtils.getInstance()
                .getString(UserInfoEntity.KEY), UserInfoEntity.class);
    }

    public static String getUserId() {
        // A missing uid comes back as SPUtils' default "", which takes the else branch, so a
        // logged-out user still gets "".
        String str = SPUtils.getInstance().getString("uid");
        if (str == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return str;
        }
    }

    public static String getCid() {
        // Reads a separate preferences file named "city", not the default store holding uid and
        // the profile, so clearing one store does not affect the other.
        String str = SPUtils.getInstance("city").getString("cityId");//城市ID
        if (str == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return str;
        }
    }

    public static String getCashProp1() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return "";
        }
    }

    public static String getNickName() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            // With a profile present, the field is returned as stored, so it can be null when the
            // JSON lacked a nickname. The "" fallback covers only the missing-profile case, and
            // the same holds for the other field-backed accessors.
            return userInfoEntity.getNickname();
        }
    }

    public static String getUsername() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return "";
        }
    }

    public static String getAccount() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return "";
        }
    }

    public static String getEmail() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return "";
        }
    }

    public static String getQrcodeState() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return "";
        }
    }

    public static String getQrcodePrice() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return "";
        }
    }

    public static String getCredit() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return "";
        }
    }

    public static String getHeadImg() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getAvatar();
        }
    }

    public static String getReportimage() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            // Unlike most fields, reportimage has a "" initializer in the entity, so a profile
            // without that key still yields "" here rather than null; getArchiveData behaves the
            // same.
            return userInfoEntity.getReportimage();
        }
    }

    public static String getArchiveData() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getArchiveData();
        }
    }

    public static String getUserpoint() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            // Counts and flags fall back to "0" rather than "", so a no-profile result still
            // parses, e.g. Integer.parseInt("0") gives 0. A stored profile lacking the key returns
            // null instead, which would not parse.
            return "0";
        } else {
            return userInfoEntity.getUserpoint();
        }
    }

    public static String getNumber() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return userInfoEntity.getNumber();
        }
    }

    public static String getPlatformVipState() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            // The four VIP state accessors share this pattern: "0" with no profile, otherwise the
            // stored text unchanged, with no normalisation of its value.
            return "0";
        } else {
            return userInfoEntity.getPlatformVipState();
        }
    }

    public static String getStoreVipState() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return userInfoEntity.getStoreVipState();
        }
    }

    public static String getInfoVipState() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return userInfoEntity.getInfoVipState();
        }
    }

    public static String getDineInVipState() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return userInfoEntity.getDineInVipState();
        }
    }

    /**
     * Returns the phone field; the entity also keeps a separate mobile field, read by getMobile,
     * and nothing here links the two.
     */
    public static String getPhone() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getPhone();
        }
    }

    public static String getRechargePhone() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getRechargePhone();
        }
    }

    public static String getRechargeWechatQRCode() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getRechargeWechatQRCode();
        }
    }

    public static String getWechatQRCode() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getWechatQRCode();
        }
    }

    public static String getSex() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return userInfoEntity.getSex();
        }
    }

    public static String getPointProp() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return "";
        }
    }

    public static String getBalance() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            // The fallback keeps two decimals, "0.00", so it reads as a two-decimal amount; a
            // stored value is passed through without formatting.
            return "0.00";
        } else {
            return userInfoEntity.getBalance();
        }
    }

    public static String getHasCoupon() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            // Coupon and pay-password flags fall back to "0" with no profile; a present profile
            // returns the stored text.
            return "0";
        } else {
            return userInfoEntity.getHasCoupon();
        }
    }

    public static String getHasPayPassword() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return userInfoEntity.getHasPayPassword();
        }
    }

    public static String getIncome() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return "";
        }
    }


    public static String getState() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return "";
        }
    }

    public static String getTeams() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return "";
        }
    }

    public static String getBail() {//保证金状态
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return "";
        }
    }

    public static String getMobile() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            // Falls back to "0", whereas getPhone falls back to "", so checking for an empty
            // mobile alone does not detect a missing profile.
            return "0";
        } else {
            return userInfoEntity.getMobile();
        }
    }

    public static String getMinBail() {//最低保证金
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return "";
        }
    }

    public static String getViplevel() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "0";
        } else {
            return "";
        }
    }

    /**
     * 判断用户是否登录
     */
    public static boolean isLogin() {
        // Login is decided by a non-empty uid alone, not by the stored profile, so isLogin can be
        // true while getUserInfo returns null and the accessors above give their fallbacks.
        String uid = SPUtils.getInstance().getString("uid");
        return !(uid == null || "".equals(uid));
    }
}
