/**
 * Stand-in for youth Banner 1.4's BannerConfig constants (no registry serves it).
 */
package com.youth.banner;

public class BannerConfig {

    /** Indicator gravity: centred at the bottom. */
    public static final int CENTER = 6;
}
