/*
 * Shows a paged list of door-opening visitor records and lets the user cancel one with a swipe
 * menu. initParams asks the presenter for page 0. showResult then creates or refreshes the adapter
 * on page 0 and appends on later pages, using pageIndex to decide which. A swipe action on a
 * record still in force sends a delete request and remembers the row in mPostion and
 * recordListBean. When the delete succeeds, showDeleteResult marks that bean as no longer in force
 * and updateSingle redraws only that row. Refresh and load-more also post a delayed message to
 * mHandler, which ends the list's loading state.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.RecordAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.bean.RecordBean;
import com.ixdavo.yunduijiang.bean.RecordListBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.RecordPresenter;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.view.refreshswipemenulistview.RefreshSwipeMenuListView;
import com.ixdavo.yunduijiang.view.refreshswipemenulistview.SwipeMenu;
import com.ixdavo.yunduijiang.view.refreshswipemenulistview.SwipeMenuCreator;
import com.ixdavo.yunduijiang.view.refreshswipemenulistview.SwipeMenuItem;
import com.ixdavo.yunduijiang.views.RecordView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 性质：开门记录
 */
public class RecordActivity extends
		BaseActivity<RecordPresenter, RecordView> implements RecordView, RefreshSwipeMenuListView.OnRefreshListener,RefreshSwipeMenuListView.OnMenuItemClickListener{

	@BindView(R.id.action_back)
	ImageButton action_back;
	@BindView(R.id.action_title)
	TextView action_title;
	@BindView(R.id.record_lv)
	RefreshSwipeMenuListView record_lv;

	private List<RecordListBean> mList = new ArrayList<RecordListBean>();
	/**
	 * Zero means a fresh load, and showResult replaces the list. Higher values append.
	 */
	private int pageIndex = 0;
	private int pageSize = 10;
	private String authorization = "";
	/**
	 * Taken once in initParams and passed to the adapter only when the adapter is first created.
	 */
	private long netCurrentDate;
	private String appuserid;
	private RecordAdpter adpter;
	private String communityCode;
	private boolean isRefresh;
	private int total;
	/**
	 * Set together with recordListBean in onMenuItemClick, so showDeleteResult updates the row the
	 * last swipe action came from.
	 */
	private int mPostion;
	RecordListBean recordListBean;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_record;
	}

	@Override
	protected void initParams() {
		appuserid = getStringShareValue("ixdavo_share_app_user_id");
		communityCode = getStringShareValue("ixdavo_share_app_community_code");
		authorization = getStringShareValue("ixdavo_share_app_uuid");
		presenter.getVisitorRecordInfo(mContext,pageSize, pageIndex,appuserid,authorization);
		// The timestamp is taken after the first request is sent.
		netCurrentDate = System.currentTimeMillis();
	}

	@Override
	protected void initView() {
		action_back.setVisibility(View.VISIBLE);
		action_title.setText("开门记录");
		record_lv.setOnRefreshListener(this);
		initListView();
	}
	private void initListView(){
		// create the menu
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "open" item
				SwipeMenuItem openItem = new SwipeMenuItem(
						mContext);
				// set item background
				openItem.setBackground(new ColorDrawable(Color.RED));
				// set item width
				openItem.setWidth(dip2px(90));
				// set item title
				openItem.setTitle("失效");
				// set item title fontsize
				openItem.setTitleSize(18);
				// set item title font color
				openItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(openItem);

			}
		};
		// set creator
		record_lv.setMenuCreator(creator);
		// Menu clicks arrive in onMenuItemClick with the list position.
		record_lv.setOnMenuItemClickListener(this);
	}
	public int dip2px(float dipValue) {
		// Rounds to the nearest pixel. For example, 90 dip at density 2.0 gives 180 + 0.5, which
		// truncates to 180. At density 1.5 it gives 135.5, which truncates to 135.
		float scale = getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	@OnClick(R.id.action_back)
	public void onClick(View v){
		switch (v.getId()){
			case R.id.action_back:
				defaultFinish();
				break;
		}
	}
	@Override
	public Loader<RecordPresenter> onCreateLoader(int id, Bundle args) {
		return new PresenterLoder<RecordPresenter>(this,
				new PresenterFactory<RecordPresenter>() {
					@Override
					public RecordPresenter crate() {
						return new RecordPresenter(new IUserAllMode());
					}
				});
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		if(adpter != null){
			mPostion = position;
			recordListBean = adpter.getItem(position);
			int dataStatus = recordListBean.getDataStatus();
			// Status 0 only shows a toast. Status 1 asks the server to cancel the record by invite
			// code and device group. Other values do nothing.
			switch (dataStatus){
				case 0:
					showToast("已失效");
					break;
				case 1:
					String inviteCode = recordListBean.getInviteCode();
					String deviceGroupId = recordListBean.getDeviceGroupId();
					// The reply comes back through showDeleteResult, which uses the mPostion and
					// recordListBean saved above.
					presenter.deleteVisitorRecordInfo(mContext,deviceGroupId,inviteCode,communityCode,appuserid,authorization);
					break;
			}
		}
	}

	@Override
	public void showResult(Map<String, Object> result) {
		if (result != null) {
			String tag = (String) result.get("ixdavo_resultTag");
			if (!TextUtils.isEmpty(tag)) {
				if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
					RecordBean recordBean = (RecordBean) result.get("ixdavo_result_data");
					// mList is replaced by the returned page, not added to, so it holds only the
					// latest page.
					mList = recordBean.getList();
					// An empty page leaves the adapter and the list mode unchanged.
					if (!mList.isEmpty()) {
						if (pageIndex > 0) {
							// The adapter already exists here, because a page above 0 is only
							// requested through onLoadMore.
							adpter.loadMore(mList);
						} else {
							if (adpter == null) {
								adpter = new RecordAdpter(mContext, mList, netCurrentDate);
								// 将ListView控件加载到自定义刷新控件中
								record_lv.setAdapter(adpter);
							} else {
								adpter.refreshDate(mList);
							}
						}
						// For example, with a pageSize of 10, a page of 7 means there is nothing
						// more to load.
						if (mList.size() < pageSize) { // 分页，直到没有更多数据
							// 下拉刷新
							record_lv.setListViewMode(0);
						} else {
							// 下拉刷新、上拉加载
							record_lv.setListViewMode(2);
						}
						// Runs after every non-empty page, so the adapter always has the current
						// list view.
						adpter.setListView(record_lv);
					}
				} else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
					showToast("当前无网络!");
				}
			}
		}
	}

	@Override
	public void showDeleteResult(Map<String, Object> result) {
		if (result != null) {
			String tag = (String) result.get("ixdavo_resultTag");
			if (!TextUtils.isEmpty(tag)) {
				// Only a successful reply whose isSuccess flag is true changes anything.
				if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
					CommonBean recordDelBean = (CommonBean) result.get("ixdavo_result_data");
					if(recordDelBean.getIsSuccess()){
						// Changes the shared bean in place, so the adapter's data matches the row
						// redrawn in updateSingle without a reload.
						recordListBean.setDataStatus(0);
						updateSingle(mPostion);
					}
				}
			}
		}
	}

	/**
	 * Redraws only the swiped row rather than the whole list. The visible-range check uses
	 * position + 1 against the list's first and last visible positions.
	 */
	private void updateSingle(int position) {
		// 获取第一个可见View的位置
		int firstVisiblePosition = record_lv.getFirstVisiblePosition();
		// 获取最后一个可见View的位置
		int lastVisiblePosition = record_lv.getLastVisiblePosition();
		// 只更新可见范围内的条目
		if (position + 1 >= firstVisiblePosition && position + 1 <= lastVisiblePosition) {
			View view = null;
			if(adpter.getmDatas().size() > position){
				 // Converts to a child index within the visible views. For example, position 5
				 // with a first visible position of 3 gives child 3.
				 view = record_lv.getChildAt(position + 1 - firstVisiblePosition);
			}else
			if(adpter.getmDatas().size() == position){
				 // When position equals the data size, the child is taken at position - 1 instead.
				 view = record_lv.getChildAt((position - 1));
			}

			// 根据新数据更新view
			if(view != null){
				// Either text view may be missing from the row, so each is null-checked before
				// use.
				TextView record_visitor_is_use_tv = (TextView) view.findViewById(R.id.record_visitor_is_use_tv);
				TextView record_visitor_is_useTimes_tv = (TextView) view.findViewById(R.id.record_visitor_is_useTimes_tv);
				if(record_visitor_is_useTimes_tv != null){
					record_visitor_is_useTimes_tv.setVisibility(View.INVISIBLE);
				}
				if(record_visitor_is_use_tv != null){
					record_visitor_is_use_tv.setTextColor(Color.parseColor("#ffff0000"));
					record_visitor_is_use_tv.setText("已失效");
				}
			}
		}
	}

	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Ends the refresh or load-more animation once the delay set in onRefresh or
			// onLoadMore has passed, whether or not the request has returned.
			record_lv.complete();
		}
	};

	@Override
	public void onRefresh() {
		isRefresh = false;
		// Resetting to 0 makes showResult replace the adapter's data instead of appending.
		pageIndex = 0;
		presenter.getVisitorRecordInfo(mContext,pageSize, pageIndex,appuserid,authorization);
		mHandler.sendEmptyMessageDelayed(1, 1500);
	}

	@Override
	public void onLoadMore() {
		isRefresh = true;
		// Moves on to the next page. showResult sees pageIndex above 0 and appends the new
		// records.
		pageIndex = pageIndex + 1;
		presenter.getVisitorRecordInfo(mContext,pageSize, pageIndex,appuserid,authorization);
		mHandler.sendEmptyMessageDelayed(1, 1500);
	}

@OnItemClick(R.id.record_lv)
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
	// An item tap only checks the network and shows a toast when offline.
	if(!CommonUtils.isConnected(mContext)){
		showToast("无网络！");
	}
}
}
