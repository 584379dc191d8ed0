/*
 * Stand-in for dbhelper's MyDraftEntity (the maker's greenDAO entity library, not served): a post draft kept on the
 * device with its sending state, as greenDAO 3.3 generates it (table MY_DRAFT_ENTITY, see com.greendao.MyDraftEntityDao).
 */
package com.wangjing.dbhelper.model;

public class MyDraftEntity {
    private Long id;
    private int state;

    public MyDraftEntity(Long id, int state) {
        this.id = id;
        this.state = state;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
