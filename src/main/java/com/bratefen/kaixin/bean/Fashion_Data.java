/*
 * Parsed data object; FashionPage uses pages as its load-more bound and appends info to its list.
 */
package com.bratefen.kaixin.bean;

import java.util.List;

public class Fashion_Data {
    private int pages;
    private List<Fashion_Info> info;

    public int getPages() {
        return pages;
    }

    public List<Fashion_Info> getInfo() {
        return info;
    }
}
