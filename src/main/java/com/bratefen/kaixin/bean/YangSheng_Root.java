/*
 * Top of the parsed response; Gson fills data from the JSON key data.
 */
package com.bratefen.kaixin.bean;

public class YangSheng_Root {
    private YangSheng_Data data;

    public YangSheng_Data getData() {
        return data;
    }
}
