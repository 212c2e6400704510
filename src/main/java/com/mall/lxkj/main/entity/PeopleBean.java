/*
 * Holds a screen's header data: a phone number, an ad image, a list of carousel entries and two
 * nested store holders. Each carousel entry pairs an image, a video and a URL with a redirect type
 * and a redirect id, all as strings. The two store holders each carry only an id, and they are
 * separate classes with the same shape.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class PeopleBean extends BaseBean {
    private String phone;
    private String adImage;
    private List<CarouselListBean> carouselList;
    private Store1Bean store1;
    private Store2Bean store2;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public List<CarouselListBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<CarouselListBean> carouselList) {
        this.carouselList = carouselList;
    }

    public Store1Bean getStore1() {
        return store1;
    }

    public void setStore1(Store1Bean store1) {
        this.store1 = store1;
    }

    public Store2Bean getStore2() {
        return store2;
    }

    public void setStore2(Store2Bean store2) {
        this.store2 = store2;
    }

    public static class CarouselListBean {
        private String image;
        private String video;
        private String url;
        /**
         * No values for carouselRedirectType are defined here, and redirectId is a separate
         * string. Nothing ties the two together or checks that an id is present for a given type.
         */
        private String carouselRedirectType;
        private String redirectId;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCarouselRedirectType() {
            return carouselRedirectType;
        }

        public void setCarouselRedirectType(String carouselRedirectType) {
            this.carouselRedirectType = carouselRedirectType;
        }

        public String getRedirectId() {
            return redirectId;
        }

        public void setRedirectId(String redirectId) {
            this.redirectId = redirectId;
        }
    }

    /**
     * Store1Bean and Store2Bean have the same single id field but are distinct types, so a value
     * of one cannot be assigned where the other is expected.
     */
    public static class Store1Bean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class Store2Bean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
