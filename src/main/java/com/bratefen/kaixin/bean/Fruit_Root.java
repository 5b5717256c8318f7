/*
 * Top of the parsed response; Gson fills data from the JSON key data.
 */
package com.bratefen.kaixin.bean;

public class Fruit_Root {
    private Fruit_Data data;

    public Fruit_Data getData() {
        return data;
    }
}
