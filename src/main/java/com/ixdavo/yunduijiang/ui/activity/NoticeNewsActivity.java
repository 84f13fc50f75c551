/*
 * Shows a paged, pull-to-refresh list of notices that can be filtered by a type chosen from a
 * popup. initParams reads the user id, community id and auth token from shared values and
 * schedules the first page request one second later through mHandler. initView asks for the type
 * list, and showResult builds the popup from it. Choosing a type, pulling down or loading more
 * sets pageIndex and calls the presenter; showNewsResult then creates the adapter, replaces its
 * rows or appends to them. Tapping a row raises its shown read count in place and opens
 * NoticeNewsInfoActivity with that row's bean.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.NoticeNewsAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.NoticeTypeBean;
import com.ixdavo.yunduijiang.bean.NoticeTypeListBean;
import com.ixdavo.yunduijiang.bean.PropertyNewsBean;
import com.ixdavo.yunduijiang.bean.PropertyNewsListBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.NoticeNewsPresenter;
import com.ixdavo.yunduijiang.view.TopMiddlePopup;
import com.ixdavo.yunduijiang.view.pulltorefreshlayout.DuRefreshListView;
import com.ixdavo.yunduijiang.view.pulltorefreshlayout.PullToRefreshLayout;
import com.ixdavo.yunduijiang.views.NoticeNewsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoticeNewsActivity extends BaseActivity<NoticeNewsPresenter, NoticeNewsView> implements NoticeNewsAdpter.onNoticeNewsListent, NoticeNewsView, PullToRefreshLayout.OnRefreshListener {

	@BindView(R.id.action_back)
	ImageButton action_back;
	@BindView(R.id.action_title)
	TextView action_title;
	@BindView(R.id.action_icon_right)
	TextView action_right;
	@BindView(R.id.circle_refresh_view)
	PullToRefreshLayout circle_refresh_view;
	@BindView(R.id.circle_refresh_lv)
	DuRefreshListView circle_refresh_lv;

	@BindView(R.id.notice_news_head_layout)
	RelativeLayout notice_news_head_layout;

	/**
	 * Read once in initParams and passed with every presenter request.
	 */
	private String appuserID, communityId, authorization;

	/**
	 * Set to the page from each successful response and never appended to here.
	 */
	private List<PropertyNewsListBean> noticeNewsList = new ArrayList<PropertyNewsListBean>();

	private NoticeNewsAdpter adpter;

	private TopMiddlePopup middlePopup;

	/**
	 * Passed to the popup, and the popup's click position is used as an index into this same list.
	 */
	private List<NoticeTypeBean> noticeTypeList = new ArrayList<NoticeTypeBean>();

	/**
	 * pageIndex counts from 0 and is sent as a string together with pageSize. A value of 0 makes
	 * showNewsResult replace the rows instead of appending them.
	 */
	private int pageIndex = 0, pageSize = 10;

	/**
	 * Store value of the selected type, sent with every list request; "0" is also the fixed type
	 * that the first delayed load sends.
	 */
	private String newsType = "0";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_notice_news;
	}

	@Override
	protected void initParams() {
		appuserID = getStringShareValue("ixdavo_share_app_user_id");
		communityId = getStringShareValue("ixdavo_share_app_user_community");
		authorization = getStringShareValue("ixdavo_share_app_uuid");
		// Message 0x02 is handled as case 2 of mHandler, which sends the first page request a
		// second from now rather than here.
		mHandler.sendEmptyMessageDelayed(0x02, 1000);
	}

	@Override
	protected void initView() {

		action_back.setVisibility(View.VISIBLE);
		action_right.setVisibility(View.VISIBLE);
		action_right.setText("全部");
		action_title.setText("小区公告");
		// The response arrives in showResult. Until a successful one arrives, middlePopup stays
		// null and the right-hand action does nothing.
		presenter.getNoticeTypeList(mContext, appuserID, authorization);
		circle_refresh_view.setOnRefreshListener(this);

	}

	/**
	 * 创建公告类型选择弹出框
	 */
	private void setPopup() {
		// Rebuilt after each successful type-list response, using the noticeTypeList current at
		// that moment.
		middlePopup = new TopMiddlePopup(mContext, getWidth(), getHeight(), onItemClickListener, noticeTypeList);
	}

	@OnClick({R.id.action_back, R.id.action_icon_right})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action_back:
				defaultFinish();
				break;
			case R.id.action_icon_right:
				// Null until the type list has loaded, so taps before then are ignored.
				if (middlePopup != null)
					middlePopup.show(notice_news_head_layout, mContext);
				break;
		}
	}

	@Override
	public void detailsClick(PropertyNewsListBean propertyNewsListBean, int position) {
		// updateSingle gets the count read before addReadNum runs and shows that count plus one,
		// so a row reading 4 shows 5.
		updateSingle(position, propertyNewsListBean.getReadNum());
		propertyNewsListBean.addReadNum();
		Bundle bundle = new Bundle();
		// Sent as a Serializable extra under the key that NoticeNewsInfoActivity reads back.
		bundle.putSerializable("notice_news_key", propertyNewsListBean);
		startActivity(NoticeNewsInfoActivity.class, bundle);
	}

	@Override
	public void showResult(Map<String, Object> result) {
		if (result == null) {
			return;
		}
		String resultTag = (String) result.get("ixdavo_resultTag");
		if (TextUtils.isEmpty(resultTag)) {
			return;
		}
		if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
			NoticeTypeListBean noticeTypeListBean = (NoticeTypeListBean) result.get("ixdavo_result_data");
			boolean isSuccess = noticeTypeListBean.getIsSuccess();
			if (isSuccess) {
				noticeTypeList = noticeTypeListBean.getNoticeTypeList();
				setPopup();
			}
		} else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {
			mHandler.sendEmptyMessage(0x03);
		}
	}

	@Override
	public void showNewsResult(Map<String, Object> result) {
		if (result == null) {
			return;
		}
		String resultTag = (String) result.get("ixdavo_resultTag");
		if (TextUtils.isEmpty(resultTag)) {
			return;
		}
		if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
			PropertyNewsBean noticeTypeListBean = (PropertyNewsBean) result.get("ixdavo_result_data");
			boolean isSuccess = noticeTypeListBean.getIsSuccess();
			if (isSuccess) {
				noticeNewsList = noticeTypeListBean.getNoticeList();
				// A page-0 response, or the first response of any kind, creates or refreshes the
				// adapter; any later page is appended. For example, pageIndex 2 after two
				// load-mores appends, while picking a type resets pageIndex to 0 and replaces the
				// rows.
				if (pageIndex == 0 || adpter == null) {
					if (adpter == null) {
						adpter = new NoticeNewsAdpter(mContext, noticeNewsList);
						circle_refresh_lv.setAdapter(adpter);
					} else {
						adpter.refreshDate(noticeNewsList);
					}
				} else {
					adpter.loadMore(noticeNewsList);
				}

				// Called after every successful page so that taps on a new or reused adapter reach
				// detailsClick.
				adpter.setOnNoticeNewsListent(this);
			}
		} else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {
			mHandler.sendEmptyMessage(0x03);
		}
	}

	@Override
	public Loader<NoticeNewsPresenter> onCreateLoader(int id, Bundle args) {
		return new PresenterLoder<NoticeNewsPresenter>(this, new PresenterFactory<NoticeNewsPresenter>() {
			@Override
			public NoticeNewsPresenter crate() {
				return new NoticeNewsPresenter(new IUserAllMode());
			}
		});
	}

	/**
	 * Case 2 requests page "0" of type "0" with size "10", and only once the presenter, context
	 * and all three shared values are present. Case 3 shows the no-network toast.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 2:
					if (presenter != null && mContext != null && communityId != null && appuserID != null && authorization != null) {
						presenter.getPropertyNoticeList(mContext, communityId, appuserID, "0", "0", "10", authorization);
					}
					break;
				case 3:
					showToast("当前无网络!");
					break;
			}
		}
	};


	/**
	 * Marks the picked row in the popup and closes it, stores the type's store value and shows its
	 * display value on the right action. It then reloads from page 0, so the response replaces the
	 * list.
	 */
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			middlePopup.Refresh(i);
			middlePopup.dismiss();
			NoticeTypeBean noticeTypeBean = noticeTypeList.get(i);
			newsType = noticeTypeBean.getStoreValue();
			String displayValue = noticeTypeBean.getDisplayValue();
			action_right.setText(displayValue);
			pageIndex = 0;
			presenter.getPropertyNoticeList(mContext, communityId, appuserID, newsType, pageIndex + "", pageSize + "", authorization);
		}
	};

	/**
	 * 只能作为部分更新应用
	 *
	 * @param index
	 * @param readNum
	 */
	private void updateSingle(int index, int readNum) {

		// Only rows on screen have a child view. getChildAt takes the offset from the first
		// visible position, so index 12 with first visible 10 is child 2. Rows off screen are left
		// untouched.
		int firstPosition = circle_refresh_lv.getFirstVisiblePosition();
		int lastPosition = circle_refresh_lv.getLastVisiblePosition();
		if (index >= firstPosition && index <= lastPosition) {
			View view = circle_refresh_lv.getChildAt(index - firstPosition);
			// Views whose tag is not the adapter's ViewHolder are skipped.
			if (view.getTag() instanceof NoticeNewsAdpter.ViewHolder) {
				NoticeNewsAdpter.ViewHolder viewHolder = (NoticeNewsAdpter.ViewHolder) view.getTag();
				viewHolder.item_notice_news_read_num_tv.setText((readNum + 1) + "");

			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// A pull-down always restarts at page 0 with the current newsType, so the response
		// replaces the rows.
		pageIndex = 0;
		loadData();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// Incremented before the request, so the first load-more after page 0 asks for page 1.
		++pageIndex;
		loadData();
	}

	private void loadData() {
		presenter.getPropertyNoticeList(mContext, communityId, appuserID, newsType, pageIndex + "", pageSize + "", authorization);

		// Stops the refresh and load-more indicators a fixed second after the request is sent,
		// whether or not the response has arrived.
		new Handler() {

			@Override
			public void handleMessage(Message msg) {
				circle_refresh_view.refreshFinish(0);
				circle_refresh_view.loadmoreFinish(0);
			}
		}.sendEmptyMessageDelayed(0, 1000);

	}
}
