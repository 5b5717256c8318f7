package com.bratefen.kaixin;

public final class R {
  public static final class attr {
  }
  public static final class color {
    public static final int white=0x7f040000;
  }
  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f050000;
    public static final int activity_vertical_margin=0x7f050001;
  }
  public static final class drawable {
    public static final int ad=0x7f020000;
    public static final int hz=0x7f020001;
    public static final int ic_launcher=0x7f020002;
    public static final int icon_news_comment_num=0x7f020003;
    public static final int icon_textsize=0x7f020004;
    public static final int jiantou=0x7f020005;
    public static final int kwc=0x7f020006;
    public static final int news_pic_default=0x7f020007;
    public static final int sg=0x7f020008;
    public static final int ss=0x7f020009;
    public static final int xlistview_head=0x7f02000a;
    public static final int yangsheng=0x7f02000b;
    public static final int zhushi=0x7f02000c;
  }
  public static final class id {
    public static final int action_settings=0x7f09001e;
    public static final int btn_right=0x7f09000d;
    public static final int content_frame=0x7f090000;
    public static final int gridView=0x7f09000f;
    public static final int img_item=0x7f090001;
    public static final int img_lln=0x7f090010;
    public static final int imgbtn_jiantou=0x7f090011;
    public static final int imgbtn_left=0x7f090009;
    public static final int imgbtn_right=0x7f09000c;
    public static final int imgbtn_text=0x7f09000b;
    public static final int item_content=0x7f09001d;
    public static final int item_title=0x7f09001c;
    public static final int iv_img=0x7f090004;
    public static final int liangcai_page=0x7f09000e;
    public static final int list_view=0x7f090008;
    public static final int page=0x7f090003;
    public static final int title_bar=0x7f090007;
    public static final int tv_comment_count=0x7f090006;
    public static final int tv_item=0x7f090002;
    public static final int tv_title=0x7f090005;
    public static final int txt_title=0x7f09000a;
    public static final int webview=0x7f090012;
    public static final int xlistview_footer_content=0x7f090013;
    public static final int xlistview_footer_hint_textview=0x7f090015;
    public static final int xlistview_footer_progressbar=0x7f090014;
    public static final int xlistview_header_arrow=0x7f09001a;
    public static final int xlistview_header_content=0x7f090016;
    public static final int xlistview_header_hint_textview=0x7f090018;
    public static final int xlistview_header_progressbar=0x7f09001b;
    public static final int xlistview_header_text=0x7f090017;
    public static final int xlistview_header_time=0x7f090019;
  }
  public static final class layout {
    public static final int activity_main=0x7f030000;
    public static final int gird_item_home=0x7f030001;
    public static final int layout_content_fragment=0x7f030002;
    public static final int layout_item_list=0x7f030003;
    public static final int layout_page1=0x7f030004;
    public static final int layout_title_bar=0x7f030005;
    public static final int liangcai_layout=0x7f030006;
    public static final int page_head=0x7f030007;
    public static final int wed_bar=0x7f030008;
    public static final int wed_layout=0x7f030009;
    public static final int xlistview_footer=0x7f03000a;
    public static final int xlistview_header=0x7f03000b;
    public static final int yangsheng_layout=0x7f03000c;
  }
  public static final class menu {
    public static final int main=0x7f080000;
  }
  public static final class string {
    public static final int action_settings=0x7f060002;
    public static final int app_name=0x7f060000;
    public static final int hello_world=0x7f060001;
    public static final int xlistview_footer_hint_normal=0x7f060007;
    public static final int xlistview_footer_hint_ready=0x7f060008;
    public static final int xlistview_header_hint_loading=0x7f060005;
    public static final int xlistview_header_hint_normal=0x7f060003;
    public static final int xlistview_header_hint_ready=0x7f060004;
    public static final int xlistview_header_last_time=0x7f060006;
  }
  public static final class style {
    public static final int AppBaseTheme=0x7f070000;
    public static final int AppTheme=0x7f070001;
    public static final int style_title=0x7f070002;
  }
}
