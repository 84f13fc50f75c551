/*
 * Renders the comments under one friend-circle post, one styled line per comment, such as
 * "A回复B：text" with both names colored. A tap on any row goes to the OnReplyClickListener with the
 * post position given to setmOnReplyClickListener. FeedTextViewURLSpan is a link span with the
 * same name color and no underline, and it does nothing when tapped.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.bean.FriendCircleBean;
import com.ixdavo.yunduijiang.views.OnReplyClickListener;

import java.util.List;

/**
 * 朋友圈一条动态下的评论列表。点一条评论即回复其作者：
 * onReplyClick(动态在列表中的位置, 评论作者的用户id, 动态在列表中的位置)
 */
public class CommentAdapter extends BaseAdapter {

    /**
     * Shared by the comment names and FeedTextViewURLSpan, so names look the same in both places.
     */
    private static final int NAME_COLOR = Color.parseColor("#697A9F");

    private List<FriendCircleBean.DateBean.CommentBean> mList;
    private Context mContext;
    private OnReplyClickListener mOnReplyClickListener;
    private int circlePosition;

    public CommentAdapter(List<FriendCircleBean.DateBean.CommentBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * Both values are read only when a row is tapped, so they can be set after rows are bound.
     * Until a listener is set, taps do nothing.
     */
    public void setmOnReplyClickListener(OnReplyClickListener onReplyClickListener, int circlePosition) {
        mOnReplyClickListener = onReplyClickListener;
        this.circlePosition = circlePosition;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public FriendCircleBean.DateBean.CommentBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);
        }
        TextView commentTv = (TextView) convertView.findViewById(R.id.item_comment_tv);
        final FriendCircleBean.DateBean.CommentBean bean = mList.get(position);

        // Built piece by piece so each name gets its own color span: the author name, then "回复"
        // and the replied-to name only when there is one, then "：" and the content, which is
        // skipped when null.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, bean.getNick_name());
        if (!TextUtils.isEmpty(bean.getReply_nick_name())) {
            builder.append("回复");
            appendName(builder, bean.getReply_nick_name());
        }
        builder.append("：");
        if (bean.getContent() != null) {
            builder.append(bean.getContent());
        }
        commentTv.setText(builder);

        // Replaced on every bind, because a recycled row would otherwise report the user id of the
        // comment it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplyClickListener != null) {
                    mOnReplyClickListener.onReplyClick(circlePosition, "" + bean.getUser_id(), circlePosition);
                }
            }
        });
        return convertView;
    }

    /**
     * An empty or null name adds nothing, not even an empty span. The span covers exactly the
     * appended characters, and SPAN_EXCLUSIVE_EXCLUSIVE keeps later text such as "回复" or "：" from
     * taking the name color.
     */
    private void appendName(SpannableStringBuilder builder, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 点赞人名字的链接：只改变显示样式（名字颜色、无下划线），记录点赞人id，点击不打开浏览器
     */
    public static class FeedTextViewURLSpan extends URLSpan {

        private Context context;
        private String userId;

        public FeedTextViewURLSpan(String url, Context context, String userId) {
            super(url);
            this.context = context;
            this.userId = userId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(NAME_COLOR);
            ds.setUnderlineText(false);
        }

        /**
         * Left empty so tapping the span does not run URLSpan's default action of opening its URL.
         */
        @Override
        public void onClick(View widget) {
        }
    }
}
