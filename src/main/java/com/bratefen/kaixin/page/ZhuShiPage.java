/*
 * Shows a paged, pull-to-refresh list of items fetched as JSON over HTTP. initData chooses page 1
 * or the next page from isFirst, i and pages; requestData fetches it asynchronously, and
 * analysisJson parses it into ZhuShi_Root, appends its items to the shared list and refreshes
 * MyAdapter. Pull gestures post delayed messages to handler, which either loads the next page or
 * clears the list and starts again from page 1. Tapping a row opens that item's URL in
 * WebActivity.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.bratefen.kaixin.R;
import com.bratefen.kaixin.WebActivity;
import com.bratefen.kaixin.bean.ZhuShi_Data;
import com.bratefen.kaixin.bean.ZhuShi_Info;
import com.bratefen.kaixin.bean.ZhuShi_Root;
import com.bratefen.kaixin.view.XListView;
import com.bratefen.kaixin.view.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ZhuShiPage extends BasePage implements IXListViewListener,OnItemClickListener {

    private XListView list_view;
    /**
     * Holds the ZhuShi_Info items of all loaded pages in order; MyAdapter reads from it and a
     * refresh empties it.
     */
    private List list;
    private ZhuShi_Root root;
    private List<ZhuShi_Info> infoList;
    private ZhuShi_Data data;
    private int pages;
    /**
     * True until the first request goes out, and again after a refresh, so that initData asks for
     * page 1.
     */
    Boolean isFirst=true;
    private int i= 1;//页数
    MyAdapter adapter;
    private final int LoadMore = 0;
    private final int Refresh = 1;
    private int top;
    private int pas;

    public ZhuShiPage(Context ctx) {
        super(ctx);
        list=new ArrayList<>();

    }

    @Override
    public View initView() {
        View view = View.inflate(ctx, R.layout.layout_page1,null);
        list_view = (XListView) view.findViewById(R.id.list_view);
        list_view.setPullLoadEnable(true);
        list_view.setXListViewListener(this);
        adapter = new MyAdapter();
        // Row clicks arrive through this listener, and its positions run one ahead of the indices
        // of list.
        list_view.setOnItemClickListener(this);
        list_view.setAdapter(adapter);

        return view;
    }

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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view=null;
            ViewHolder vh=null;
            // Only a new row is inflated; a recycled convertView brings its ViewHolder in its tag.
            if(convertView==null){
                view = View.inflate(ctx, R.layout.layout_item_list,null);
                vh=new ViewHolder();
                vh.iv_img = (ImageView) view.findViewById(R.id.iv_img);
                vh.tv_title = (TextView) view.findViewById(R.id.tv_title);

                view.setTag(vh);
            }else{
                view=convertView;
                vh =(ViewHolder) view.getTag();
            }

            ZhuShi_Info info = (ZhuShi_Info) list.get(position);
            vh.tv_title.setText(info.getTitle());
            loadImage(vh.iv_img,info.getPic());

            // Records the first visible child's top offset, or 0 when none exists, and the last
            // bound position.
            View v = list_view.getChildAt(0);
            top = (v == null) ? 0 : v.getTop();
            pas = position;//重新赋值
            return view;
        }
    }
    private class ViewHolder{
        ImageView iv_img;
        TextView tv_pub_date;
        TextView tv_title;
    }
    @Override
    public void initData() {
        // Example: after page 1 reports pages = 2, the next call requests page 2 and the one after
        // shows the end toast.
        if(isFirst){
            String url = "http://api.example/others/index.php?m=home&v=food&a=getpagelist&page=1";
            // Cleared before the asynchronous response, so a call made while page 1 is pending
            // meets pages still at 0 and shows the end toast.
            isFirst = false;//改变状态
            requestData(url);
            i = 1;
            System.out.println("第一次加载");
        }else{
            if (i<pages) {
                i++;
                String url = "http://api.example/others/index.php?m=home&v=food&a=getpagelist&page="+ i;
                System.out.println("加载更多++++++++++"+url);
                requestData(url);
            }else {
                Toast.makeText(ctx, "已经加载到最后啦", Toast.LENGTH_SHORT).show();
                //调用这个方法,要不进度条一直在哪里转
                onLoad();
            }
        }


    }

    private void requestData(String url) {
        RequestParams params = new RequestParams(url);
        x.http().get(params, new CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {

                analysisJson(response);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                // Moves the page number back so the next load-more retries the same page.
                i--;
                Toast.makeText(ctx, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }
        });
    }

    /**
     * Updates pages from each response, so the limit in initData follows what the server last
     * reported.
     */
    private void analysisJson(String response) {

        Gson gson= new Gson();
        root = gson.fromJson(response,ZhuShi_Root.class);
        data = root.getData();
        pages = data.getPages();
        infoList = data.getInfo();//获取当前页的数据
        addlist(infoList);
        adapter.notifyDataSetChanged();
    }
    /*
     * 处理下拉刷新和加载更多的延迟消息
     */
    Handler handler = new Handler(){
        // Handles the delayed messages from onRefresh and onLoadMore on the thread whose looper
        // the handler took at construction.
        public void handleMessage(Message msg){

            switch (msg.what) {
                case LoadMore:
                    // Only starts the request; the rows come later through analysisJson, while the
                    // selection and indicators change at once.
                    initData();
                    //将listview设置一个总是显示在底部的item
                    list_view.setSelection(adapter.getCount()-1);
                    adapter.notifyDataSetChanged();

                    onLoad();	//停止刷新和加载
                    break;
                case Refresh:
                    // Together with resetting isFirst and i, this makes the next fetch rebuild the
                    // list from page 1.
                    list.clear(); //先清空list（防止添加重复的新闻）
                    isFirst=true;
                    i=1;
                    initData();
                    if(adapter==null)
                        adapter = new MyAdapter();
                    list_view.setAdapter(adapter);
                    onLoad();
                    break;
                default:
                    break;
            }

        }
    };

    //下拉刷新调用的方法
    @Override
    public void onRefresh() {
        // Dropping a pending Refresh first makes several pulls within 2000 ms trigger one reload.
        handler.removeMessages(Refresh);
        handler.sendEmptyMessageDelayed(Refresh, 2000);

    }

    @Override
    public void onLoadMore() {
        handler.removeMessages(LoadMore);
        handler.sendEmptyMessageDelayed(LoadMore, 2000);

    }
    //将每次新加载的数据添加到list
    private void addlist(List<ZhuShi_Info> infoList) {
        Iterator<ZhuShi_Info> it = infoList.iterator();
        while (it.hasNext()) {
            ZhuShi_Info info=it.next();
            list.add(info);
        }
        // True only when list was empty before this page, e.g. 8 new items into an empty list, and
        // then a pending LoadMore is cancelled.
        if (list.size() == infoList.size()) {
            handler.removeMessages(LoadMore);
        }
    }
    /*
     * 停止下拉刷新
     */
    private void onLoad() {
        // Stops both indicators whichever gesture started them.
        list_view.stopRefresh();
        list_view.stopLoadMore();
        list_view.setRefreshTime("刚刚");
    }
    //xUtils请求图片进行异步加载
    private void loadImage(ImageView iv_img, String url) {
        ImageOptions options = new ImageOptions.Builder()
                //不忽略GIF格式的图片
                .setIgnoreGif(false)
                //设置图片显示的缩放的方式
                .setImageScaleType(ScaleType.CENTER_CROP)
                //加载过程中默认显示的图片
                .setLoadingDrawableId(R.drawable.news_pic_default)
                //加载错误时显示的图片
                .setFailureDrawableId(R.drawable.news_pic_default)
                //创建一个ImageOptions对象
                .build();

        // The callbacks do nothing; the default drawable from options covers loading and failure.
        x.image().bind(iv_img, url, options, new CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable arg0) {
            }
            @Override
            public void onFinished() {
            }
            @Override
            public void onError(Throwable arg0, boolean arg1) {
            }
            @Override
            public void onCancelled(CancelledException arg0) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Subtracting one maps the click position to an index of list, so position 1 opens the
        // first loaded item.
        ZhuShi_Info item = (ZhuShi_Info) list.get(position-1);
        String s = item.getUrl();
        Intent intent = new Intent(ctx,WebActivity.class);
        intent.putExtra("url",s);
        ctx.startActivity(intent);
    }

}
