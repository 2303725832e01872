/*
 * Wraps one page of SquareArticle records with count, page_size and page counters; getData returns
 * the held list, not a copy, and nothing keeps its size in line with count or page_size.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class SquareHome {
    private int count;
    private int page_size;
    private int page;
    private List<SquareArticle> data;

    public int getCount() {
        return count;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getPage() {
        return page;
    }

    public List<SquareArticle> getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setData(List<SquareArticle> data) {
        this.data = data;
    }

}
