package com.bratefen.kaixin.bean;

public class Fashoin_Root {
    private Fashoin_Data data;

    public Fashoin_Data getData() {
        return data;
    }
}
