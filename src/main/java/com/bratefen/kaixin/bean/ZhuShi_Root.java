/*
 * Top of the parsed response; Gson fills data from the JSON key data.
 */
package com.bratefen.kaixin.bean;

public class ZhuShi_Root {
    private ZhuShi_Data data;

    public ZhuShi_Data getData() {
        return data;
    }
}
