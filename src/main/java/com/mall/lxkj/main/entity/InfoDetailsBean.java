/*
 * Holds the full details of one info post: its text, contact phone, images, location, category,
 * charge, sticky and display settings, and the posting member. All scalar values are Strings taken
 * as set, including flags and durations, so callers must parse or compare them themselves. The
 * member is a nested holder with only an avatar and a nickname.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Info post details response.
 */
public class InfoDetailsBean extends BaseBean {

    private String title;
    private String content;
    /**
     * The phone is kept as text, so leading zeros and separators stay unchanged.
     */
    private String phone;
    /**
     * Post images are a list, separate from the single adImage below; the list is null if never
     * set.
     */
    private List<String> images;
    private String adImage;
    private String createDate;
    /**
     * The location is split into three Strings, province, city and district, rather than one
     * address.
     */
    private String province;
    private String city;
    private String district;
    /**
     * The category and sub-category ids sit next to the sub-category name, so the name is at hand
     * without a lookup by id.
     */
    private String infoCateId;
    private String infoSubCateId;
    private String infoSubCateName;
    private String infoCharge;
    /**
     * collected and sticky are String flags, and this class does not interpret their values.
     */
    private String collected;
    private String sticky;
    /**
     * Both durations are Strings with no unit stated here; the unit must be taken from whoever
     * sets them.
     */
    private String stickDuration;
    private String displayDuration;
    /**
     * Null if never set, so reading its avatar or nickname needs a null check first.
     */
    private MemberBean member;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getInfoCateId() {
        return infoCateId;
    }

    public void setInfoCateId(String infoCateId) {
        this.infoCateId = infoCateId;
    }

    public String getInfoSubCateId() {
        return infoSubCateId;
    }

    public void setInfoSubCateId(String infoSubCateId) {
        this.infoSubCateId = infoSubCateId;
    }

    public String getInfoSubCateName() {
        return infoSubCateName;
    }

    public void setInfoSubCateName(String infoSubCateName) {
        this.infoSubCateName = infoSubCateName;
    }

    public String getInfoCharge() {
        return infoCharge;
    }

    public void setInfoCharge(String infoCharge) {
        this.infoCharge = infoCharge;
    }

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public String getSticky() {
        return sticky;
    }

    public void setSticky(String sticky) {
        this.sticky = sticky;
    }

    public String getStickDuration() {
        return stickDuration;
    }

    public void setStickDuration(String stickDuration) {
        this.stickDuration = stickDuration;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public void setDisplayDuration(String displayDuration) {
        this.displayDuration = displayDuration;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * The posting member, reduced to an avatar and a nickname. It is a separate class from
     * InfoListBean's MemberBean even though the fields match.
     */
    public static class MemberBean {

        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
