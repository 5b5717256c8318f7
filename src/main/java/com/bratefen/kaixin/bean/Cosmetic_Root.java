/*
 * Top of the parsed response; Gson fills data from the JSON key data.
 */
package com.bratefen.kaixin.bean;

public class Cosmetic_Root {
    private Cosmetic_Data data;

    public Cosmetic_Data getData() {
        return data;
    }
}
