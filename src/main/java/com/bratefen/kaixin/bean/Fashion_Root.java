/*
 * Top of the parsed response; Gson fills data from the JSON key data.
 */
package com.bratefen.kaixin.bean;

public class Fashion_Root {
    private Fashion_Data data;

    public Fashion_Data getData() {
        return data;
    }
}
