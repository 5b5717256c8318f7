/*
 * Loads a paged JSON list of entries over HTTP with xUtils and shows each as a title and
 * description row; tapping a row opens its url in WebActivity. XListView pull gestures post
 * delayed messages to handler, which calls initData to request page 1 on the first load or after a
 * refresh, or page i + 1 while i is below pages. analysisJson parses each response with Gson into
 * the page count and that page's items, appends them to list and notifies the adapter. A refresh
 * clears list and resets isFirst and i first, so the list is rebuilt from page 1.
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
import com.bratefen.kaixin.bean.YangSheng_Data;
import com.bratefen.kaixin.bean.YangSheng_Info;
import com.bratefen.kaixin.bean.YangSheng_Root;
import com.bratefen.kaixin.view.XListView;
import com.bratefen.kaixin.view.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class YangShengPage extends BasePage implements IXListViewListener,
		OnItemClickListener {
	/**
	 * When true, initData asks for page 1; the first load clears it and a refresh sets it again.
	 */
	Boolean isFirst = true;
	private XListView list_view;
	private List<YangSheng_Info> infoList;
	private YangSheng_Root root;
	MyAdapter adapter;
	/**
	 * Last page requested, raised for each load-more request and lowered when that request fails.
	 */
	private int i = 1;
	/**
	 * Server page count taken from the newest response, 0 before the first one arrives.
	 */
	private int pages;
	private int top;
	private int pas;
	/**
	 * Distinct codes for the two delayed messages, so that removing one kind leaves the other
	 * alone.
	 */
	private final int LoadMore = 0;
	private final int Refresh = 1;
	/**
	 * Raw list of all items received since the last refresh, read by the adapter and the click
	 * handler with casts to YangSheng_Info.
	 */
	private List list;

	/**
	 * Keeps the data part of the last parsed response.
	 */
	private YangSheng_Data data;

	public YangShengPage(Context ctx) {
		super(ctx);
		list = new ArrayList();
	}

	/**
	 * Sets up the list view with load-more enabled, this page as pull and click listener, and an
	 * adapter over the empty list; no request is sent here.
	 */
	@Override
	public View initView() {
		View view = View.inflate(ctx, R.layout.layout_page1, null);
		list_view = (XListView) view.findViewById(R.id.list_view);
		list_view.setPullLoadEnable(true); // 设置可以加载更多
		list_view.setXListViewListener(this); // 设置监听
		adapter = new MyAdapter();
		list_view.setOnItemClickListener(this);
		list_view.setAdapter(adapter);
		return view;
	}

	/**
	 * Only starts a request; the resulting items are appended later by analysisJson.
	 */
	@Override
	public void initData() {
		if (isFirst) {
			String url = "http://www.recipes.example/others/index.php?m=home&v=health&a=getpagelist&page=1";
			isFirst = false;
			requestData(url);
			i = 1;
			System.out.println("第一次加载");
		} else {
			// i holds the last page requested that did not fail. Before the first response arrives,
			// pages is still 0, so a load-more at that point shows the toast instead of sending a request.
			if (i < pages) {
				// With pages 6 and i 5, this requests page 6; after that i equals pages and the
				// toast branch is taken.
				i = i + 1;
				String url = "http://www.recipes.example/others/index.php?m=home&v=health&a=getpagelist&page=" + i;
				System.out.println("加载更多++++++++++" + url);
				requestData(url);
			} else {
				// onLoad stops the pull indicators because no request is made.
				Toast.makeText(ctx, "已经加载到最后啦", Toast.LENGTH_SHORT).show();
				onLoad();
			}
		}
	}

	/**
	 * A failure lowers i again, so a failed page 4 leaves i at 3 and the next load-more retries
	 * page 4; cancel and finish do nothing.
	 */
	private void requestData(String url) {
		RequestParams params = new RequestParams(url);
		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String arg0) {
				analysisJson(arg0);
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				i--;
				Toast.makeText(ctx, "加载失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(CancelledException arg0) {

			}

			@Override
			public void onFinished() {

			}

		});
	}

	/**
	 * Overwrites root, data, pages and infoList from each response, appends the items and triggers
	 * a redraw.
	 */
	private void analysisJson(String json) {
		Gson gson = new Gson();
		root = gson.fromJson(json, YangSheng_Root.class);
		data = root.getData();
		pages = data.getPages();
		infoList = data.getInfo();
		addlist(infoList);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Drops any queued refresh and reposts it for 2000 ms later, so rapid pulls produce one
	 * refresh.
	 */
	@Override
	public void onRefresh() {
		handler.removeMessages(Refresh);
		handler.sendEmptyMessageDelayed(Refresh, 2000);
	}

	/**
	 * The same debounce for load-more.
	 */
	@Override
	public void onLoadMore() {
		handler.removeMessages(LoadMore);
		handler.sendEmptyMessageDelayed(LoadMore, 2000);
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The request is still pending when setSelection, notify and onLoad run, so they act
			// on the items already held; new rows appear once analysisJson runs.
			case LoadMore:
				// 加载更多
				initData();
				list_view.setSelection(adapter.getCount() - 1);
				adapter.notifyDataSetChanged();
				onLoad();
				break;
			// Clearing list and resetting isFirst and i make initData request page 1 into an empty
			// list, and setAdapter makes the view redraw from it.
			case Refresh:
				// 刷新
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

			default:
				break;
			}
		};
	};

	/**
	 * 添加所有数据到list集合中方便后期添加
	 * 
	 * @param list
	 */
	private void addlist(List<YangSheng_Info> list) {
		// Walks the infoList field, which analysisJson set to the same list as the parameter just
		// before the call.
		for (YangSheng_Info info : infoList) {
			this.list.add(info);
		}
		// Equal sizes, as when 10 items are added to a list emptied by a refresh, mean only this
		// response is held, so a pending load-more message is removed.
		if (this.list.size() == list.size()) {
			handler.removeMessages(LoadMore);
		}
	}

	/**
	 * Stops both indicators, since refresh and load-more both end here, and sets the refresh-time
	 * text.
	 */
	private void onLoad() {
		list_view.stopRefresh();
		list_view.stopLoadMore();
		list_view.setRefreshTime("刚刚");
	}

	/**
	 * 使用xUtil加载图片
	 * 
	 * @param iv_img
	 * @param pic
	 */
	private void loadImage(ImageView iv_img, String pic) {
		// Center crop, GIFs left enabled, and the default drawable shown while loading and on
		// failure.
		ImageOptions imageOption = new ImageOptions.Builder()
				.setIgnoreGif(false)
				.setImageScaleType(ScaleType.CENTER_CROP)
				.setLoadingDrawableId(R.drawable.news_pic_default)
				.setFailureDrawableId(R.drawable.news_pic_default).build();

		// Binds the URL to the given view with no-op callbacks; getView in this page never calls
		// it.
		x.image().bind(iv_img, pic, imageOption,
				new Callback.CommonCallback<Drawable>() {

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

	/**
	 * The reported position is reduced by one before list is read, so position 2 opens the url of
	 * index 1.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 点击事件跳转页面
		YangSheng_Info item = (YangSheng_Info) list.get(position - 1);
		String s = item.getUrl();
		Intent intent = new Intent(ctx, WebActivity.class);
		intent.putExtra("url", s);
		ctx.startActivity(intent);
	}

	/**
	 * Backed live by list, so its count and items follow every append and clear once
	 * notifyDataSetChanged is called; ids equal positions.
	 */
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
			// Reuses a recycled row and the holder in its tag when one is given; otherwise it
			// inflates the row and stores a new holder.
			ViewHolder vh = null;
			View view = null;
			// These rows use a text-only layout: the title plus the description held in
			// tv_describes. The holder's iv_img is never set here.
			if (convertView == null) {
				view = View.inflate(ctx, R.layout.yangsheng_layout, null);
				vh = new ViewHolder();
				// The title goes into tv_title through the item_title view, and the description
				// into tv_describes through item_content.
				vh.tv_title = (TextView) view.findViewById(R.id.item_title);
				vh.tv_describes = (TextView) view
						.findViewById(R.id.item_content);
				view.setTag(vh);
			} else {
				view = convertView;
				vh = (ViewHolder) view.getTag();
			}
			YangSheng_Info info = (YangSheng_Info) list.get(position);
			vh.tv_title.setText(info.getTitle());
			vh.tv_describes.setText(info.getDescribes());
			// top and pas are overwritten on every bind, leaving pas at the last bound position.
			View v = list_view.getChildAt(0); // 获取可视的第一个view
			top = (v == null) ? 0 : v.getTop(); // 获取与该view的顶部的偏移量
			pas = position;
			return view;
		}
	}

	/**
	 * Caches a row's text views so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		TextView tv_title;
		ImageView iv_img;
		TextView tv_describes;
	}
}
