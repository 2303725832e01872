/*
 * Aggregates one user, a list of levels, a level_auth object and two payment holders (pay and
 * pay_new) into a single object with plain accessors and no logic.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class Recharge {
    private RecUser user;
    /**
     * LevelBean and PayNewBean here resolve to package-level types, not to the nested classes with
     * those names inside RechargeInfoDTO and RechargeNewDTO, so values cannot move between them
     * without copying fields.
     */
    private List<LevelBean> level;
    private LevelAuthBean level_auth;
    private PayBean pay;
    private PayNewBean pay_new;

    public List<LevelBean> getLevel() {
        return level;
    }

    public LevelAuthBean getLevel_auth() {
        return level_auth;
    }

    public PayBean getPay() {
        return pay;
    }

    public PayNewBean getPay_new() {
        return pay_new;
    }

    public RecUser getUser() {
        return user;
    }

    public void setLevel(List<LevelBean> level) {
        this.level = level;
    }

    public void setLevel_auth(LevelAuthBean level_auth) {
        this.level_auth = level_auth;
    }

    public void setPay(PayBean pay) {
        this.pay = pay;
    }

    public void setPay_new(PayNewBean pay_new) {
        this.pay_new = pay_new;
    }

    public void setUser(RecUser user) {
        this.user = user;
    }
}
