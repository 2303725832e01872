/*
 * Combines one LeTitleBean with a list of LeOptionBean, giving one string list under title and any
 * number of integer lists under option.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class LevelAuthBean {

    private LeTitleBean title;
    private List<LeOptionBean> option;

    public LeTitleBean getTitle() {
        return title;
    }

    public void setTitle(LeTitleBean title) {
        this.title = title;
    }

    public List<LeOptionBean> getOption() {
        return option;
    }

    public void setOption(List<LeOptionBean> option) {
        this.option = option;
    }


}
