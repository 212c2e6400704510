/*
 * Holds the banner list reply: one dataList of DataListBean entries. Each entry is a flat set of
 * String fields with plain getters and setters, and nothing links one field to another.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Banner list response.
 */
public class BannerListBean extends BaseBean {

    /**
     * This has no initializer, so it stays null until setDataList runs. Check for null before
     * reading its size or iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Every field is an independent String with no default, so any of them may be null.
     * carouselRedirectType is kept as raw text, so code that branches on it compares the string
     * values itself.
     */
    public static class DataListBean {

        private String carouselRedirectType;
        private String image;
        private String url;
        private String redirectId;
        private String video;

        public String getCarouselRedirectType() {
            return carouselRedirectType;
        }

        public void setCarouselRedirectType(String carouselRedirectType) {
            this.carouselRedirectType = carouselRedirectType;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRedirectId() {
            return redirectId;
        }

        public void setRedirectId(String redirectId) {
            this.redirectId = redirectId;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
