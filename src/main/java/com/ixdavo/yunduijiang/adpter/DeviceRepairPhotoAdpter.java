/*
 * Drives a grid of up to three photo slots, sizing it from the shared Bimp.tempSelectBitmap list.
 * getCount adds one slot for an add-picture tile until three pictures are chosen. getView fills
 * each slot with a picture or the add tile, sends clicks to the changeActivity listener, and lets
 * the cancel icon remove a picture from the shared list. Each getView call also reports the
 * current picture count through photoSize.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.ImageItem;
import com.ixdavo.yunduijiang.utils.Bimp;
import com.ixdavo.yunduijiang.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceRepairPhotoAdpter extends CommonAdapter<ImageItem> {
    /**
     * Gets slot clicks, deletions and the picture count. It stays null until setChangeListent is
     * called.
     */
    private changeActivity listetns;
    /**
     * A message with what equal to 1 invalidates the grid so that it is rebuilt; any other code
     * goes only to the base handler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    notifyDataSetInvalidated();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    // 按位置缓存加号图片
    private Map<Integer, Bitmap> dataCache = new HashMap<>();

    /**
     * Any picture count other than 3 gives count + 1 slots, the extra one being the add tile. For
     * example, 0 pictures give 1 slot, 2 give 3 slots, and exactly 3 give 3 slots with no add
     * tile.
     */
    @Override
    public int getCount() {
        if (Bimp.tempSelectBitmap.size() != 3) {
            return (Bimp.tempSelectBitmap.size() + 1);
        } else {
            return 3;
        }
    }

    public DeviceRepairPhotoAdpter(Context context, List<ImageItem> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_published_grida, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The slot right after the last picture is the add tile; with 2 pictures that is position
        // 2. Its cancel icon is hidden, and a tap reports change(false, position).
        if ((position == Bimp.tempSelectBitmap.size())) {
            //加号图片优先从缓存读取
            Bitmap bitmap = dataCache.get(position);
            if (bitmap != null) {
                viewHolder.image.setImageBitmap(bitmap);
            } else {
                //未缓存时加载加号图片并缓存
                Bitmap bp1 = CommonUtils.readBitMap(mContext, R.mipmap.icon_addpic_unfocused);
                viewHolder.image.setImageBitmap(CommonUtils.readBitMap(mContext, R.mipmap.icon_addpic_unfocused));
                dataCache.put(position, bp1);
            }
            viewHolder.imagecancel.setVisibility(View.INVISIBLE);
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(listetns != null){
                        listetns.change(false, position);
                    }
                }
            });
        } else if (position == 2 && Bimp.tempSelectBitmap.size() == 3) {
            viewHolder.imagecancel.setVisibility(View.VISIBLE);
            viewHolder.image.setImageBitmap(mDatas.get(position).getBitmap());
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listetns.change(true, position);
                }
            });
        } else {

            // Inside this branch, position 2 is reached only when the picture count is neither 2
            // nor 3.
            if (position == 2) {
                //加号图片优先从缓存读取
                Bitmap bitmap = dataCache.get(position);
                if (bitmap != null) {
                    viewHolder.image.setImageBitmap(bitmap);
                } else {
                    //未缓存时加载加号图片并缓存
                    Bitmap bp1 = CommonUtils.readBitMap(mContext, R.mipmap.icon_addpic_unfocused);
                    viewHolder.image.setImageBitmap(CommonUtils.readBitMap(mContext, R.mipmap.icon_addpic_unfocused));
                    dataCache.put(position, bp1);
                }
                viewHolder.imagecancel.setVisibility(View.INVISIBLE);
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listetns.change(false, position);
                    }
                });
            } else {
                // A regular picture slot shows the bitmap of the item at this position.
                viewHolder.image.setImageBitmap(mDatas.get(position).getBitmap());
            }
            // A tap on a picture slot reports change(true, position) to the listener.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listetns.change(true, position);
                }
            });
            viewHolder.imagecancel.setVisibility(View.VISIBLE);
        }
        // The cancel icon removes the picture at this position from the shared list, lowers
        // Bimp.max by one, redraws the grid and reports the removed index through delPhoto.
        viewHolder.imagecancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Bimp.tempSelectBitmap.size() >= position) {
                    Bimp.tempSelectBitmap.remove(position);
                    Bimp.max -= 1;
                    notifyDataSetChanged();
                    listetns.delPhoto(position);
                }
            }
        });
        // The count is reported on every bind, so the listener hears it each time a slot is drawn,
        // including after a deletion redraws the grid.
        if(listetns != null){
            listetns.photoSize(Bimp.tempSelectBitmap.size());
        }
        return convertView;
    }


    /**
     * Both update and loading just redraw the grid from the current contents of the shared list.
     */
    public void update() {
        loading();
    }

    public void loading() {
        notifyDataSetChanged();
    }

    /**
     * Sets the single listener; a later call replaces the earlier one.
     */
    public void setChangeListent(changeActivity listetn) {
        listetns = listetn;
    }

    /**
     * Implemented by the host screen. change gets isphoto true for a picture slot and false for
     * the add tile, together with the slot index; delPhoto gets the index just removed; photoSize
     * gets the current picture count.
     */
    public interface changeActivity {
        void change(boolean isphoto, int index);
        void delPhoto(int index);
        void photoSize(int size);
    }

    /**
     * Holds the slot's photo and cancel views, bound by ButterKnife and kept in the row's tag.
     */
    class ViewHolder {
        @BindView(R.id.item_grida_image)
        public ImageView image;
        @BindView(R.id.item_grida_cancel)
        public ImageView imagecancel;
    }
}
