/*
 * Groups an AdBean, a list of LevelInfoBean entries and a MenuBean; each stays null until set, so
 * callers must check before use, and getLevel_info returns the held list itself.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class UserIndex {
    private AdBean ad;
    private List<LevelInfoBean> level_info;
    private MenuBean menu;

    public AdBean getAd() {
        return ad;
    }

    public List<LevelInfoBean> getLevel_info() {
        return level_info;
    }

    public MenuBean getMenu() {
        return menu;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public void setLevel_info(List<LevelInfoBean> level_info) {
        this.level_info = level_info;
    }

    public void setMenu(MenuBean menu) {
        this.menu = menu;
    }

}
