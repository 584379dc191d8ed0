/*
 * Stand-in for skinlibrary's Right bean (the right part of a tab bar in the maker's skin, not served): its entrance
 * buttons.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.util.List;

public class Right {
    private List<Entrance> flat_entrances;

    public List<Entrance> getFlat_entrances() {
        return flat_entrances;
    }

    public void setFlat_entrances(List<Entrance> flat_entrances) {
        this.flat_entrances = flat_entrances;
    }
}
