/*
 * Feeds a RecyclerView with posts from a list of FriendCircleBean.DateBean, framed by a header row
 * and a footer row. The header shows the signed-in user's nickname and avatar from shared
 * preferences, and the caller sets the footer's visibility. Adapter position 0 is the header, the
 * last position is the footer, and each position p between them shows list item p - 1. Binding a
 * post fills avatar, name, text, image grid, time, likes and comments through the show* helpers.
 * It also sends delete, collapse and popup clicks back to listeners the caller sets. The
 * expand/collapse state of long text is kept per post id in a map that outlives view recycling.
 */
package com.ixdavo.yunduijiang.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.bean.FriendCircleBean;
import com.ixdavo.yunduijiang.ui.activity.FriendCircleDetails;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.SharedPreUtils;
import com.ixdavo.yunduijiang.view.MyGridView;
import com.ixdavo.yunduijiang.view.MyListView;
import com.ixdavo.yunduijiang.view.popupwindow.CommentOrPraisePopupWindow;
import com.ixdavo.yunduijiang.view.popupwindow.OnPraiseOrCommentClickListener;
import com.ixdavo.yunduijiang.view.popupwindow.Utils;
import com.ixdavo.yunduijiang.views.OnDelCircleClickListener;
import com.ixdavo.yunduijiang.views.OnReplyClickListener;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public class CommunityFriendCircleAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;
    private CommentOrPraisePopupWindow mCommentOrPraisePopupWindow;
    private OnDelCircleClickListener mOnDelCircleClickListener;
    private OnReplyClickListener mOnReplyClickListener;
    /**
     * A View visibility constant (VISIBLE, GONE, ...) that is copied onto the footer layout each
     * time the footer is bound; it starts as GONE.
     */
    int isShowFooter = View.GONE;

    /**
     * Only stores the value; the footer picks it up the next time it is bound.
     */
    public void setIsShowFooter(int isShowFooter){
        this.isShowFooter = isShowFooter;
    }
    public void setmOnDelCircleClickListener(OnDelCircleClickListener onDelCircleClickListener){
        mOnDelCircleClickListener = onDelCircleClickListener;
    }
    public void setmOnReplyClickListener(OnReplyClickListener onReplyClickListener){
        mOnReplyClickListener = onReplyClickListener;
    }
    public void setmOnPraiseOrCommentClickListener(OnPraiseOrCommentClickListener onPraiseOrCommentClickListener) {
        this.mOnPraiseOrCommentClickListener = onPraiseOrCommentClickListener;
    }

    private final int MAX_LINE_COUNT = 6;// 最大显示行数

    //标识默认值，一般不会用到
    private final int STATE_UNKNOW = -1;
    //不需要全文
    private final int STATE_NOT_OVERFLOW = 1;
    //收起，需要使得TextView显示N行，并显示全文
    private final int STATE_COLLAPSED = 2;
    //展开，需要使得TextView显示全部，并显示收起
    private final int STATE_EXPANDED = 3;

    /**
     * Negative so they can never equal the view type of a post row, which is that row's own
     * non-negative adapter position.
     */
    private int TYPE_HEADER = -2;
    private int TYPE_FOOTER = -3;
    /**
     * Maps a post id (parsed to int) to one of the STATE_* values, so a post that was already
     * measured or toggled keeps its collapsed or expanded look when its row is rebound.
     */
    private SparseArray<Integer> mTextStateList;
    /**
     * Post data; adapter position p reads index p - 1 because position 0 is taken by the header.
     */
    List<FriendCircleBean.DateBean> list;
    SharedPreUtils sharedPreUtils;

    /**
     * Only the context, list reference and helpers are stored here; the list is not copied, so
     * later changes to it show up on the next bind.
     */
    public CommunityFriendCircleAdpter(Context context, List<FriendCircleBean.DateBean> list) {
        this.context = context;
        this.list = list;
        sharedPreUtils = new SharedPreUtils(context);
        mTextStateList = new SparseArray<>();
    }

    /**
     * Header and footer types get their own layouts; any other type value, which getItemViewType
     * sets to the row's position, inflates a post row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_community_friendcircle_head, parent, false);
            //这边可以做一些属性设置，甚至事件监听绑定
            holder = new HeaderViewHolder(headerView);
        } else {
            if (viewType == TYPE_FOOTER) {
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_view, parent, false);
                //这边可以做一些属性设置，甚至事件监听绑定
                FooterVIewHolder footerVIewHolder = new FooterVIewHolder(footerView);
                holder = footerVIewHolder;
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_friendcircle, parent, false);
                BaseFriendCircleViewHolder baseFriendCircleViewHolder = new BaseFriendCircleViewHolder(view);
                holder = baseFriendCircleViewHolder;
            }
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int p) {

        // The helpers below use the holder's layout position, not the parameter p, and subtract 1
        // to index the list.
        final int position = holder.getLayoutPosition();
        if (holder instanceof BaseFriendCircleViewHolder) {
            //嵌套adpter，showHead/name。。。
            showHead(position, ((BaseFriendCircleViewHolder) (holder)).imageView);
            showName(position, ((BaseFriendCircleViewHolder) (holder)).textViewNickName);
            showContent(position, holder);
            showImages(position, holder);

            // Only showTime is guarded: a createTime that fails to parse skips the time text and
            // delete-button setup, but likes and comments below are still bound.
            try {
                showTime(position, holder);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            showPraise(position, holder);
            showComment(position, holder);

            AppCompatImageView appCompatImageView = ((BaseFriendCircleViewHolder) holder).appCompatImageView;
            appCompatImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("appCompatImageView", "进入监听");

                    // The popup is built only when the context is an Activity, and one instance is
                    // created lazily and shared by all rows, so each click first points it at this
                    // row's post.
                    if (context instanceof Activity) {
                        if (mCommentOrPraisePopupWindow == null) {
                            mCommentOrPraisePopupWindow = new CommentOrPraisePopupWindow(context);
                        }
                        // setCurrentPosition gets the post id (which must fit in an int) and the
                        // adapter position, and setIsLike passes whether the current user already
                        // liked the post.
                        mCommentOrPraisePopupWindow
                              .setOnPraiseOrCommentClickListener(mOnPraiseOrCommentClickListener)
                              .setCurrentPosition(Integer.parseInt(list.get(position - 1).getId().toString()), position)
                              .setIsLike(list.get(position - 1).isIsLike());
                        // A second click on the same button while the popup is open closes it
                        // instead of reopening it.
                        if (mCommentOrPraisePopupWindow.isShowing()) {
                            mCommentOrPraisePopupWindow.dismiss();
                        } else {
                            mCommentOrPraisePopupWindow.showPopupWindow(v);
                        }
                    }
                }
            });
        }
        if (holder instanceof CommunityFriendCircleAdpter.HeaderViewHolder) {
            // The header reads nickname and avatar URL from the "ixdavo_yunduijiang" preferences
            // store.
            String nickName = sharedPreUtils.getString("ixdavo_yunduijiang", "ixdavo_share_app_user_nickname");
            Log.i("NICK", nickName);
            ((HeaderViewHolder) holder).tvName.setText(nickName);
            {
                String imgUrl = sharedPreUtils.getString("ixdavo_yunduijiang", "ixdavo_share_app_user_head_img");
                Log.i("NICK", imgUrl);

                // The default head icon shows while loading and also if the load fails.
                Picasso.with(context).load(imgUrl)
                      .placeholder(R.mipmap.icon_def_head)
                      .error(R.mipmap.icon_def_head)
                      .into(((HeaderViewHolder) holder).ivHeadImg);
            }

        }
        // Footer visibility is re-applied on every bind, so a value changed through
        // setIsShowFooter needs a rebind of the last row to show.
        if (holder instanceof FooterVIewHolder) {
            ((FooterVIewHolder) holder).footLinearLayout.setVisibility(isShowFooter);
        }
    }

    /**
     * Formats the post time and shows the delete button only on the signed-in user's own posts.
     * Throws ParseException when createTime is not in yyyy-MM-dd HH:mm:ss form; the caller catches
     * it.
     */
    private void showTime(final int position, RecyclerView.ViewHolder holder) throws ParseException {
        String time = list.get(position - 1).getCreateTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        time = CommonUtils.dateToString(simpleDateFormat.parse(time));
        ((BaseFriendCircleViewHolder) holder).textViewTime.setText(time);
        Long userId = list.get(position - 1).getUser_id();
        Log.i("time--userId", "" + userId);
        String currUserId = sharedPreUtils.getString("ixdavo_yunduijiang", "ixdavo_share_app_user_id");
        Log.i("time--currUserId", "" + currUserId);
        // The stored user id is a string, so the post's numeric user_id is turned into a string
        // before comparing; for example, stored "42" and user_id 42L match.
        if (currUserId.equals(String.valueOf(userId))) {
            Log.i("time--isequals", "相等--------");
            ((BaseFriendCircleViewHolder) holder).textViewDelCircle.setVisibility(View.VISIBLE);
            ((BaseFriendCircleViewHolder) holder).textViewDelCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long id = list.get(position - 1).getId();
                    mOnDelCircleClickListener.onDelCircleClick(id, position);
                }
            });
        } else {
            Log.i("time--isequals", "不相等--------");
            ((BaseFriendCircleViewHolder) holder).textViewDelCircle.setVisibility(View.GONE);
        }
    }

    /**
     * A new CommentAdapter is built on every bind with this post's comments and the row position,
     * so reply callbacks can tell which post the comment belongs to.
     */
    private void showComment(int position, RecyclerView.ViewHolder holder) {
        List<FriendCircleBean.DateBean.CommentBean> comment = list.get(position - 1).getComment();
        ((BaseFriendCircleViewHolder) holder).commentAdapter = new CommentAdapter(comment, context);
        ((BaseFriendCircleViewHolder) holder).commentAdapter.setmOnReplyClickListener(mOnReplyClickListener, position);
        ((BaseFriendCircleViewHolder) holder).myListView.setAdapter(((BaseFriendCircleViewHolder) holder).commentAdapter);
    }

    /**
     * Builds a line of liker nicknames, each one a link tagged with that liker's user id, or hides
     * the like area when the post has no likes.
     */
    private void showPraise(int position, RecyclerView.ViewHolder holder) {
        List<FriendCircleBean.DateBean.LikeBean> like = list.get(position - 1).getLike();
        if (like.size() > 0) {
            ((BaseFriendCircleViewHolder) holder).ll_praised_area.setVisibility(View.VISIBLE);
            TextView praiseTv = ((BaseFriendCircleViewHolder) holder).textView;

            StringBuilder actionText = new StringBuilder();

            // Builds HTML of the form "❤" followed by one anchor per liker. Names are HTML-encoded
            // so a nickname containing < or & stays plain text, and a null nickname shows as
            // "null".
            actionText.append("❤");
            int len = like.size();
            for (int i = 0; i < len; i++) {
                if (i == len - 1) {
                    // Only the last name has no trailing comma; with likers A and B the visible
                    // text is "❤A, B ".
                    actionText.append("<a style=\"text-decoration:none;\" href='praise' >" +
                          "<font color='#697A9F'>" + TextUtils.htmlEncode(String.valueOf(like.get(i).getNick_name())) + "</font> </a>");
                } else {
                    actionText.append("<a style=\"text-decoration:none;\" href='praise' >" +
                          "<font color='#697A9F'>" + TextUtils.htmlEncode(String.valueOf(like.get(i).getNick_name())) + ",</font> </a>");
                }
            }
            // Html.fromHtml turns each anchor into a URLSpan whose URL is "praise", so at this
            // point every name carries the same link and no user id.
            praiseTv.setText(Html.fromHtml(actionText.toString()));
            praiseTv.setMovementMethod(LinkMovementMethod.getInstance());

            CharSequence text = praiseTv.getText();
            int ends = text.length();
            Spannable spannable = (Spannable) praiseTv.getText();
            URLSpan[] urlspan = spannable.getSpans(0, ends, URLSpan.class);
            // The text is copied and stripped of all spans, so only the custom spans added below
            // remain.
            SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(text);
            stylesBuilder.clearSpans();
            int i = 0;
            // The i-th span is paired with the i-th like to attach that liker's user_id, which
            // depends on the spans coming back in the same order as the names were appended.
            for (URLSpan url : urlspan) {
                Log.d("url.getURL()" + i, url.getURL());
                CommentAdapter.FeedTextViewURLSpan myURLSpan = new CommentAdapter.FeedTextViewURLSpan(url.getURL(), context, "" + like.get(i).getUser_id());
                stylesBuilder.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url),
                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                i++;
            }
            praiseTv.setText(stylesBuilder);

            // Applied after setMovementMethod so these are the last focus and click settings on
            // the TextView.
            praiseTv.setFocusable(false);
            praiseTv.setClickable(false);
            praiseTv.setLongClickable(false);
        } else {
            ((BaseFriendCircleViewHolder) holder).ll_praised_area.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the post text, limited to MAX_LINE_COUNT lines with a "全文" (full text) toggle when it
     * is longer, and remembers the result per post id in mTextStateList.
     */
    private void showContent(final int position, final RecyclerView.ViewHolder holder) {
        // The post id is turned into a string and then parsed as an int, so ids outside the int
        // range throw NumberFormatException. A post seen for the first time gets -1
        // (STATE_UNKNOW).
        final int state = mTextStateList.get(Integer.parseInt("" + list.get(position - 1).getId()), -1);
        // Line count is only known after layout, so the text is set with no line limit and a
        // one-shot pre-draw listener measures it. The listener removes itself first so it runs
        // only once. For example, a 9-line text becomes 6 lines plus "全文" and is stored as
        // STATE_COLLAPSED, while a 4-line text hides the toggle and is stored as
        // STATE_NOT_OVERFLOW.
        if (state == -1) {
            ((BaseFriendCircleViewHolder) holder).content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ((BaseFriendCircleViewHolder) holder).content.getViewTreeObserver()
                          .removeOnPreDrawListener(this);

                    // 如果行数大于MAX_LINE_COUNT，说明需要显示 "全文"
                    if (((BaseFriendCircleViewHolder) holder).content.getLineCount() > MAX_LINE_COUNT) {
                        ((BaseFriendCircleViewHolder) holder).content.setMaxLines(MAX_LINE_COUNT);
                        ((BaseFriendCircleViewHolder) holder).isAllText.setVisibility(View.VISIBLE);
                        ((BaseFriendCircleViewHolder) holder).isAllText.setText("全文");
                        mTextStateList.put(Integer.parseInt("" + list.get(position - 1).getId()), STATE_COLLAPSED);
                    } else // 不需要显示 "全文"
                    {
                        ((BaseFriendCircleViewHolder) holder).isAllText.setVisibility(View.GONE);
                        mTextStateList.put(Integer.parseInt("" + list.get(position - 1).getId()), STATE_NOT_OVERFLOW);
                    }
                    // Returning true lets this first frame draw with the line limit just applied.
                    return true;
                }
            });
            ((BaseFriendCircleViewHolder) holder).content.setMaxLines(Integer.MAX_VALUE);
            ((BaseFriendCircleViewHolder) holder).content.setText(list.get(position - 1).getContent());
        } else {
            // Known posts skip measuring and re-apply their stored state directly; the
            // STATE_UNKNOW value cannot reach here.
            switch (state) {
                case STATE_NOT_OVERFLOW:
                    ((BaseFriendCircleViewHolder) holder).isAllText.setVisibility(View.GONE);
                    break;
                case STATE_COLLAPSED:
                    ((BaseFriendCircleViewHolder) holder).content.setMaxLines(MAX_LINE_COUNT);
                    ((BaseFriendCircleViewHolder) holder).isAllText.setVisibility(View.VISIBLE);
                    ((BaseFriendCircleViewHolder) holder).isAllText.setText("全文");
                    break;
                case STATE_EXPANDED:
                    ((BaseFriendCircleViewHolder) holder).content.setMaxLines(Integer.MAX_VALUE);
                    ((BaseFriendCircleViewHolder) holder).isAllText.setVisibility(View.VISIBLE);
                    ((BaseFriendCircleViewHolder) holder).isAllText.setText("收起");
                    break;
            }
            ((BaseFriendCircleViewHolder) holder).content.setText(list.get(position - 1).getContent());
        }
        ((BaseFriendCircleViewHolder) holder).isAllText.setOnClickListener(new View.OnClickListener() {
            // Toggles between collapsed and expanded using the stored state, so STATE_NOT_OVERFLOW
            // and unknown posts ignore the click.
            @Override
            public void onClick(View v) {
                int state = mTextStateList.get(Integer.parseInt("" + list.get(position - 1).getId()), -1);
                if (state == STATE_COLLAPSED) {
                    ((BaseFriendCircleViewHolder) holder).content.setMaxLines(Integer.MAX_VALUE);
                    ((BaseFriendCircleViewHolder) holder).isAllText.setText("收起");
                    mTextStateList.put(Integer.parseInt("" + list.get(position - 1).getId()), STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    ((BaseFriendCircleViewHolder) holder).content.setMaxLines(MAX_LINE_COUNT);
                    ((BaseFriendCircleViewHolder) holder).isAllText.setText("全文");
                    mTextStateList.put(Integer.parseInt("" + list.get(position - 1).getId()), STATE_COLLAPSED);
                    // Only collapsing reports back to the listener, with the adapter position.
                    mOnPraiseOrCommentClickListener.onRetractingClick(position);
                }
            }
        });


    }


    /**
     * Splits the comma-separated image list and sizes the grid so each cell is a square of one
     * base size. An empty or null string gives a null list and leaves the grid's layout params as
     * they were.
     */
    private void showImages(final int position, RecyclerView.ViewHolder holder) {
        String images = list.get(position - 1).getImages();
        List<String> mmData = TextUtils.isEmpty(images) ? null : Arrays.asList(images.split(","));
        final List<String> mData = mmData;
        // The base cell size is one third of the screen width minus two 5dp margins and a fifth of
        // the screen width. For example, on a 1080-pixel-wide screen where 5dp is 15 pixels, this
        // gives (1080 - 30 - 216) / 3 = 278, used for both width and height.
        int height = (Utils.getScreenWidth(context) - Utils.dp2px(5, context) * 2 - Utils.getScreenWidth(context) / 5) / 3;
        int width = (Utils.getScreenWidth(context) - Utils.dp2px(5, context) * 2 - Utils.getScreenWidth(context) / 5) / 3;

        if (mData != null) {
            // Two or four images use a 2-column grid. The rows come from size / 3 + 1, so 2 images
            // give 1 row and 4 images give 2 rows; with a base of 278 the grids are 556x278 and
            // 556x556.
            if (mData.size() == 2 || mData.size() == 4) {
                ((BaseFriendCircleViewHolder) holder).gridView.setNumColumns(2);
                width = width * 2;
                int size = mData.size() / 3 + 1;//算出要显示的行数
                height = height * size;//得出总高度
                Log.d("itemSize2/4--", height + "--" + width);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);//item宽和高
                ((BaseFriendCircleViewHolder) holder).gridView.setLayoutParams(linearParams);
            } else if (mData.size() == 1) {
                ((BaseFriendCircleViewHolder) holder).gridView.setNumColumns(1);
                width = 1 * width;//得到总宽度
                Log.d("itemSize1--", height + "--" + width);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);//item宽和高
                ((BaseFriendCircleViewHolder) holder).gridView.setLayoutParams(linearParams);
            } else {
                ((BaseFriendCircleViewHolder) holder).gridView.setNumColumns(3);
                int size;
                width = width * 3;
                // With 3 columns, 3 images give 1 row, 5 or 6 give 2 rows, and any other count
                // gives 3 rows. The width is always three cells, for example 834 with a base of
                // 278.
                if (mData.size() == 3) {
                    size = 1;
                } else {
                    if (mData.size() <= 6 && mData.size() > 3) {
                        size = 2;
                    } else {
                        size = 3;
                    }
                }
                height = height * size;
                Log.d("itemSize3--", height + "--" + width);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);//item宽和高
                ((BaseFriendCircleViewHolder) holder).gridView.setLayoutParams(linearParams);
            }
        }
        ((BaseFriendCircleViewHolder) holder).mAdapter = new MyAdapter<String>(mData, R.layout.item_community_friendcircle_photo) {
            // Each grid cell loads one image string into the img_icon view.
            @Override
            public void bindView(MyAdapter.ViewHolder holder, String obj) {
                holder.setImageResource(R.id.img_icon, obj);
            }
        };
        ((BaseFriendCircleViewHolder) holder).gridView.setAdapter(((BaseFriendCircleViewHolder) holder).mAdapter);
        ((BaseFriendCircleViewHolder) holder).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//监听
            // The position parameter here is the tapped image's index in the grid, not the adapter
            // row, and it is passed on so the details screen can start at that image.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The whole image list goes to FriendCircleDetails under "friend_circle_images",
                // with the tapped index under "position".
                bundle.putSerializable("friend_circle_images", (Serializable) mData);//传值
                bundle.putSerializable("position", position);
                Intent mIntent = new Intent(context, FriendCircleDetails.class);
                mIntent.putExtras(bundle);
                context.startActivity(mIntent);
            }
        });

    }

    private void showName(final int position, TextView textViewNickName) {
        String nickName = list.get(position - 1).getNickName();
        textViewNickName.setText(nickName);
    }

    /**
     * The avatar URL is the portrait domain and file name joined with no separator, so the domain
     * has to end where the file name starts; the default head icon shows until the load finishes.
     */
    private void showHead(final int position, ImageView headimg) {
        String domain = list.get(position - 1).getPortrait_domain();
        String name = list.get(position - 1).getPortrait_file_name();
        Picasso.with(context).load(domain + name).placeholder(R.mipmap.icon_def_head).into(headimg);
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the footer, so an empty list still shows both.
        return list.size()  + 2;
    }

  @Override
  public int getItemViewType(int position) {
    // Post rows use their own position as the view type, so no two post rows share a type; only 0
    // and the last position map to the header and footer types.
    int result = position;
    if (position == 0){
        result = TYPE_HEADER;
    } else if (position == getItemCount()-1){
        result = TYPE_FOOTER;
    }
    return result;
  }

  public List<FriendCircleBean.DateBean> getList() {
        return list;
    }

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView, so the caller has to
     * trigger a refresh.
     */
    public void setList(List<FriendCircleBean.DateBean> list) {
        this.list = list;
    }

    /**
     * Holds the footer's root layout so its visibility can be set from isShowFooter.
     */
    class FooterVIewHolder extends RecyclerView.ViewHolder {
        LinearLayout footLinearLayout;

        public FooterVIewHolder(View itemView) {
            super(itemView);
            footLinearLayout = (LinearLayout) itemView.findViewById(R.id.foot_ll);
        }
    }

    /**
     * Holds the header's avatar image and nickname views, filled from shared preferences on bind.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeadImg;
        TextView tvName;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ivHeadImg = (ImageView) itemView.findViewById(R.id.hd_img);
            tvName = (TextView) itemView.findViewById(R.id.name_tv);
        }

    }


    //插入图片的
    private class ProImageGetter implements Html.ImageGetter {
        /**
         * Reads an HTML img source as a numeric drawable resource id, so a non-numeric source
         * throws NumberFormatException. The drawable is sized to its intrinsic bounds so it can be
         * drawn inline.
         */
        @Override
        public Drawable getDrawable(String source) {
            int id = Integer.parseInt(source);
            Drawable drawable = context.getResources().getDrawable(id);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }

    }

    /**
     * Looks up every view of one post row once, when the holder is created, so binding only sets
     * contents and listeners.
     */
    public class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTime;
        TextView textViewNickName;
        TextView textViewDelCircle;
        TextView content;
        TextView textView;
        TextView isAllText;//是否显示全文

        ImageView imageView;
        /**
         * The image grid adapter; showImages replaces it on every bind.
         */
        BaseAdapter mAdapter = null;

        MyGridView gridView;//朋友圈图片
        AppCompatImageView appCompatImageView;//评论或者点赞
        /**
         * The comment list adapter; showComment replaces it on every bind.
         */
        CommentAdapter commentAdapter = null;
        MyListView myListView;//点赞评论列表显示
        LinearLayout ll_praised_area;

        public BaseFriendCircleViewHolder(View itemView) {
            super(itemView);
            gridView = (MyGridView) itemView.findViewById(R.id.grid_friendcircle);
            myListView = (MyListView) itemView.findViewById(R.id.comment_area_listview);
            imageView = (ImageView) itemView.findViewById(R.id.iv_friend_circle_head_img);

            textView = (TextView) itemView.findViewById(R.id.praise_tv);
            textViewTime = (TextView) itemView.findViewById(R.id.txt_publish_time);
            textViewNickName = (TextView) itemView.findViewById(R.id.tv_friend_circle_nick_name);
            content = (TextView) itemView.findViewById(R.id.tv_friend_circle_content);
            isAllText = (TextView) itemView.findViewById(R.id.tv_friend_circle_all_text);
            textViewDelCircle = (TextView) itemView.findViewById(R.id.txt_del_circle);

            ll_praised_area = (LinearLayout) itemView.findViewById(R.id.ll_praised_area);

            appCompatImageView = (AppCompatImageView) itemView.findViewById(R.id.img_click_praise_or_comment);
        }

        public BaseAdapter getmAdapter() {
            return mAdapter;
        }

        public void setmAdapter(BaseAdapter mAdapter) {
            this.mAdapter = mAdapter;
        }
    }
}
