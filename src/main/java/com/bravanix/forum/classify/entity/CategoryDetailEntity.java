package com.bravanix.forum.classify.entity;

/**
 * A category offered to pick from: its name and logo.
 */
public class CategoryDetailEntity {
    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
