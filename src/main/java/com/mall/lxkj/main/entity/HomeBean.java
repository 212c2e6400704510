/*
 * Gathers everything the home page shows in one object: carousel slides, announcements, product
 * types, one advertising space and five loose images. Each list holds its own nested type. The
 * carousel and advertising entries both carry a redirect type next to a url and a redirect id. All
 * values are Strings or lists of nested holders, set and read without any checks.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Home page response.
 */
public class HomeBean extends BaseBean {

    /**
     * Any of these lists may be null if never set, or empty, so callers that index into them must
     * check the size first.
     */
    private List<CarouselListBean> carouselList;
    private List<AnnouncementListBean> announcementList;
    private List<ProductTypeListBean> productTypeList;
    /**
     * A single object rather than a list, so the home page holds at most one advertising space.
     */
    private AdvertisingSpaceBean advertisingSpace;
    /**
     * Five separate image fields rather than a list, so adding a sixth image means a new field and
     * a new getter and setter pair.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;

    public List<CarouselListBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<CarouselListBean> carouselList) {
        this.carouselList = carouselList;
    }

    public List<AnnouncementListBean> getAnnouncementList() {
        return announcementList;
    }

    public void setAnnouncementList(List<AnnouncementListBean> announcementList) {
        this.announcementList = announcementList;
    }

    public List<ProductTypeListBean> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<ProductTypeListBean> productTypeList) {
        this.productTypeList = productTypeList;
    }

    public AdvertisingSpaceBean getAdvertisingSpace() {
        return advertisingSpace;
    }

    public void setAdvertisingSpace(AdvertisingSpaceBean advertisingSpace) {
        this.advertisingSpace = advertisingSpace;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    /**
     * showHide is a String flag that this class never interprets; the caller decides what its
     * values mean.
     */
    public static class AdvertisingSpaceBean {

        private String showHide;
        private String image;
        /**
         * The redirect type sits beside both url and redirectId, so one holder can describe either
         * kind of target. Nothing here forces one of them to be set.
         */
        private String advertisingSpaceRedirectType;
        private String url;
        private String redirectId;

        public String getShowHide() {
            return showHide;
        }

        public void setShowHide(String showHide) {
            this.showHide = showHide;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAdvertisingSpaceRedirectType() {
            return advertisingSpaceRedirectType;
        }

        public void setAdvertisingSpaceRedirectType(String advertisingSpaceRedirectType) {
            this.advertisingSpaceRedirectType = advertisingSpaceRedirectType;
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
    }

    /**
     * One announcement line, made of a title and a url, both Strings.
     */
    public static class AnnouncementListBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One carousel slide. Besides an image it may carry a video value, and like the advertising
     * space it keeps a redirect type next to a url and a redirect id.
     */
    public static class CarouselListBean {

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

    /**
     * A product type entry with an id, a name and an image, all Strings.
     */
    public static class ProductTypeListBean {

        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
