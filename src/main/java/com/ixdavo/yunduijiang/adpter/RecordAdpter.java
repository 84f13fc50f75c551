/*
 * Shows visitor invitation records as list rows with invite code, validity end and a status label
 * chosen from data status, end time against a reference time, use count and invite-code type.
 * getView binds views through Butter Knife holders and delegates the content to setData.
 * updateItemData swaps one entry in the list and posts a message; the Handler then calls
 * updateItem, which finds that row's on-screen view in the ListView given to setListView and
 * rewrites its fields in place. If no ListView was set, the data still changes but nothing on
 * screen is patched until the next redraw.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.RecordListBean;
import com.ixdavo.yunduijiang.utils.CommonUtils;

import java.util.List;

public class RecordAdpter extends CommonAdapter<RecordListBean> {
    private ListView mListView;
    /**
     * Reference time passed to the constructor; a record counts as expired when its parsed end
     * time is not greater than this.
     */
    private long mTime;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the adapter, so
     * updateItem runs on that thread, and construction throws on a thread without a Looper. The
     * position travels in arg1.
     */
    private Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateItem(msg.arg1);
        }
    };

    public RecordAdpter(Context context, List<RecordListBean> mDatas, long time) {
        super(context, mDatas);
        mTime = time;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_record, viewGroup, false);
            ButterKnife.bind(holder, convertView);
            // Saves the status label's original colours before any branch recolours it, so the
            // "已使用" branch can restore them on a recycled row.
            holder.isUseDefaultColors = holder.record_visitor_is_use_tv.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RecordListBean recordListBean = mDatas.get(i);
        setData(holder, recordListBean);

        return convertView;
    }

    /**
     * 设置数据
     */
    private void setData(ViewHolder holder, RecordListBean recordListBean) {
        String inviteCode = recordListBean.getInviteCode();
        String validityEndTime = recordListBean.getValidityEndTime();
        int dataStatus = recordListBean.getDataStatus();
        holder.record_visitor_invitecode_tv.setText(inviteCode);//邀请码
        holder.record_visitor_date_tv.setText(validityEndTime);//有效期截至
        // Visible is set again here because the expired branch hides the date and the row may be
        // recycled.
        holder.record_visitor_date_tv.setVisibility(View.VISIBLE);
        int inviteCodeType = recordListBean.getInviteCodeType();
        // Data status values other than 0 and 1 fall through, leaving the status labels as a
        // recycled row last had them.
        switch (dataStatus) {
            case 0:// 0:已失效
                holder.record_visitor_is_useTimes_tv.setVisibility(View.INVISIBLE);
                holder.record_visitor_is_use_tv.setTextColor(Color.parseColor("#ffff0000"));
                holder.record_visitor_is_use_tv.setText("已失效");
                break;
            case 1:// 1:有效
                // Example: if the end time parses to a value equal to mTime, the strict comparison
                // fails and the row shows "已过期".
                long endTime = CommonUtils.stringToLong(validityEndTime);
                if (endTime > mTime) {//有效期     比较截至时间和传入的时间
                    int useTimes = recordListBean.getUseTimes();//使用次数
                    if (useTimes > 0) {
                        holder.record_visitor_is_use_tv.setTextColor(holder.isUseDefaultColors);
                        holder.record_visitor_is_use_tv.setText("已使用");
                        // After use, only type 5 keeps the second label visible with "高级设置"; every
                        // other type hides it.
                        if (5 == inviteCodeType) {
                            holder.record_visitor_is_useTimes_tv.setVisibility(View.VISIBLE);
                            holder.record_visitor_is_useTimes_tv.setText("高级设置");
                        } else {
                            holder.record_visitor_is_useTimes_tv.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        //未使用
                        holder.record_visitor_is_useTimes_tv.setVisibility(View.VISIBLE);
                        // For a type outside 1 to 5 the second label stays visible with whatever
                        // text the recycled row had.
                        switch (inviteCodeType) {
                            case 1://1 :今天无限次
                                holder.record_visitor_is_useTimes_tv.setText("今天无限次");
                                break;
                            case 2://2:今天仅一次
                                holder.record_visitor_is_useTimes_tv.setText("今天仅一次");
                                break;
                            case 3://3:明天无限次
                                holder.record_visitor_is_useTimes_tv.setText("明天无限次");
                                break;
                            case 4://4:明天仅一次
                                holder.record_visitor_is_useTimes_tv.setText("明天仅一次");
                                break;
                            case 5://高级设置
                                holder.record_visitor_is_useTimes_tv.setVisibility(View.VISIBLE);
                                holder.record_visitor_is_useTimes_tv.setText("高级设置");
                                holder.record_visitor_is_use_tv.setTextColor(Color.parseColor("#3aa7d4"));
                                holder.record_visitor_is_use_tv.setText("未使用");
                                break;
                        }
                        // Applies to every unused type, including 5.
                        holder.record_visitor_is_use_tv.setTextColor(Color.parseColor("#3aa7d4"));
                        holder.record_visitor_is_use_tv.setText("未使用");
                    }
                } else {
                    // Only this branch hides the date; the start of setData makes it visible again
                    // for the next record.
                    holder.record_visitor_date_tv.setVisibility(View.INVISIBLE);
                    holder.record_visitor_is_useTimes_tv.setVisibility(View.INVISIBLE);

                    holder.record_visitor_is_use_tv.setTextColor(Color.parseColor("#FF0000"));
                    holder.record_visitor_is_use_tv.setText("已过期");
                }
                break;
        }
    }

    /**
     * Must be called before updateItemData for in-place row updates to happen; without it
     * updateItem returns at once.
     */
    public void setListView(ListView lisv) {
        mListView = lisv;
    }

    /**
     * 更新数据源
     */
    public void updateItemData(RecordListBean item, int postion) {
        // The list entry is replaced at once, and List.set throws if postion is out of range; the
        // on-screen update happens later, when the Handler processes the message.
        Message msg = Message.obtain();
        mDatas.set(postion, item);
        msg.arg1 = postion;
        han.sendMessage(msg);
    }

    class ViewHolder {
        @BindView(R.id.record_visitor_invitecode_tv)
        TextView record_visitor_invitecode_tv;
        @BindView(R.id.record_visitor_date_tv)
        TextView record_visitor_date_tv;
        @BindView(R.id.record_visitor_is_use_tv)
        TextView record_visitor_is_use_tv;
        @BindView(R.id.record_visitor_is_useTimes_tv)
        TextView record_visitor_is_useTimes_tv;
        ColorStateList isUseDefaultColors;

    }


    /**
     * Rewrites the visible row's views directly instead of calling notifyDataSetChanged, and
     * always marks the status red "已失效" whatever the record holds.
     */
    private void updateItem(int index) {
        if (mListView != null) {
            TextView record_visitor_is_use_tv;
            RecordListBean recordListBean;
            View view;
            int firstVisiblePostion = mListView.getFirstVisiblePosition();//当前第一个可视项 position
            // Example: with first visible position 3, index 5 maps to child 3 (5 + 1 - 3); with
            // first visible position 0, index 0 maps to child 0.
            if (index == 0 || index == mDatas.size()) {
                view = mListView.getChildAt(index - firstVisiblePostion);
            } else {
                view = mListView.getChildAt((index) + 1 - firstVisiblePostion);
            }
            // getChildAt returns null when the computed child is not on screen; then nothing is
            // patched, and getView binds the new data once the row is shown again.
            if (view == null) {
                return;
            }
            record_visitor_is_use_tv = view.findViewById(R.id.record_visitor_is_use_tv);
            recordListBean = getItem(index);
            TextView record_visitor_invitecode_tv = view.findViewById(R.id.record_visitor_invitecode_tv);
            TextView record_visitor_date_tv = view.findViewById(R.id.record_visitor_date_tv);
            String inviteCode = recordListBean.getInviteCode();
            String validityEndTime = recordListBean.getValidityEndTime();
            // A null or empty value leaves the old text in place rather than blanking it.
            if ((record_visitor_date_tv != null) && (!TextUtils.isEmpty(validityEndTime))) {
                record_visitor_date_tv.setText(validityEndTime);
            }
            if (record_visitor_invitecode_tv != null && !TextUtils.isEmpty(inviteCode)) {
                record_visitor_invitecode_tv.setText(inviteCode);
            }
            if (record_visitor_is_use_tv != null) {
                record_visitor_is_use_tv.setTextColor(Color.parseColor("#ffff0000"));
                record_visitor_is_use_tv.setText("已失效");
            }
        }
    }

}
