/*
 * Forms one node of a menu tree: a name, a direct string and a child list of the same type, so
 * menus can nest to any depth.
 */
package com.bravanix.forum.entity.chat.service;

import java.util.List;

public class ServiceMenuEntity {
    /**
     * Null until set; code walking the tree must stop on null as well as on an empty list.
     */
    public List<ServiceMenuEntity> child;
    public String direct;
    public String name;

    public List<ServiceMenuEntity> getChild() {
        return child;
    }

    public String getDirect() {
        return direct;
    }

    public String getName() {
        return name;
    }

    public void setChild(List<ServiceMenuEntity> child) {
        this.child = child;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setName(String name) {
        this.name = name;
    }
}
