package com.gardalor.yun.data.entity;

import java.util.List;

/**
 * A user's page: the user block, the total number of works and one page of them.
 */
public class UserWordCenter {
    private UserBean user;
    private int total;
    private List<SquareArticle> data;

    public UserBean getUser() {
        return user;
    }

    public int getTotal() {
        return total;
    }

    public List<SquareArticle> getData() {
        return data;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<SquareArticle> data) {
        this.data = data;
    }
}
