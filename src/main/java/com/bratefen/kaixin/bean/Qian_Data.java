/*
 * Parsed data object; HomePage stops load-more at pages and appends info to its row list.
 */
package com.bratefen.kaixin.bean;

import java.util.List;

public class Qian_Data {
    private int pages;
    private List<Qian_Info> info;

    public int getPages() {
        return pages;
    }

    public List<Qian_Info> getInfo() {
        return info;
    }
}
