/*
 * Full-screen image viewer: it receives a list of image URLs and a start index in the intent,
 * builds one page per URL up front, and shows them in a ViewPager above a row of dot indicators.
 * Each page loads its image with Picasso, scaled to the screen width, and tapping an image closes
 * the activity. The page list built in initPageAdapter also fixes the number of dots.
 * GuidePageChangeListener keeps the highlighted dot in step with the selected page.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.popupwindow.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.linphone.ms2.Log;

public class FriendCircleDetails extends AppCompatActivity {


    //用来显示图片
    private ViewPager viewPager;
    //放置小圆点
    private ViewGroup group;
    /**
     * Holds every page view for the lifetime of the activity; the adapter adds and removes these
     * same instances instead of inflating new ones.
     */
    private List<View> viewPages;
    //放置小圆点
    private ImageView[] imageViews;
    //放置小圆点
    private ImageView imageView;
    private int currPosition;
    private PagerAdapter adapter;
    private List<String> mData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPages = new ArrayList<>();
        //隐藏状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_friend_circle_details);
        Bundle bundle = getIntent().getExtras();
        // Both extras are required: a missing "position" fails on the Integer unboxing, and a
        // missing image list fails when initPageAdapter iterates it.
        currPosition = (Integer) bundle.get("position");
        mData = (List<String>) bundle.getSerializable("friend_circle_images");
        //初始化组件
        initView();
        //初始化分页适配器
        initPageAdapter();
        //初始化小圆点
        initPointer();
        //初始化事件
        initEvent();
    }

    /**
     * Runs last in onCreate because it needs the adapter built in initPageAdapter and the dots
     * built in initPointer. For a start index above 0, setCurrentItem notifies the listener, which
     * then moves the highlight.
     */
    private void initEvent() {
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new GuidePageChangeListener());
        viewPager.setCurrentItem(currPosition);
    }

    private void initPageAdapter() {
        LayoutInflater inflater = LayoutInflater.from(this);
        Iterator<String> iterator = mData.iterator();
        while (iterator.hasNext()) {
            View page = inflater.inflate(R.layout.item_community_friendcircle_photodetail, null);
            ImageView photo_detail = (ImageView) page.findViewById(R.id.photo_detail);
            Transformation transformation = new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    int targetWidth;
                    int targetHeight;
                    double aspectRatio;
                    // targetHeight ends up holding the new width (the screen width) and
                    // targetWidth the new height, which keeps the source's height-to-width ratio.
                    // For example, a 1000x500 source on a 1080-wide screen gives a ratio of 0.5
                    // and a 1080x540 bitmap, with the height capped at the screen height.
                    targetWidth = source.getHeight();
                    targetHeight = source.getWidth();
                    aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                    Log.i("Width+Height--", source.getHeight() + "-t-" + source.getWidth());
                    targetHeight = Utils.getScreenWidth(FriendCircleDetails.this);
                    targetWidth = (int) (targetHeight * aspectRatio);
                    Log.i("screenWidth+screenHeight--", targetHeight + "-b-" + targetWidth);
                    if (targetWidth > Utils.getScreenHeight(FriendCircleDetails.this))//高度不超过屏幕高度
                    {
                        targetWidth = Utils.getScreenHeight(FriendCircleDetails.this);
                    }

                    // Picasso requires the source to be recycled when a different bitmap is
                    // returned. When the size is unchanged the same bitmap comes back, and it must
                    // stay unrecycled.
                    Bitmap result = Bitmap.createScaledBitmap(source, targetHeight, targetWidth, true);
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                }

                @Override
                public String key() {
                    return "square()";
                }
            };
            // Each next() call consumes one URL, so exactly one page is built per list entry. The
            // placeholder shows while loading and the error image shows if loading fails.
            Picasso.with(this).load((String) iterator.next()).transform(transformation).noFade().placeholder(R.mipmap.plugin_camera_no_pictures).error(R.mipmap.error_picture).into(photo_detail);
            photo_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  FriendCircleDetails.this.finish();
                }
            });
            viewPages.add(page);
        }

        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewPages.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {

                // Identity comparison works because instantiateItem returns the page view itself
                // as the item key.
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewPages.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = viewPages.get(position);
                container.addView(page);
                return page;
            }
        };
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        group = (ViewGroup) findViewById(R.id.viewGroup);
    }

    private void initPointer() {
        // One dot is created per page, so an empty image list produces no dots and no pages.
        imageViews = new ImageView[viewPages.size()];
        for (int i = 0; i < imageViews.length; i++) {
            imageView = new ImageView(this);
            // Each dot is 6dp square with 6dp left and right margins, so neighbouring dots sit
            // 12dp apart.
            int dp2px_5 = Utils.dp2px(6.0F, getApplication());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px_5, dp2px_5);
            layoutParams.setMargins(dp2px_5, 0, dp2px_5, 0);
            imageView.setLayoutParams(layoutParams);
            imageViews[i] = imageView;
            if (i == 0) {
                // The first dot starts highlighted; a different start page is shown once the pager
                // reports that page selected.
                imageViews[i].setBackgroundResource(R.mipmap.choosed_img);
            } else {
                imageViews[i].setBackgroundResource(R.mipmap.unchoose_img);
            }
            group.addView(imageViews[i]);
        }
    }


    /***
     * 页卡切换监听 滑动监听事件
     ***/
    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {

            // The selected index gets the chosen image and every other index the unchosen one, so
            // exactly one dot is highlighted after each selection.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[pos].setBackgroundResource(R.mipmap.choosed_img);
                if (pos != i) {
                    imageViews[i].setBackgroundResource(R.mipmap.unchoose_img);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

}
