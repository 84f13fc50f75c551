/*
 * Fills each row of the property notice list from the PropertyNewsListBean at that position in the
 * inherited mDatas list. A new row inflates item_notice_news, binds its views into a ViewHolder
 * and keeps the holder in the view's tag. A recycled row reuses that holder, and every getView
 * call rewrites all five text views. The notice type picks the badge background, and a tap on the
 * info area passes the bean and position to the listener set through setOnNoticeNewsListent.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.PropertyNewsListBean;

import java.util.List;

/**
 * 物业公告列表适配器
 *
 */

public class NoticeNewsAdpter extends CommonAdapter<PropertyNewsListBean> {
    /**
     * Optional, and read at tap time, so it may be set before or after rows are shown; null turns
     * the callback off.
     */
    private onNoticeNewsListent mListent;

    public NoticeNewsAdpter(Context context, List<PropertyNewsListBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notice_news, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Looked up fresh on each call, so a recycled row always shows the bean for its current
        // position.
        final PropertyNewsListBean propertyNewsListBean = mDatas.get(position);

        String noticeType = propertyNewsListBean.getNoticeType();
        String noticeTitle = propertyNewsListBean.getNoticeTitle();

        holder.item_notice_news_state_tv.setText(noticeType);
        // Matching with equals on the literal keeps a null type from throwing; any other value,
        // null included, falls through to the all-grey shape. Every branch sets a background, so a
        // recycled row never keeps the previous row's colour.
        if ("紧急".equals(noticeType)) {
            holder.item_notice_news_state_tv.setBackgroundResource(R.drawable.shape_notice_news_sos_red);
        } else if ("通知".equals(noticeType)) {
            holder.item_notice_news_state_tv.setBackgroundResource(R.drawable.shape_notice_news_sos_blue);
        } else if ("提示".equals(noticeType)) {
            holder.item_notice_news_state_tv.setBackgroundResource(R.drawable.shape_notice_news_hint_yellow);
        } else if ("活动".equals(noticeType)) {
            holder.item_notice_news_state_tv.setBackgroundResource(R.drawable.shape_notice_news_active_green);
        } else if ("新闻".equals(noticeType)) {
            holder.item_notice_news_state_tv.setBackgroundResource(R.drawable.shape_notice_news_news_greygreen);
        } else {
            holder.item_notice_news_state_tv.setBackgroundResource(R.drawable.shape_notice_news_all_grey);
        }
        holder.item_notice_news_title_tv.setText(noticeTitle);
        //浏览数
        int readNum = propertyNewsListBean.getReadNum();
        // Prefixing with an empty string turns the count into text, since setText with a bare int
        // would be taken as a resource id; a count of 42 shows as 42.
        holder.item_notice_news_read_num_tv.setText("" + readNum);
        //创建时间
        String createTime = propertyNewsListBean.getCreateTime();
        holder.item_notice_news_read_time_tv.setText(createTime);
        //通知内容
        String context = propertyNewsListBean.getNoticeContent();
        holder.item_notice_news_context_tv.setText(context);


        // A new listener is set on every bind, so the handler captures this call's bean and
        // position rather than those of the row's earlier use.
        holder.item_notice_news_info_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListent != null) {
                    mListent.detailsClick(propertyNewsListBean, position);
                }
            }
        });
        return convertView;
    }

    public void setOnNoticeNewsListent(onNoticeNewsListent listent) {
        this.mListent = listent;
    }

    /**
     * Called with the tapped row's bean and its list position.
     */
    public interface onNoticeNewsListent {
        void detailsClick(PropertyNewsListBean propertyNewsListBean, int position);
    }

    public class ViewHolder {
        @BindView(R.id.item_notice_news_state_tv)
        TextView item_notice_news_state_tv;
        @BindView(R.id.item_notice_news_title_tv)
        TextView item_notice_news_title_tv;
        @BindView(R.id.item_notice_news_read_num_tv)
        public TextView item_notice_news_read_num_tv;
        @BindView(R.id.item_notice_news_read_time_tv)
        TextView item_notice_news_read_time_tv;
        @BindView(R.id.item_notice_news_context_tv)
        TextView item_notice_news_context_tv;
        @BindView(R.id.item_notice_news_info_click)
        RelativeLayout item_notice_news_info_click;
    }

}
