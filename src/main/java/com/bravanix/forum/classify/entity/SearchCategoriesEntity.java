package com.bravanix.forum.classify.entity;

/**
 * A category a classified search found: its name and the number of items posted in it.
 */
public class SearchCategoriesEntity {
    private String name;
    private int total;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
