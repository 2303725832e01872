package com.gardalor.yun.data.entity;

/**
 * Titles under which the server keeps app info (see the app-info lookup by title).
 */
public enum AppInfoTitle {
    /** Image shown on the splash screen. */
    SPLASH_IMG("splash_img"),
    /** Recharge terms opened from the recharge page. */
    RECHARGE_SIGN("recharge_sign"),
    /** Disclaimer opened from the profile page. */
    DISCLAIMER("disclaimer");

    private final String title;

    AppInfoTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
