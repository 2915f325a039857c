// Stand-in for Banner 1.4.x (BannerConfig), written from the app's calls.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0, CIRCLE_INDICATOR = 1;
    public static final int LEFT = 5, CENTER = 6, RIGHT = 7;
}
