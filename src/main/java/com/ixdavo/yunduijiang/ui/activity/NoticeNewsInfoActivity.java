/*
 * Shows one notice taken from the launching intent under "notice_news_key". initParams asks the
 * presenter to mark the notice read, fills the text views and picks a badge background from the
 * notice type. If the notice has an image path and the device is connected, the image is
 * downloaded on mExcutorService. The worker stores the bitmap in sipBitmap and posts 0x01, and
 * mHandler then sets it on the image view on the main thread. The worker and onDestroy lock the
 * activity around destroyed and sipBitmap, so a download that ends after destruction recycles its
 * bitmap instead of storing it.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.PropertyNewsListBean;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.NoticeNewsInfoPresenter;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.views.NoticeNewsInfoView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class NoticeNewsInfoActivity extends BaseActivity<NoticeNewsInfoPresenter, NoticeNewsInfoView> implements NoticeNewsInfoView {

	private final String PICASSO_TAG = "noticenewsinfoactivity";
	@BindView(R.id.action_back)
	ImageButton action_back;
	@BindView(R.id.action_title)
	TextView action_title;
	/**
	 * 其他控件
	 */
	@BindView(R.id.notice_news_info_state_tv)
	TextView notice_news_info_state_tv;
	@BindView(R.id.notice_news_info_title_tv)
	TextView notice_news_info_title_tv;
	@BindView(R.id.notice_news_info_read_num_tv)
	TextView notice_news_info_read_num_tv;
	@BindView(R.id.notice_news_info_time_tv)
	TextView notice_news_info_time_tv;
	@BindView(R.id.notice_news_info_context_tv)
	TextView notice_news_info_context_tv;
	@BindView(R.id.notice_news_info_iv)
	ImageView notice_news_info_iv;

	/**
	 * Written by the download worker and read by mHandler and onDestroy; null until a download
	 * succeeds.
	 */
	private Bitmap sipBitmap;

	/**
	 * Set in onDestroy and checked by the worker, both under the activity's lock.
	 */
	private boolean destroyed;

	private PropertyNewsListBean propertynewslistbean;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_notice_news_info;
	}

	@Override
	protected void initParams() {
		Intent intent = getIntent();

		// Put here by NoticeNewsActivity.detailsClick. If the extra holds null, none of the views
		// below are filled.
		propertynewslistbean = (PropertyNewsListBean) intent.getExtras().getSerializable("notice_news_key");

		String appuserID = getStringShareValue("ixdavo_share_app_user_id");
		String authorization = getStringShareValue("ixdavo_share_app_uuid");

		if (propertynewslistbean != null) {
			int noticeId = propertynewslistbean.getNoticeId();
			//标记为已读
			presenter.setPropertyNoticeread(mContext, "" + noticeId, appuserID, authorization);

			String noticeTitle = propertynewslistbean.getNoticeTitle();
			String noticeType = propertynewslistbean.getNoticeType();

			// Each known type string picks its own badge shape. Any other value, including null,
			// falls back to the grey shape.
			if ("紧急".equals(noticeType)) {
				notice_news_info_state_tv.setBackgroundResource(R.drawable.shape_notice_news_sos_red);
			} else if ("通知".equals(noticeType)) {
				notice_news_info_state_tv.setBackgroundResource(R.drawable.shape_notice_news_sos_blue);
			} else if ("提示".equals(noticeType)) {
				notice_news_info_state_tv.setBackgroundResource(R.drawable.shape_notice_news_hint_yellow);
			} else if ("活动".equals(noticeType)) {
				notice_news_info_state_tv.setBackgroundResource(R.drawable.shape_notice_news_active_green);
			} else if ("新闻".equals(noticeType)) {
				notice_news_info_state_tv.setBackgroundResource(R.drawable.shape_notice_news_news_greygreen);
			} else {
				notice_news_info_state_tv.setBackgroundResource(R.drawable.shape_notice_news_all_grey);
			}
			notice_news_info_state_tv.setText(noticeType);
			notice_news_info_title_tv.setText(noticeTitle);
			int readNum = propertynewslistbean.getReadNum();
			// Shows the count carried in the bean, which detailsClick raised with addReadNum
			// before starting this screen.
			notice_news_info_read_num_tv.setText("" + readNum);
			String createTime = propertynewslistbean.getCreateTime();
			notice_news_info_time_tv.setText(createTime);
			String noticeContent = propertynewslistbean.getNoticeContent();
			notice_news_info_context_tv.setText(noticeContent);

			String imgUrl = propertynewslistbean.getImgUrl();
			String doMain = propertynewslistbean.getDomain();

			// A null or empty path hides the image view. With a path but no connection, only a
			// toast is shown.
			if (!TextUtils.isEmpty(imgUrl)) {
				if (CommonUtils.isConnected(mContext)) {
					notice_news_info_iv.setVisibility(View.VISIBLE);
					// The domain and path are joined with no separator added, so the domain must
					// end where the path begins.
					returnBitMap(doMain + imgUrl);
				} else {
					showToast("当前无网络");
				}
			} else {
				notice_news_info_iv.setVisibility(View.GONE);
			}
		}
	}

	public void returnBitMap(final String url) {
		// Runs on the executor because the network read and decode must stay off the main thread;
		// mHandler carries the result back.
		mExcutorService.execute(new Runnable() {
			@Override
			public void run() {
				URL myFileUrl = null;
				try {
					myFileUrl = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) myFileUrl
							.openConnection();
					conn.setDoInput(true);
					conn.connect();
					InputStream is = conn.getInputStream();
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					// Locks the same monitor as the synchronized onDestroy, so the destroyed check
					// and the sipBitmap write cannot interleave with the recycle there.
					synchronized (NoticeNewsInfoActivity.this) {
						if (destroyed) {
							if (bitmap != null) {
								bitmap.recycle();
							}
						} else {
							sipBitmap = bitmap;
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Also sent after an IOException. In that case sipBitmap is still null, and the
				// handler leaves the image view unchanged.
				mHandler.sendEmptyMessage(0x01);
			}
		});
	}

	@Override
	protected void initView() {
		action_back.setVisibility(View.VISIBLE);
		action_title.setText("小区公告");

	}

	@OnClick({R.id.action_back})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action_back:
				defaultFinish();
				break;
		}
	}


	/**
	 * Leaves every result unhandled, so this screen does not react to presenter responses.
	 */
	@Override
	public void showResult(Map<String, Object> result) {

	}

	@Override
	public Loader<NoticeNewsInfoPresenter> onCreateLoader(int id, Bundle args) {
		return new PresenterLoder<NoticeNewsInfoPresenter>(this, new PresenterFactory<NoticeNewsInfoPresenter>() {
			@Override
			public NoticeNewsInfoPresenter crate() {
				return new NoticeNewsInfoPresenter(new IUserAllMode());
			}
		});
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					// Null after a failed download or after destruction, and in both cases nothing
					// is set.
					if (sipBitmap != null) {
						notice_news_info_iv.setImageBitmap(sipBitmap);
					}
					break;
			}
		}
	};

	@Override
	protected synchronized void onDestroy() {
		super.onDestroy();
		destroyed = true;
		if (sipBitmap != null) {
			sipBitmap.recycle();
			sipBitmap = null;
		}
	}
}
