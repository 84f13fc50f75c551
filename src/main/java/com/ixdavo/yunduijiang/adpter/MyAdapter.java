/*
 * Base grid adapter for post images. Each cell is bound through ViewHolder.bind, which inflates
 * mLayoutRes for a new cell or takes the holder back from a recycled cell's tag, and subclasses
 * fill the cell in bindView. The holder caches child views by id and can load an image URL with
 * Picasso.
 */
package com.ixdavo.yunduijiang.adpter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdavo.yunduijiang.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 朋友圈图片格子的通用适配器，列表可以为null（显示为空）
 */
public abstract class MyAdapter<T> extends BaseAdapter {

    private List<T> mData;
    private int mLayoutRes;

    public MyAdapter(List<T> mData, int mLayoutRes) {
        this.mData = mData;
        this.mLayoutRes = mLayoutRes;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getItem is never reached with it.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.bind(parent, convertView, mLayoutRes);
        // 朋友圈里的图片不能删除
        View deleteView = holder.getView(R.id.img_delete);
        // The layout may have no img_delete; then the lookup returns null and this step is
        // skipped.
        if (deleteView != null) {
            deleteView.setVisibility(View.GONE);
        }
        bindView(holder, getItem(position));
        return holder.getItemView();
    }

    public abstract void bindView(ViewHolder holder, T obj);

    public static class ViewHolder {

        /**
         * Views already found by id, so each findViewById runs once per cell while the cell is
         * reused.
         */
        private SparseArray<View> mViews;
        private View item;

        protected ViewHolder(ViewGroup parent, int layoutRes) {
            mViews = new SparseArray<>();
            item = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            // Stored as the item's tag, which is how bind and LoadImagedapter recover the holder
            // from a recycled convertView.
            item.setTag(this);
        }

        public static ViewHolder bind(ViewGroup parent, View convertView, int layoutRes) {
            if (convertView == null) {
                return new ViewHolder(parent, layoutRes);
            }
            return (ViewHolder) convertView.getTag();
        }

        /**
         * The cast is unchecked. Asking for the wrong view type fails with a ClassCastException
         * where the result is assigned, not here.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = item.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public View getItemView() {
            return item;
        }

        /**
         * 加载网络图片
         */
        public ViewHolder setImageResource(int id, String url) {
            ImageView view = getView(id);
            // An empty or null URL shows error_picture at once without asking Picasso. Otherwise
            // error_picture is shown while loading and again if the load fails.
            if (TextUtils.isEmpty(url)) {
                view.setImageResource(R.mipmap.error_picture);
            } else {
                Picasso.with(view.getContext()).load(url).placeholder(R.mipmap.error_picture).error(R.mipmap.error_picture).into(view);
            }
            return this;
        }
    }
}
