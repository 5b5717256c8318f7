/*
 * Gson target for the response's data object: pages is the total page count, info holds one page's
 * items.
 */
package com.bratefen.kaixin.bean;

import java.util.List;

public class Cosmetic_Data {
    private int pages;
    private List<Cosmetic_Info> info;

    public int getPages() {
        return pages;
    }

    public List<Cosmetic_Info> getInfo() {
        return info;
    }
}
