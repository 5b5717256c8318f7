package com.bratefen.kaixin.bean;

import java.util.List;

public class Fashoin_Data {
    private int pages;
    private List<Fashoin_Info> info;

    public int getPages() {
        return pages;
    }

    public List<Fashoin_Info> getInfo() {
        return info;
    }
}
