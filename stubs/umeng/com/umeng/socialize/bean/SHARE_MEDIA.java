package com.umeng.socialize.bean;

/** Stand-in for Umeng's SHARE_MEDIA (no registry serves the Umeng SDK): the platforms to sign in or share with. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
