/*
 * Backs an expandable list of door-unlock records: each group is an OpenRecordListBean with a date
 * string, and its children are the OpenRecordMapBean entries of its list map. The constructor
 * turns the open-type list into a map from store value to display value, which child rows use to
 * label how the door was opened. Group rows draw a timeline head with a date, and child rows show
 * time, type, a Picasso-loaded snapshot that reports its URL when tapped, and a success or failure
 * icon. loadMore appends further groups to the same list.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.bean.OpenDoorTypeList;
import com.ixdavo.yunduijiang.bean.OpenRecordListBean;
import com.ixdavo.yunduijiang.bean.OpenRecordMapBean;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开锁信息记录适配器
 */

public class OpenMeassageRecordAdpter extends BaseExpandableListAdapter {

    /**
     * Held, not copied: loadMore appends into this same list, so a list passed by the caller grows
     * with it.
     */
    private List<OpenRecordListBean> mList;
    private Context mContext;
    private clickBigImageviewListent listents;
    /**
     * Keyed by store value; a repeated store value keeps the last display value given.
     */
    private Map<String, String> openTypeMap = new HashMap<>();// 门禁机开门方式


    /**
     * openTypeList is walked at once and must not be null; an empty list leaves the map empty, so
     * no child row gets a type label.
     */
    public OpenMeassageRecordAdpter(Context context, List<OpenRecordListBean> msgList, clickBigImageviewListent listent, List<OpenDoorTypeList> openTypeList) {
        this.mList = msgList;
        this.mContext = context;
        this.listents = listent;
        //存储开门类型数据
        for (OpenDoorTypeList bean : openTypeList) {
            String displayValue = bean.getDisplayValue();
            String storeValue = bean.getStoreValue();
            openTypeMap.put(storeValue, displayValue);
        }
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group must carry a non-null list map; its size is the number of child rows.
        return mList.get(groupPosition).getListMap().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getListMap().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_open_record_msg_head, null);
            ButterKnife.bind(groupHolder, convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }


        // Only the first group hides the line above its point and uses message_point_in; both
        // branches set both views, so a recycled head does not carry group 0's look into other
        // groups.
        if (groupPosition == 0) {
            groupHolder.item_message_record_head_line.setVisibility(View.INVISIBLE);
            groupHolder.open_record_msg_head_icon_iv.setImageResource(R.mipmap.message_point_in);
        } else {
            groupHolder.open_record_msg_head_icon_iv.setImageResource(R.mipmap.message_point);
            groupHolder.item_message_record_head_line.setVisibility(View.VISIBLE);
        }


        OpenRecordListBean openRecordListBean = mList.get(groupPosition);

        String time = openRecordListBean.getTime();
        // Only the first group is checked against today; a later group dated today still shows
        // month/day.
        if (groupPosition == 0) {//第一组中的
            if (CommonToolUtils.isToday(time)) {// 是否是今天
                groupHolder.item_head_open_record_msg_date_tv.setText("今天");
            } else {
                //解析数据
                if (!TextUtils.isEmpty(time) && time.length() > 9) {
                    // A length of at least ten keeps substring(8, 10) in range; with a yyyy-MM-dd
                    // prefix, characters 5-6 are the month and 8-9 the day, so the label reads
                    // MM/dd.
                    String mouth = time.substring(5, 7);
                    String day = time.substring(8, 10);
                    groupHolder.item_head_open_record_msg_date_tv.setText(mouth + "/" + day);
                }
            }
        } else {
            //解析数据
            if (!TextUtils.isEmpty(time) && time.length() > 9) {
                String mouth = time.substring(5, 7);
                String day = time.substring(8, 10);
                groupHolder.item_head_open_record_msg_date_tv.setText(mouth + "/" + day);
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder = null;
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_open_record_msg_body, null);
            ButterKnife.bind(childHolder, convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }


        OpenRecordMapBean openRecordMapBean = mList.get(groupPosition).getListMap().get(childPosition);
        String openTime = openRecordMapBean.getOpenTime();//开门时间
        // 解析开门时间
        if (openTime.length() > 17) {
            // With a yyyy-MM-dd HH:mm:ss value, characters 11-15 are HH:mm, so the row shows hour
            // and minute; the length test leaves room for the cut, and the 开启单元门 label is set only
            // in this branch.
            String substring = openTime.substring(11, 16);
            childHolder.item_child_open_time.setText(substring);
            childHolder.item_child_open_time_record_msg_type_tv.setText("开启单元门");
        }
        String openType = openRecordMapBean.getOpenTypes();//开门方式
        // 设置开门方式
        if (openTypeMap != null) {
            // Only a store value present in openTypeMap sets the type text, shown as its display
            // value.
            boolean hasType = openTypeMap.containsKey(openType);
            if (hasType) {
                String displayValue = openTypeMap.get(openType);
                childHolder.item_child_open_record_msg_type_tv.setText(displayValue);
            }
        }

        final String domain = openRecordMapBean.getDomain();
        final String imgUrl = openRecordMapBean.getImgUrl();

        // Both parts must be non-empty, and the URL is their plain concatenation, so any separator
        // must be inside one of them. Picasso scales to 200 by 200, shows the launcher icon while
        // loading or on failure, and tags the request so such loads can be paused or cancelled
        // together.
        if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(imgUrl)) {
            Picasso.with(mContext)
                    .load(domain + imgUrl)
                    .resize(200, 200)
                    .tag("open_record_msg_tag")
                    .placeholder(R.mipmap.icon_launcher)
                    .error(R.mipmap.icon_launcher)
                    .into(childHolder.item_child_open_record_msg_img);

            // A fresh listener per bind reports this row's full URL, not one from the view's
            // earlier row.
            childHolder.item_child_open_record_msg_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listents.bigImageView(domain + imgUrl);
                }
            });
        } else {
            // Cancelling first stops a load started for the view's earlier row from landing on it
            // later; the icon and the null listener then clear the earlier image and tap action.
            Picasso.with(mContext).cancelRequest(childHolder.item_child_open_record_msg_img);
            childHolder.item_child_open_record_msg_img.setImageResource(R.mipmap.icon_launcher);
            childHolder.item_child_open_record_msg_img.setOnClickListener(null);
        }

        String openStatus = openRecordMapBean.getOpenStatus();
        // Only the string 1 counts as success; any other value, null included, shows the failure
        // icon.
        if ("1".equals(openStatus)) {
            childHolder.message_record_child_icon_iv.setImageResource(R.mipmap.message_successful);
        } else {
            childHolder.message_record_child_icon_iv.setImageResource(R.mipmap.message_failure);
        }

        //显示虚线
        if ((groupPosition == mList.size() - 1) && (childPosition == mList.get(groupPosition).getListMap().size() - 1)) {
            // True only for the last child of the last group; every other row sets GONE, so
            // recycled rows drop the footer and take no space for it.
            childHolder.item_child_open_record_msg_last_view.setVisibility(View.VISIBLE);
        } else {
            childHolder.item_child_open_record_msg_last_view.setVisibility(View.GONE);
        }
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so the list's child click callback does not fire; only
        // the image's own listener reacts to taps.
        return false;
    }

    /**
     * Receives the domain and image path joined, for showing a tapped snapshot.
     */
    public interface clickBigImageviewListent {
        void bigImageView(String backImgUrl);
    }


    public class GroupHolder {
        @BindView(R.id.item_message_record_head_line)
        View item_message_record_head_line;
        @BindView(R.id.open_record_msg_head_icon_iv)
        ImageView open_record_msg_head_icon_iv;
        @BindView(R.id.item_head_open_record_msg_date_tv)
        TextView item_head_open_record_msg_date_tv;

    }

    public class ChildHolder {
        @BindView(R.id.item_child_open_record_msg_type_tv)
        TextView item_child_open_record_msg_type_tv;                             // 开门方式
        @BindView(R.id.item_child_open_time_record_msg_type_tv)
        TextView item_child_open_time_record_msg_type_tv;                       // 开启单元门
        @BindView(R.id.item_child_open_time)
        TextView item_child_open_time;                                          // 开门时间
        @BindView(R.id.item_child_open_record_msg_img)
        ImageView item_child_open_record_msg_img;                               // 开门图像
        @BindView(R.id.message_record_child_icon_iv)
        ImageView message_record_child_icon_iv;                                  //开门是否成功
        @BindView(R.id.item_child_open_record_msg_last_view)
        LinearLayout item_child_open_record_msg_last_view;                       //最后一条开门历史记录,需要显示虚线
    }

    /**
     * Appends each new item as a fresh OpenRecordListBean carrying only its time and its list map,
     * which is shared rather than copied. Items are never merged into an existing group with the
     * same date, and nothing here notifies the list, so the caller must call notifyDataSetChanged
     * for new groups to appear.
     */
    public void loadMore(List<OpenRecordListBean> newItems) {
        for (int i = 0; i < newItems.size(); i++) {
            OpenRecordListBean openRecordListBean = newItems.get(i);
            OpenRecordListBean bean = new OpenRecordListBean();
            //获取时间
            bean.setTime(openRecordListBean.getTime());
            //获取门开门历史记录
            List<OpenRecordMapBean> listMap = openRecordListBean.getListMap();
            bean.setListMap(listMap);

            //把新加载的开门记录都添加到记录里面
            mList.add(bean);
        }
    }

}
