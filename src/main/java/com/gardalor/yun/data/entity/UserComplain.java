/*
 * Groups a UserComplainUser with a list of ComOpinion options; getOptions returns the held list
 * itself, so callers editing it change this object.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class UserComplain {
    private UserComplainUser user;
    private List<ComOpinion> options;

    public UserComplainUser getUser() {
        return user;
    }

    public List<ComOpinion> getOptions() {
        return options;
    }

    public void setUser(UserComplainUser user) {
        this.user = user;
    }

    public void setOptions(List<ComOpinion> options) {
        this.options = options;
    }

}
