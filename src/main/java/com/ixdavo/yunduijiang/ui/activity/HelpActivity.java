/*
 * Shows help text as swipeable pages with a row of dot indicators below them. initParams turns
 * each string in the help string array into a padded TextView page. It hands the pages to the
 * pager through HelpAdpter and adds one dot per page to the bound view group. A page-change
 * listener then repaints every dot so that only the selected page's dot uses the chosen image.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.HelpAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助：左右滑动的说明页，下方圆点指示当前页
 */
public class HelpActivity extends BaseActivity {

    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.help_pager)
    ViewPager viewPager;
    @BindView(R.id.viewGroup)
    ViewGroup group;

    /**
     * Holds one dot per page, in page order, so the position a page selection reports is also the
     * dot index.
     */
    private ImageView[] imageViews;

    @OnClick({R.id.action_back})
    public void onClick(View v) {
        defaultFinish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initParams() {
        List<View> pages = new ArrayList<>();
        // Converts 16dp to pixels. For example, density 2.0 gives 32px of padding on each side of
        // a page.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (String text : getResources().getStringArray(R.array.screens_help_pages)) {
            TextView page = new TextView(this);
            page.setText(text);
            page.setTextSize(16);
            page.setLineSpacing(0, 1.3f);
            page.setPadding(padding, padding, padding, padding);
            pages.add(page);
        }
        viewPager.setAdapter(new HelpAdpter(pages));

        // Sized from the page list, so a string array with no entries produces no dots and the
        // loop below adds nothing.
        imageViews = new ImageView[pages.size()];
        // Half the padding, which is 8dp. With density 2.0 each dot is 16px square with 16px
        // margins on its left and right.
        int size = padding / 2;
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.setMargins(size, 0, size, 0);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            imageView.setLayoutParams(layoutParams);
            // Dot 0 starts as the chosen image, because the listener below only repaints when a
            // page is selected.
            imageView.setBackgroundResource(i == 0 ? R.mipmap.choosed_img : R.mipmap.unchoose_img);
            imageViews[i] = imageView;
            group.addView(imageView);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Every dot is reset, not only the old and new ones, so no earlier selection is
                // left marked.
                for (int i = 0; i < imageViews.length; i++) {
                    imageViews[i].setBackgroundResource(i == pos ? R.mipmap.choosed_img : R.mipmap.unchoose_img);
                }
            }
        });
    }

    @Override
    protected void initView() {
        action_title.setText("帮助");
        action_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
    }
}
