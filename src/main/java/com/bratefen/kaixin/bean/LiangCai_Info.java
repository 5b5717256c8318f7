/*
 * One item parsed by Gson, which sets the private title, pic and url fields reflectively by name.
 */
package com.bratefen.kaixin.bean;

public class LiangCai_Info {
    private String title;
    private String pic;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
