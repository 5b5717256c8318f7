/*
 * Top of the parsed response; Gson fills data from the JSON key data.
 */
package com.bratefen.kaixin.bean;

public class LiangCai_Root {
    private LiangCai_Data data;

    public LiangCai_Data getData() {
        return data;
    }
}
