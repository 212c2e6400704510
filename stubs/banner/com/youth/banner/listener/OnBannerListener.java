/**
 * Stand-in for youth Banner 1.4's OnBannerListener (no registry serves it): told which image
 * was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
