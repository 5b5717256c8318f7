/*
 * Shows a paged list of items in an XListView and fetches each page over HTTP. initView has to run
 * before initData, since parsing notifies the adapter and the load paths stop the list's
 * indicators. The first initData call requests page 1 and later calls request the next page.
 * requestData fetches JSON asynchronously, and analysisJson parses it with Gson, stores the page
 * count and appends the items to list, the adapter's source. Pull actions reach initData through
 * the Handler after two seconds, and tapping a row opens WebActivity with that item's url.
 */
package com.bratefen.kaixin.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.bratefen.kaixin.R;
import com.bratefen.kaixin.WebActivity;
import com.bratefen.kaixin.bean.Fashion_Data;
import com.bratefen.kaixin.bean.Fashion_Info;
import com.bratefen.kaixin.bean.Fashion_Root;
import com.bratefen.kaixin.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class FashionPage extends BasePage implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView list_view;

    private Fashion_Root root;
    private List<Fashion_Info> infoList;
    /**
     * Total page count from the latest response. It is 0 until one arrives, so a load-more before
     * then goes straight to the end-of-list toast.
     */
    private int pages;

    Boolean isFirst = true;

    /**
     * Number of the last page requested, taken back when its request fails.
     */
    private int i = 1;
    private final int LoadMore = 0;
    private final int Refresh = 1;
    MyAdapter adapter;
    /**
     * All items loaded so far across pages, in arrival order. MyAdapter reads rows from it and
     * Refresh clears it.
     */
    private List list;
    private int top;
    private int pas;

    public FashionPage(Context ctx) {
        super(ctx);
        list = new ArrayList();
    }

    @Override
    public View initView() {
        View view = View.inflate(ctx, R.layout.layout_page1, null);
        list_view = (XListView) view.findViewById(R.id.list_view);
        //加载更多
        list_view.setPullLoadEnable(true);
        list_view.setXListViewListener(this);


        adapter = new MyAdapter();
        list_view.setOnItemClickListener(this);
        list_view.setAdapter(adapter);
        return view;
    }

    @Override
    public void initData() {
        //第一次加载数据
        if (isFirst) {
            String url = "http://www.kaixin-feed.example/others/index.php?m=home&v=fashion&a=getpagelist&page=1";
            isFirst = false;
            requestData(url);
            i = 1;
            System.out.println("第一次加载");
        }
        //加载更多
        else {
            // Load-more raises i before building the URL and stops once i reaches pages.
            if (i < pages) {
                // Example: with pages = 3 and i = 1, two load-more calls fetch pages 2 and 3, and
                // the third sees 3 < 3 false and shows the toast.
                i++;
                String url = "http://www.kaixin-feed.example/others/index.php?m=home&v=fashion&a=getpagelist&page=" + i;
                System.out.println("加载更多++++++++++" + url);
                requestData(url);
            } else {
                Toast.makeText(ctx, "已经加载到最后啦", Toast.LENGTH_SHORT).show();
                // This branch sends no request, so the refresh and load-more indicators have to be
                // stopped here.
                onLoad();
            }
        }

    }

    /*
   请求当前url的数据
    */
    private void requestData(String url) {
        // The GET is asynchronous, so requestData returns immediately and the result arrives later
        // in analysisJson or onError.
        RequestParams params = new RequestParams(url);
        //开始传输数据
        x.http().get(params, new Callback.CommonCallback<String>() {
            //请求成功返回
            @Override
            public void onSuccess(String response) {
                analysisJson(response);
            }

            //出现异常
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Example: if fetching page 3 fails, i falls back to 2, so the next load-more
                // requests page 3 again.
                i--;
                Toast.makeText(ctx, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }


    private void analysisJson(String response) {
        //解析数据
        Gson gson = new Gson();
        // Gson maps the JSON text onto Fashion_Root, and the page count and item list are then
        // read from its data object.
        root = gson.fromJson(response, Fashion_Root.class);
        Fashion_Data data = root.getData();
        //求总页数
        pages = data.getPages();
        //取出条目集合
        infoList = data.getInfo();
        addlist(infoList);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onRefresh() {
        // Removing a pending Refresh first makes repeated pulls within two seconds collapse into
        // one reload, which runs two seconds after the last pull.
        handler.removeMessages(Refresh);
        handler.sendEmptyMessageDelayed(Refresh, 2000);

    }

    @Override
    public void onLoadMore() {
        handler.removeMessages(LoadMore);
        handler.sendEmptyMessageDelayed(LoadMore, 2000);

    }


    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LoadMore:

                    // initData only starts a request, so the selection and notify below act on
                    // rows already in list; new rows appear when analysisJson notifies.
                    initData();
                    list_view.setSelection(adapter.getCount() - 1);
                    adapter.notifyDataSetChanged();
                    onLoad();
                    break;
                case Refresh:
                    // Clearing list and resetting isFirst and i makes initData fetch page 1 again,
                    // so the reloaded page replaces the old rows instead of extending them.
                    list.clear();
                    isFirst = true;
                    i = 1;
                    initData();
                    if (adapter == null) {
                        adapter = new MyAdapter();
                    }
                    list_view.setAdapter(adapter);
                    onLoad();

                    break;
            }
        }
    };

    private void addlist(List<Fashion_Info> infoList) {
        // Example: on an empty list, a first page of 10 items makes list.size() 10, equal to
        // infoList.size(), so any queued load-more is dropped. Later pages make list larger and
        // skip this.
        for (Fashion_Info info : infoList) {
            list.add(info);

        }
        if (list.size() == infoList.size()) {
            handler.removeMessages(LoadMore);
        }
    }

    private void onLoad() {
        list_view.stopRefresh();
        list_view.stopLoadMore();
        list_view.setRefreshTime("刚刚");
    }

    /**
     * Binds the image asynchronously through xUtils, with news_pic_default shown while loading and
     * on failure. The image is cropped to fill the view, and GIFs are kept.
     */
    private void loadImage(ImageView iv_img, String iv_url) {
        //加载条目图片
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.drawable.news_pic_default)
                .setFailureDrawableId(R.drawable.news_pic_default)
                .build();

        //开始加载
        x.image().bind(iv_img, iv_url, options, new Callback.CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable drawable) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The clicked position is one ahead of the list index, so row 1 maps to list.get(0). The
     * item's url goes to WebActivity under the key "url".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //获取position条目的数据的bean
        Fashion_Info item = (Fashion_Info) list.get(position - 1);
        String s = item.getUrl();

        Intent intent=new Intent(ctx, WebActivity.class);
        intent.putExtra("url",s);
        ctx.startActivity(intent);
    }

    //list_view的适配器
    public class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            ViewHolder vh;
            View view;
            //布局渲染
            if (convertView == null) {
                view = View.inflate(ctx, R.layout.layout_item_list, null);
                vh = new ViewHolder();
                vh.iv_img = (ImageView) view.findViewById(R.id.iv_img);
                vh.tv_title = (TextView) view.findViewById(R.id.tv_title);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }


            //设置图片和数据
            Fashion_Info info = (Fashion_Info) list.get(position);
            // Title and image are set on each call because a recycled row still shows the item it
            // held before.
            vh.tv_title.setText(info.getTitle());
            loadImage(vh.iv_img, info.getPic());

            View v = list_view.getChildAt(0);
            top = (v == null) ? 0 : v.getTop();
            pas = position;

            return view;
        }
    }

    //抽取每个条目
    private class ViewHolder {
        ImageView iv_img;
        TextView tv_title;
        TextView tv_pub_date;

    }
}
