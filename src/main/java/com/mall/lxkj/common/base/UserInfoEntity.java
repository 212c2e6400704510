/*
 * Holds the user profile as flat String fields, which Gson fills when GlobalInfo.getUserInfo
 * parses the JSON saved under KEY. Numeric-looking values such as balance and userpoint are kept
 * as text, so callers convert them. Fields without an initializer stay null when the stored JSON
 * lacks their key. reportimage and archiveData start as "" and have only getters, so only
 * deserialization can change them.
 */
package com.mall.lxkj.common.base;

/**
 * 描述：用户信息实体
 */
public class UserInfoEntity {

    /**
     * Preference key for the stored profile JSON; GlobalInfo.getUserInfo reads the string under
     * this key and parses it into this class.
     */
    public static final String KEY = "KEY_UserInfoEntity";

    //-----Field-----

    private String mobile;

    /**
     * A flag held as text; GlobalInfo.getHasPayPassword reports "0" for it when no profile is
     * stored.
     */
    private String hasPayPassword;

    private String hasCoupon;

    private String phone;

    private String rechargePhone;

    private String rechargeWechatQRCode;

    private String wechatQRCode;

    private String avatar;

    /**
     * Balance is kept as text, not a number, and GlobalInfo.getBalance returns "0.00" when no
     * profile is stored, so parse it, e.g. with BigDecimal, before any arithmetic.
     */
    private String balance;

    /**
     * This field and the other three VIP state fields are text flags. GlobalInfo reports them as
     * "0" when no profile exists, and as null when the stored JSON lacks them.
     */
    private String dineInVipState;

    private String infoVipState;

    private String nickname;

    private String number;

    private String platformVipState;

    private String registerDate;

    private String result;

    private String resultNote;

    private String sex;

    private String storeVipState;

    /**
     * Points as text; GlobalInfo.getUserpoint falls back to "0" without a profile.
     */
    private String userpoint;

    /** Saved exam report and archive images, comma-separated; none until a save. */
    private String reportimage = "";

    /**
     * Starts as "" because Gson builds the object through the implicit no-arg constructor, so
     * field initializers run and a missing key leaves this value empty.
     */
    private String archiveData = "";

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHasPayPassword() {
        return hasPayPassword;
    }

    public void setHasPayPassword(String hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public String getHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(String hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRechargePhone() {
        return rechargePhone;
    }

    public void setRechargePhone(String rechargePhone) {
        this.rechargePhone = rechargePhone;
    }

    public String getRechargeWechatQRCode() {
        return rechargeWechatQRCode;
    }

    public void setRechargeWechatQRCode(String rechargeWechatQRCode) {
        this.rechargeWechatQRCode = rechargeWechatQRCode;
    }

    public String getWechatQRCode() {
        return wechatQRCode;
    }

    public void setWechatQRCode(String wechatQRCode) {
        this.wechatQRCode = wechatQRCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDineInVipState() {
        return dineInVipState;
    }

    public void setDineInVipState(String dineInVipState) {
        this.dineInVipState = dineInVipState;
    }

    public String getInfoVipState() {
        return infoVipState;
    }

    public void setInfoVipState(String infoVipState) {
        this.infoVipState = infoVipState;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPlatformVipState() {
        return platformVipState;
    }

    public void setPlatformVipState(String platformVipState) {
        this.platformVipState = platformVipState;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStoreVipState() {
        return storeVipState;
    }

    public void setStoreVipState(String storeVipState) {
        this.storeVipState = storeVipState;
    }

    public String getUserpoint() {
        return userpoint;
    }

    public void setUserpoint(String userpoint) {
        this.userpoint = userpoint;
    }

    public String getReportimage() {
        return reportimage;
    }

    public String getArchiveData() {
        return archiveData;
    }
}
