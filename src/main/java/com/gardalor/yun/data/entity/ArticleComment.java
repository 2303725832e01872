/*
 * Wraps one list of CommentChat entries; the list stays null until setList is called.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class ArticleComment {

    private List<CommentChat> list;

    public List<CommentChat> getList() {
        return list;
    }

    public void setList(List<CommentChat> list) {
        this.list = list;
    }


}
