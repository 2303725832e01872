/*
 * Pairs a WorkUser with a WordInfo in one holder; both stay null until their setters are called.
 */
package com.gardalor.yun.data.entity;

public class WordDetail {

    private WorkUser user;
    private WordInfo works;

    public WorkUser getUser() {
        return user;
    }

    public WordInfo getWorks() {
        return works;
    }

    public void setUser(WorkUser user) {
        this.user = user;
    }

    public void setWorks(WordInfo works) {
        this.works = works;
    }


}
