/*
 * Top of the parsed response; Gson fills data from the JSON key data.
 */
package com.bratefen.kaixin.bean;

public class Qian_Root {
    private Qian_Data data;

    public Qian_Data getData() {
        return data;
    }
}
