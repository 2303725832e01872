package com.gardalor.yun.data.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search keyword kept in the local database (table SEARCH_KEY, see SearchKeyDao). id is
 * assigned by the database on insert.
 */
@Entity
public class SearchKey {
    @Id(autoincrement = true)
    private Long id;
    private String keyword;

    public SearchKey(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public SearchKey() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
