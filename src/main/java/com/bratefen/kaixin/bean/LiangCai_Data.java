/*
 * Gson target for the data object: pages is the total page count, info holds one page's items.
 */
package com.bratefen.kaixin.bean;

import java.util.List;

public class LiangCai_Data {
    private int pages;
    private List<LiangCai_Info> info;

    public int getPages() {
        return pages;
    }

    public List<LiangCai_Info> getInfo() {
        return info;
    }
}
