/*
 * Grid adapter for picking images for a new post. Position 0 is always bound as the add button
 * through bindAddView, with its delete icon hidden. Every later position shows its item through
 * bindView, with a delete icon that reports the tapped position to the DeleteImageView. The holder
 * extends MyAdapter.ViewHolder, so view lookup and image loading work as in MyAdapter.
 */
package com.ixdavo.yunduijiang.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.views.DeleteImageView;

import java.util.List;

/**
 * 发布朋友圈的图片格子：第0个是添加按钮（bindAddView），其余是已上传图片的地址（bindView），
 * 图片右上角的删除图标回调DeleteImageView.deleteImage(position)
 */
public abstract class LoadImagedapter<T> extends BaseAdapter {

    private List<T> mData;
    private int mLayoutRes;
    private DeleteImageView deleteImageView;

    public LoadImagedapter(List<T> mData, int mLayoutRes) {
        this.mData = mData;
        this.mLayoutRes = mLayoutRes;
    }

    /**
     * Replaces the list without redrawing. The grid shows the new items only when it is next
     * bound.
     */
    public void setmData(List<T> mData) {
        this.mData = mData;
    }

    public void setDeleteImageView(DeleteImageView deleteImageView) {
        this.deleteImageView = deleteImageView;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell gets a fresh holder, which inflates mLayoutRes and tags the cell with itself.
        // A recycled cell returns that holder from its tag.
        ViewHolder holder = convertView == null ? new ViewHolder(parent, mLayoutRes) : (ViewHolder) convertView.getTag();
        ImageView deleteIv = holder.getView(R.id.img_delete);
        // The delete icon's visibility is set in both branches, because a recycled cell may have
        // shown the other kind. The item at index 0 is counted by getCount but never passed to
        // bindView.
        if (position == 0) {
            deleteIv.setVisibility(View.GONE);
            bindAddView(holder);
        } else {
            deleteIv.setVisibility(View.VISIBLE);
            // The listener captures this call's position. Positions count the add cell, so
            // deleting the first image reports 1.
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteImageView != null) {
                        deleteImageView.deleteImage(position);
                    }
                }
            });
            bindView(holder, getItem(position));
        }
        return holder.getItemView();
    }

    public abstract void bindView(ViewHolder holder, T obj);

    public abstract void bindAddView(ViewHolder holder);

    /**
     * The constructor is private, so only LoadImagedapter creates these holders.
     */
    public static class ViewHolder extends MyAdapter.ViewHolder {

        private ViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        /**
         * 显示调用者给的图片地址，读不到时显示error_picture
         */
        public ViewHolder setLocalImageResource(int id, String path) {
            // Hands the path to MyAdapter.ViewHolder.setImageResource, which loads it with Picasso
            // and shows error_picture for an empty path or a failed load.
            setImageResource(id, path);
            return this;
        }

        /**
         * Overload for a drawable resource, which is set directly without Picasso.
         */
        public ViewHolder setImageResource(int id, int resId) {
            ImageView view = getView(id);
            view.setImageResource(resId);
            return this;
        }
    }
}
