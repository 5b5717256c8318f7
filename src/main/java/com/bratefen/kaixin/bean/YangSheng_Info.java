/*
 * Gson sets title, url and describes by field name; unlike the other item beans, it has no pic.
 */
package com.bratefen.kaixin.bean;

public class YangSheng_Info {
    private String title;
    private String url;
    private String describes;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDescribes() {
        return describes;
    }
}
