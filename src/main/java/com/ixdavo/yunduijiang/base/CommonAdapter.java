/*
 * Base ListView adapter over a list that subclasses render in getView. It holds the inflater and
 * context, reports the list size as the count and the position as the item id, and offers edits to
 * the list. refreshDate, change, loadMore and removeListItem each call notifyDataSetChanged;
 * setmDatas does not. A null list reads as empty for getCount and as null for getItem.
 */
package com.ixdavo.yunduijiang.base;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView的通用适配器
 */

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<T> mDatas;
    protected Handler mHandler;
    protected int size;

    public List<T> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    public CommonAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public CommonAdapter(Context context, List<T> mDatas) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mDatas = mDatas;
    }

    public CommonAdapter(Context context, List<T> mDatas, Handler handler, int size) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mDatas = mDatas;
        mHandler = handler;
        this.size = size;
    }

    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public T getItem(int position) {
        return mDatas != null ? mDatas.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public void refreshDate(List<T> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void change(int oldPosition, int newPosition) {
        // Example: with [A, B, C], change(0, 2) removes A to give [B, C], then inserts it at index
        // 2 to give [B, C, A]; newPosition counts after the removal.
        T srcData = this.mDatas.get(oldPosition);
        this.mDatas.remove(srcData);
        this.mDatas.add(newPosition, srcData);
        notifyDataSetChanged();
    }

    //添加更多
    public void loadMore(List<T> data){
        // Expects mDatas to be set; the items are appended to the same list object the caller
        // passed in.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
    //删除ListView条目
    public int removeListItem(int position) {
        // Returns the remaining size, so removing one of 3 items gives 2; with no list it returns
        // 0.
        int listCode = 0;
        if (mDatas != null) {
            mDatas.remove(position);
            notifyDataSetChanged();
            listCode = mDatas.size();
        }
        return listCode;
    }

}
