package com.bratefen.kaixin.bean;

import java.util.List;

public class LiangCai_Data {
    private int pages;
    private List<LiangCai_Iinfo> info;

    public int getPages() {
        return pages;
    }

    public List<LiangCai_Iinfo> getInfo() {
        return info;
    }
}
