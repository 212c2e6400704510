/*
 * Stores one slide's image, an optional video, and its link data: carouselRedirectType, url and
 * redirectId. The class only holds these values without checking them. Which value is used is up
 * to the code that reads the slide.
 */
package com.mall.lxkj.main.entity;

import java.io.Serializable;

/**
 * One banner slide; lists of these are passed as a fragment argument.
 */
public class BannerBean implements Serializable {

    /**
     * All fields are Strings, so the class serializes with no further work. Any field added later
     * must be serializable too, or passing the list as an argument fails.
     */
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
