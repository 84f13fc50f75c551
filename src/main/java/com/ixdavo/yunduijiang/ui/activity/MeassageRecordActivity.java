/*
 * Shows the records for the house stored in shared preferences as a paged, pull-to-refresh
 * expandable list whose groups are kept expanded, with a title-bar popup that filters the records
 * by type. initParams asks the presenter for page 0; later requests come from onLoadMore,
 * onRefresh or the popup listener, and each sends the current storeValue and pageIndex. Replies
 * come back through showResult, which rebuilds the popup from the type entries, replaces the
 * adapter on page 0 or appends to it on later pages, and steps pageIndex back on a network error.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.OpenMeassageRecordAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.OpenDoorTypeList;
import com.ixdavo.yunduijiang.bean.OpenRecordListBean;
import com.ixdavo.yunduijiang.bean.OpenRecordMapBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.OpenRecordPresenter;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.view.MeassageRecordTopPopup;
import com.ixdavo.yunduijiang.view.sexpandablelistview.SExpandableListView;
import com.ixdavo.yunduijiang.views.OpenRecordView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class MeassageRecordActivity extends BaseActivity<OpenRecordPresenter, OpenRecordView>
        implements OpenRecordView, SExpandableListView.LoadingListener, OpenMeassageRecordAdpter.clickBigImageviewListent {

    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.message_record_lv)
    SExpandableListView message_record_lv;

    @BindView(R.id.action_icon_right)
    TextView action_right;


    /**
     * Zero-based page number sent with each request. A value of 0 makes the reply replace the
     * list, and above 0 makes it append. onLoadMore adds 1, onRefresh and a filter choice reset it
     * to 0, and a network error undoes one increment.
     */
    private int pageIndex = 0;
    /**
     * Page size sent as a string with every request.
     */
    private int pageSize = 10;
    /**
     * Set by onLoadMore and onRefresh just before each computes pageIndex.
     */
    private boolean isRefresh;
    /**
     * Null until the first non-empty page-0 reply. After that, every page-0 reply replaces it with
     * a new adapter, and later pages call loadMore on it.
     */
    private OpenMeassageRecordAdpter adpter;
    private String houseID;
    /**
     * Created only once a reply carries a non-empty type list; until then the right title button
     * does nothing.
     */
    private MeassageRecordTopPopup middlePopup;


    /**
     * Picasso requests carrying this tag are cancelled in onDestroy.
     */
    private final String PICASSO_TAG = "open_record_msg_tag";
    private String authorization = "";
    private String appUserID;

    @BindView(R.id.notice_meassage_record_layout)
    RelativeLayout notice_meassage_record_layout;
    /**
     * Type entries from the latest successful reply. The popup and adapter receive this list, and
     * the popup listener indexes into it by the clicked position.
     */
    private List<OpenDoorTypeList> openTypeListBean;
    /**
     * Store value of the chosen type entry, sent with every paging request. It stays null until an
     * entry is picked, matching the null that initParams sends.
     */
    private String storeValue = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_record;
    }

    @Override
    protected void initParams() {
        // The request needs the house id, user id and token from shared preferences; without a
        // house id no list is requested at all.
        houseID = getStringShareValue("ixdavo_share_app_house_id");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        appUserID = getStringShareValue("ixdavo_share_app_user_id");
        //获取消息记录数据
        if (TextUtils.isEmpty(houseID))return;
        // The first request has a null filter and pageIndex 0, so its reply takes the replace
        // branch of showResult.
        presenter.opneRecordMsgList(mContext, null, houseID, pageIndex + "", pageSize + "", appUserID, authorization);
    }


    @Override
    protected void initView() {

        //返回按钮显示
        action_back.setVisibility(View.VISIBLE);
        //显示标题
        action_title.setText("消息记录");
        // The right title button starts with its default label; the popup listener overwrites it
        // with the chosen entry's display value.
        action_right.setVisibility(View.VISIBLE);
        action_right.setText("全部");
        //listviw实现加载更多

        message_record_lv.setLoadingMoreEnabled(true);
        message_record_lv.setPullRefreshEnabled(true);
        // The list calls back into this activity's onRefresh and onLoadMore.
        message_record_lv.setmLoadingListener(this);

        //去除expandablelistview的展开，使其不可收缩
        message_record_lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so the list skips its own
                // expand/collapse toggle.
                return true;
            }
        });

    }


    /**
     * Back finishes the screen. The right button shows the filter popup under the notice layout,
     * but only after a reply with type entries has created the popup.
     */
    @OnClick({R.id.action_back, R.id.action_icon_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.action_icon_right://一般弹窗
                if (middlePopup != null) {
                    middlePopup.show(notice_meassage_record_layout, mContext);
                }
                break;
        }

    }

    private void setPopup() {
        // A new popup is built from the current entries and screen size on each qualifying reply,
        // replacing the previous instance.
        middlePopup = new MeassageRecordTopPopup(mContext, getWidth(), getHeight(), onItemClickListener, openTypeListBean);
    }

    @Override
    public Loader<OpenRecordPresenter> onCreateLoader(int id, Bundle args) {
        // The presenter comes from a loader whose factory builds it over a new IUserAllMode model.
        return new PresenterLoder<>(this, new PresenterFactory<OpenRecordPresenter>() {
            @Override
            public OpenRecordPresenter crate() {
                return new OpenRecordPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public void showResult(Map<String, Object> result) {
        if (result == null) return;
        String resultTag = (String) result.get("ixdavo_resultTag");
        if (TextUtils.isEmpty(resultTag)) return;
        if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {

            List<OpenRecordListBean> openRecordListBean = (List<OpenRecordListBean>) result.get("ixdavo_result_data");
            // The type entries are taken from every successful reply, later pages included, and
            // the popup is rebuilt whenever they are non-empty.
            openTypeListBean = (List<OpenDoorTypeList>) result.get("ixdavo_child_result_data");
            if (CommonUtils.isNotEmpty(openTypeListBean)) {
                setPopup();
            }

            // On the first page the child records of all groups are totalled. For example, groups
            // of 3 and 5 give 8, which is under 9, so load-more is switched off; 9 or more switch
            // it on again.
            if (pageIndex == 0) {//第一条
                if (openRecordListBean != null && openRecordListBean.size() != 0) {

                    int size = 0;
                    for (OpenRecordListBean openRecordListBean1 : openRecordListBean) {
                        List<OpenRecordMapBean> listMap = openRecordListBean1.getListMap();
                        // Each group must return a non-null child list, or this loop throws.
                        int size1 = listMap.size();
                        size = size + size1;
                    }
                    message_record_lv.setNoMore(size < 9);
                } else {
                    // An empty first page hides the list; the else branch further down also marks
                    // it as having no more pages.
                    message_record_lv.setVisibility(View.GONE);
                }
            }

            if (CommonUtils.isNotEmpty(openRecordListBean)) {
                message_record_lv.setVisibility(View.VISIBLE);

                if (pageIndex > 0) {//非第一条
                    // A later page is appended to the existing adapter. A message to handler then
                    // ends the loading state, redraws the list and expands the new groups.
                    adpter.loadMore(openRecordListBean);
                    Message msg = handler.obtainMessage();//创建Handler的消息
                    msg.arg1 = pageIndex;
                    handler.sendMessage(msg);
                } else {//第一条
                    // A first-page result (first load, pull refresh or a new filter) replaces the
                    // shown records; after the first load it also ends the pull refresh.
                    if (adpter == null) {
                        adpter = new OpenMeassageRecordAdpter(mContext, openRecordListBean, this, openTypeListBean);
                        message_record_lv.setAdapter(adpter);
                    } else {
                        message_record_lv.refreshComplete();
                        adpter = new OpenMeassageRecordAdpter(mContext, openRecordListBean, this, openTypeListBean);
                        message_record_lv.setAdapter(adpter);
                    }
                    // A fresh adapter starts with its groups collapsed, so all of them are
                    // expanded right after it is set.
                    expanedAll();
                }
            } else {
                // An empty page at any index switches load-more off.
                message_record_lv.setNoMore(true);
            }

        } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {
            // A failure stops the refresh or loading indicator and undoes onLoadMore's increment,
            // so the next load-more asks for the same page again. For example, failing on page 3
            // leaves pageIndex at 2.
            message_record_lv.refreshComplete();
            if (pageIndex > 0) pageIndex--;
        }

    }

    //展开所有
    private void expanedAll() {
        // Needs adpter to be non-null. Both callers run only after it is set or loaded into.
        for (int i = 0; i < adpter.getGroupCount(); i++) {
            message_record_lv.expandGroup(i);
        }
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        Picasso.with(mContext).cancelTag(PICASSO_TAG);
    }

    @Override
    public void onLoadMore() {
        // isRefresh is true at the test, so pageIndex always grows by one. For example, 0 becomes
        // 1, and page 1 is requested with the current filter.
        isRefresh = true;
        pageIndex = isRefresh ? pageIndex + 1 : pageIndex;
        presenter.opneRecordMsgList(mContext, storeValue, houseID, pageIndex + "", pageSize + "", appUserID, authorization);
    }

    @Override
    public void onRefresh() {
        // isRefresh is false at the test, so pageIndex always becomes 0 and the reply replaces the
        // list, keeping the current filter.
        isRefresh = false;
        pageIndex = !isRefresh ? pageIndex = 0 : pageIndex;
        presenter.opneRecordMsgList(mContext, storeValue, houseID, pageIndex + "", pageSize + "", appUserID, authorization);
    }

    @Override
    public void bigImageView(String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("user_check_big_img_key", imgUrl);
        startActivity(CheckDetailsImgActivity.class, bundle);
    }


    /**
     * Bound to the looper of the thread that creates the activity. Each message follows a
     * later-page append: it ends the loading state, notifies the adapter and expands every group,
     * the new ones included.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            message_record_lv.refreshComplete();
            adpter.notifyDataSetChanged();
            expanedAll();
            Log.e("TAG---收到消息:", "-->");
        }
    };

    /**
     * Marks the tapped entry, closes the popup, keeps its store value as the filter and shows its
     * display value on the right button. It then requests page 0, so the reply replaces the list.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            middlePopup.Refresh(position);
            middlePopup.dismiss();
            OpenDoorTypeList openDoorTypeList = openTypeListBean.get(position);
            storeValue = openDoorTypeList.getStoreValue();
            String displayValue = openDoorTypeList.getDisplayValue();
            action_right.setText(displayValue);

            // The filter is kept even without a house id, but no request is sent then.
            if (TextUtils.isEmpty(houseID)) return;
            pageIndex = 0;
            presenter.opneRecordMsgList(mContext, storeValue, houseID, pageIndex + "", pageSize + "", appUserID, authorization);
        }
    };

}
