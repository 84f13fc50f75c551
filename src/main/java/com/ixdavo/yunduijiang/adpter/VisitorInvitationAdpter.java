/*
 * Shows a list of visitor invitation entries, each row with a left text, a right text and a remove
 * button. getView inflates and binds a row only when no recycled view is given, and keeps the
 * holder in the view's tag. It then fills both texts from the bean at that position and forwards
 * taps to the listener passed in at construction. The adapter never changes the list itself; the
 * listener decides what each tap does.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.VisitorInvitationCheckBean;

import java.util.List;

/**
 * 访客邀请适配器
 */

public class VisitorInvitationAdpter extends CommonAdapter<VisitorInvitationCheckBean> {

    private VisitorInvitationListent listents;

    public VisitorInvitationAdpter(Context context, List<VisitorInvitationCheckBean> mDatas, VisitorInvitationListent listent) {
        super(context, mDatas);
        this.listents =listent;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and bound once; after that the holder is read back from the tag,
        // which skips the id lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_visitor_invitation_time, null);
            ButterKnife.bind(holder,convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VisitorInvitationCheckBean visitorInvitationCheckBean = mDatas.get(position);

        String leftStr = visitorInvitationCheckBean.getLeftStr();
        String rightStr = visitorInvitationCheckBean.getRightStr();
        // Empty or null strings clear the text, so a recycled row does not keep the previous
        // entry's value.
        if (!TextUtils.isEmpty(leftStr)) {
            holder.item_visitor_invitetion_left.setText(leftStr);
        } else {
            holder.item_visitor_invitetion_left.setText("");
        }
        if (!TextUtils.isEmpty(rightStr)) {
            holder.item_visitor_invitetion_right.setText(rightStr);
        } else {
            holder.item_visitor_invitetion_right.setText("");
        }

        // Listeners are replaced on every call, so each one captures the position the row shows
        // now, not the one it was first built for.
        holder.item_visitor_invitetion_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listents.removeItem(position);
            }
        });

        holder.item_visitor_invitetion_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listents.clickLeft(position);
            }
        });

        holder.item_visitor_invitetion_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listents.clickRight(position);
            }
        });

        return convertView;

    }

    class ViewHolder{
        @BindView(R.id.item_visitor_invitetion_remove)ImageButton item_visitor_invitetion_remove;
        @BindView(R.id.item_visitor_invitetion_left)TextView item_visitor_invitetion_left;
        @BindView(R.id.item_visitor_invitetion_right)TextView item_visitor_invitetion_right;
    }

    /**
     * Each callback receives the row position, an index into the adapter's list.
     */
    public interface VisitorInvitationListent{
        void removeItem(int position);

        void clickLeft(int position);

        void clickRight(int position);
    }

}
