/*
 * Parsed data object; FruitPage stops load-more at pages and appends info to its list.
 */
package com.bratefen.kaixin.bean;

import java.util.List;

public class Fruit_Data {
    private int pages;
    private List<Fruit_Info> info;

    public int getPages() {
        return pages;
    }

    public List<Fruit_Info> getInfo() {
        return info;
    }
}
