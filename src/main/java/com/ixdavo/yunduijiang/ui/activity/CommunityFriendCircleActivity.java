/*
 * Shows a community's friend-circle feed. The signed-in user's ID, community ID and token come
 * from shared preferences, and user info is fetched first; only after that succeeds is the adapter
 * built and the first page requested. Presenter results arrive through the FriendCircleView
 * callbacks, which store the payload in a field and post a numbered message to mHandler. The
 * handler then updates listDateBean and the adapter on the main thread. Adapter rows sit one ahead
 * of list indexes, so every list access uses position minus one.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.CommunityFriendCircleAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.CommentBean;
import com.ixdavo.yunduijiang.bean.FriendCircleBean;
import com.ixdavo.yunduijiang.bean.ResponseBean;
import com.ixdavo.yunduijiang.bean.SaveCircleBean;
import com.ixdavo.yunduijiang.bean.UserInfoBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.FriendCirclePresenter;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.ixdavo.yunduijiang.view.popupwindow.OnPraiseOrCommentClickListener;
import com.ixdavo.yunduijiang.views.FriendCircleView;
import com.ixdavo.yunduijiang.views.OnDelCircleClickListener;
import com.ixdavo.yunduijiang.views.OnReplyClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.linphone.ms2.Log;

/**
 * 小区版-朋友圈
 */

public class CommunityFriendCircleActivity extends BaseActivity<FriendCirclePresenter, FriendCircleView> implements FriendCircleView {

    /**
     * Injected by Butter Knife once the layout from getLayoutId is bound, so these view fields are
     * usable from initView onward.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.img_publish)
    ImageView publishImageView;

    @BindView(R.id.sh_friend_circle_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.et_friend_circle_edit_text)
    EditText mEditText;

    @BindView(R.id.tv_friend_circle_send_comment)
    TextView sendCommentTextView;

    CommunityFriendCircleAdpter adpter;

    /**
     * Backing rows for the feed, handed to the adapter in initAdapter and again via setList; a
     * full reload replaces it with a non-empty page, and load-more appends to it.
     */
    private List<FriendCircleBean.DateBean> listDateBean;

    LinearLayoutManager layoutManager;

    List<String> list = new ArrayList<>();

    private String appuserID;

    private String communityId;

    private String authorization;

    /**
     * One-based page index: set to 1 on every full reload and incremented before each load-more
     * request.
     */
    private int pageNum = 1;

    /**
     * Used both as the request code when opening the publish screen and as the result code
     * onActivityResult waits for.
     */
    public static final int RESULT_CODE = 17;

    @BindView(R.id.layout_panel)
    LinearLayout mlinearLayout;

    @BindView(R.id.layout_input_panel)
    LinearLayout elinearLayout;

    /**
     * Each of these three result fields is written by a presenter callback and read later by the
     * matching handler case (2, 3 or 4).
     */
    private ResponseBean responseBean;//点赞

    private CommentBean commentBean;// 评论

    private SaveCircleBean saveCircleBean;//删除朋友圈

    /**
     * Adapter position (list index plus one) of the row whose like or comment was last started; a
     * single field, so results apply to the row tapped last.
     */
    private int likeAndCommentCurrPosition;//点赞和评论的当前position

    /**
     * Adapter position of the row confirmed for deletion, read by handler case 4 when the server
     * replies.
     */
    private int delPosition;

    private int pageSize = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_friend_circle;
    }

    /**
     * Starts the setup chain: the user-info reply saves profile values and posts message 7, which
     * builds the adapter and loads page one.
     */
    @Override
    protected void initParams() {
        //获取当前登录的用户
        appuserID = getStringShareValue("ixdavo_share_app_user_id");
        //获取当前用户登录的小区ID
        communityId = getStringShareValue("ixdavo_share_app_user_community");
        //获取token值
        authorization = getStringShareValue("ixdavo_share_app_uuid");

        // 获取用户信息
        presenter.getUserInfo(this, appuserID, communityId, authorization);
    }


    @Override
    protected void initView() {
        // Shows the spinner at once; handler case 1 turns it off when the first page arrives.
        swipeRefreshLayout.setRefreshing(true);
        //界面初始化
        listDateBean = new ArrayList<>();

        //初始化刷新监听事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, and showResult then replaces the list
                // instead of appending.
                pageNum = 1;
                // 获取朋友圈信息
                presenter.getFriendCircleListInfo(getApplicationContext(), communityId, appuserID, pageNum, pageSize, authorization);
            }
        });


        //监听滑动加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Positive dy means the content moved up, bringing later rows into view.
                if (dy > 0) { //向上滚动
                    Log.i("result--scroll-向上滚动");
                    //获取完全显示的最后一个Item的位置
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    Log.d("result", "lastCompletelyVisibleItemPosition:" + lastCompletelyVisibleItemPosition);

                    //获取总数据量，计算出最后一个Item
                    int total = adpter.getItemCount();
                    Log.d("result", "total:" + total);

                    //如果最后一个Item已经完全显示，则加载下一页并显示进度条
                    if (lastCompletelyVisibleItemPosition == total - 1) {
                        // Advances the page before the request, and showPullDownResult appends
                        // what comes back.
                        pageNum++;
                        // 滚动刷新
                        presenter.getFriendCircleListInfoPullDown(getApplicationContext(), communityId, appuserID, pageNum, pageSize, authorization);
                        adpter.setIsShowFooter(View.VISIBLE);
                        Log.d("result", "getItemCount:" + adpter.getItemCount());
                        // Redraws the last row so the footer progress bar appears.
                        adpter.notifyItemChanged(adpter.getItemCount() - 1);// 脚部进度条显示
                    }
                }
            }
        });


    }


    /**
     * Creates the adapter, wires its click callbacks and attaches it with a vertical layout
     * manager. It runs from handler case 7, and the scroll listener and handler cases 1 to 6 use
     * the adpter and layoutManager set here.
     */
    private void initAdapter() {
        adpter = new CommunityFriendCircleAdpter(this, listDateBean);
        adpter.setmOnPraiseOrCommentClickListener(new OnPraiseOrCommentClickListener() {
            @Override
            public void onPraiseClick(int circleId, int position) {
                // Kept so handler case 2 knows which row to update when the like result arrives.
                likeAndCommentCurrPosition = position;
                Toast.makeText(mContext, "点赞了id为" + circleId + "动态", Toast.LENGTH_SHORT).show();
                // One call both likes and unlikes; after success handler case 2 flips isLike
                // locally.
                presenter.getLikeOrDisLikeCircle(CommunityFriendCircleActivity.this, "" + circleId, appuserID, authorization);//点赞或者取消点赞
            }

            @Override
            public void onCommentClick(int circleId, int position) {
                Log.d("toSendCommentAndReply", circleId);
                // A null reply ID makes this a top-level comment on the circle.
                toSendCommentAndReply(circleId, null, position);

            }

            @Override
            public void onRetractingClick(int position) {
                recyclerView.scrollToPosition(position);
            }
        });

        adpter.setmOnReplyClickListener(new OnReplyClickListener() {
            @Override
            public void onReplyClick(int circleId, String replyId, int currPosition) {
                Log.d("setmOnReplyClickListener", "circleId--" + circleId + "replyId--" + replyId + "currPosition--" + currPosition);
                // Takes the circle ID from the list row at currPosition minus one, parsed from its
                // string form; e.g. currPosition 3 reads listDateBean index 2.
                toSendCommentAndReply(Integer.parseInt(listDateBean.get(currPosition - 1).getId().toString()), replyId, currPosition);

            }
        });

        adpter.setmOnDelCircleClickListener(new OnDelCircleClickListener() {
            @Override
            public void onDelCircleClick(final long id, final int position) {

                Log.i("onDelCircleClick", "id--" + id + "position--" + position);
                Log.i("onDelCircleClick", "要删掉的数据为" + listDateBean.get(position - 1));

                AlertDialog.Builder builder = new AlertDialog.Builder(CommunityFriendCircleActivity.this);
                builder.setTitle("提示");//提示标题
                builder.setMessage("确定要删除吗?");//提示信息
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is stored only on confirm, so cancelling leaves delPosition
                        // as it was.
                        delPosition = position;
                        presenter.delCircle(CommunityFriendCircleActivity.this, "" + id, appuserID, authorization);
                    }
                });
                // A null listener simply closes the dialog.
                builder.setNegativeButton("取消", null);
                builder.show();
            }
        });

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adpter);
    }

    @OnClick({R.id.img_back, R.id.img_publish, R.id.rl_bar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_publish:
                //发布朋友圈
                Intent intent = new Intent();
                intent.setClass(this, PublishCommunityFriendCircleActivity.class);
                // Opens the publish screen; onActivityResult reloads the feed when it comes back
                // with RESULT_CODE.
                startActivityForResult(intent, RESULT_CODE);
                break;

            case R.id.rl_bar:
                // The bar tap scrolls to the top and reloads page 1, but only when
                // BtnClickUtils.isAllowClick() returns true.
                if (BtnClickUtils.isAllowClick()) {
                    recyclerView.scrollToPosition(0);
                    swipeRefreshLayout.setRefreshing(true);
                    pageNum = 1;
                    presenter.getFriendCircleListInfo(getApplicationContext(), communityId, appuserID, pageNum, pageSize, authorization);
                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_CODE result from the publish screen triggers the same page-1 reload as a bar
        // tap, plus a success toast.
        if (resultCode == RESULT_CODE) {
            Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_LONG).show();
            recyclerView.scrollToPosition(0);
            swipeRefreshLayout.setRefreshing(true);
            pageNum = 1;
            presenter.getFriendCircleListInfo(getApplicationContext(), communityId, appuserID, pageNum, pageSize, authorization);
        }
    }

    /**
     * Handles a full reload. A missing or empty tag returns early. On success a non-empty page
     * replaces listDateBean, while an empty page keeps the old rows; either way message 1 redraws.
     * A network-error tag does nothing.
     */
    @Override
    public void showResult(Map<String, Object> result) {
        if (result != null) {
            String resultTag = (String) result.get("ixdavo_resultTag");//获取结果
            Log.d("result:----2", resultTag);
            if (TextUtils.isEmpty(resultTag)) {//判断结果
                return;
            }
            if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {//请求成功
                List<FriendCircleBean.DateBean> result_data = (List<FriendCircleBean.DateBean>) result.get("ixdavo_result_data");//获取结果数据
                Log.d("result:3--size--", result_data.size());
                if (result_data.size() > 0) {//最新的
                    listDateBean = result_data;
                }
                for (FriendCircleBean.DateBean data : listDateBean) {
                    Log.d("result:3----", data.toString());
                }
                Log.d("result:3----", listDateBean.size());
                mHandler.sendEmptyMessage(1);

            } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {//网络错误
            }
        }
    }

    /**
     * Handles a load-more reply: new rows are appended, then message 5 carries the appended count
     * in arg1, or message 6 hides the footer when the page came back empty.
     */
    @Override
    public void showPullDownResult(Map<String, Object> result) {
        if (result != null) {
            String resultTag = (String) result.get("ixdavo_resultTag");//获取结果
            Log.d("result:----pd", resultTag);
            if (TextUtils.isEmpty(resultTag)) {//判断结果
                return;
            }
            if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {//请求成功
                List<FriendCircleBean.DateBean> result_data = (List<FriendCircleBean.DateBean>) result.get("ixdavo_result_data");//获取结果数据
                Log.d("result:pd--size--", result_data.size());

                if (result_data.size() > 0) {//将剩下的进行拼接
                    listDateBean.addAll(result_data);

                }

                for (FriendCircleBean.DateBean data : listDateBean) {
                    Log.d("result:pd----", data.toString());
                }
                Log.d("result:pd----", listDateBean.size());

                if (result_data.size() == 0) {//没有更多数据了
                    mHandler.sendEmptyMessage(6);
                } else {
                    mHandler.obtainMessage(5, result_data.size(), 0).sendToTarget();
                }
            } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {//网络错误

            }
        }
    }

    /**
     * On success it saves the user's head image and nickname to shared preferences, then posts
     * message 7 so the adapter and first page follow.
     */
    @Override
    public void showUserInfoResult(Map<String, Object> result) {
        if (result != null) {
            String resultTag = (String) result.get("ixdavo_resultTag");//获取结果
            if (TextUtils.isEmpty(resultTag)) {//判断结果
                return;
            }
            if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {//请求成功
                UserInfoBean userInfoBean = (UserInfoBean) result.get("ixdavo_result_data");//获取结果数据

                String domain = userInfoBean.getDomain();//域名
                String imgUrl = userInfoBean.getImgUrl();//图片的（具体路径）
                // The full image address is the domain and path joined by plain string
                // concatenation.
                String headImgUrl = domain + imgUrl;
                setStringShareValue("ixdavo_share_app_user_head_img", headImgUrl);//保存用户头像

                String nickName = userInfoBean.getNickName();
                setStringShareValue("ixdavo_share_app_user_nickname", nickName);//保存用户昵称

                mHandler.sendEmptyMessage(7);

            } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {//网络错误

            }
        }
    }

    /**
     * Stores the like response for handler case 2, which applies it on the main thread.
     */
    @Override
    public void showLikeResult(Map<String, Object> result) {
        if (result != null) {
            String resultTag = (String) result.get("ixdavo_resultTag");//获取结果
            Log.d("result:----2", resultTag);
            if (TextUtils.isEmpty(resultTag)) {//判断结果
                return;
            }
            if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {//请求成功
                responseBean = (ResponseBean) result.get("ixdavo_result_data");//获取结果数据
                Log.d("result:----2", responseBean);
                mHandler.sendEmptyMessage(2);

            } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {//网络错误
            }
        }
    }

    /**
     * Stores the comment response for handler case 3, which updates the row and closes the input
     * bar.
     */
    @Override
    public void showCommentResult(Map<String, Object> result) {
        if (result != null) {
            String resultTag = (String) result.get("ixdavo_resultTag");//获取结果
            Log.d("result:----2", resultTag);
            if (TextUtils.isEmpty(resultTag)) {//判断结果
                return;
            }
            if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {//请求成功
                commentBean = (CommentBean) result.get("ixdavo_result_data");//获取结果数据
                Log.d("result:----2", commentBean);
                mHandler.sendEmptyMessage(3);

            } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {//网络错误
            }
        }
    }

    /**
     * Stores the delete response for handler case 4, which removes the row only when the server
     * reports success.
     */
    @Override
    public void showDelCircleResult(Map<String, Object> result) {
        if (result != null) {
            String resultTag = (String) result.get("ixdavo_resultTag");//获取结果
            Log.d("result:----2", resultTag);
            if (TextUtils.isEmpty(resultTag)) {//判断结果
                return;
            }
            if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {//请求成功
                saveCircleBean = (SaveCircleBean) result.get("ixdavo_result_data");//获取结果数据
                Log.d("result:----2", saveCircleBean);
                mHandler.sendEmptyMessage(4);

            } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {//网络错误
            }
        }
    }

    /**
     * Opens the input panel for one circle and installs a new send listener on each call, so the
     * send button posts to the circle and reply chosen last; a null replyid sends a plain comment.
     */
    private void toSendCommentAndReply(final int circleId, final String replyid, int position) {
        likeAndCommentCurrPosition = position;
        mlinearLayout.setVisibility(View.VISIBLE);//显示输入框
        Log.d("hide", "显示软键盘2");
        showKeyboard(mEditText.getWindowToken());
        sendCommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEditText.getText().toString().trim();
                // Trimmed text must be non-empty; the field is cleared right after the request
                // goes out, before any result.
                if (!TextUtils.isEmpty(content)) {
                    Log.d("content-->", content);
                    presenter.getComment(CommunityFriendCircleActivity.this, "" + circleId, content, replyid, appuserID, authorization);

                    mEditText.setText("");
                } else {
                    Toast.makeText(CommunityFriendCircleActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the presenter through the loader factory, giving it a new IUserAllMode model.
     */
    @Override
    public Loader<FriendCirclePresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<FriendCirclePresenter>(this, new PresenterFactory<FriendCirclePresenter>() {
            @Override
            public FriendCirclePresenter crate() {
                return new FriendCirclePresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down outside the input panel it hides the keyboard and the comment bar;
        // the event still goes to super so the tap works normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = elinearLayout;

            if (isShouldHideKeyboard(view, event)) {
                Log.d("hide", "去隐藏键盘1");
                hideKeyboard(mEditText.getWindowToken());
                mlinearLayout.setVisibility(View.GONE);//隐藏输入框

            }
        }
        return super.dispatchTouchEvent(event);
    }

    //判定是否需要隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true when the touch lies outside the view's window bounds; edges count as
        // outside because the tests are strict, and a null or non-LinearLayout view returns false.
        if ((v != null) && (v instanceof LinearLayout)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isInEt;
        }
        return false;
    }

    //隐藏虚拟键盘
    private void hideKeyboard(IBinder token) {
        // A null token skips the call.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //弹出虚拟键盘
    private void showKeyboard(IBinder token) {
        // Does nothing without a window token; otherwise it focuses the comment field first so the
        // soft keyboard toggled by InputMethodManager targets it.
        if (token != null) {
            /**弹出键盘前先获取焦点*/
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Built with the no-argument constructor while the activity is created, so messages are
     * handled on the main thread; presenter callbacks post here instead of touching views
     * themselves.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    swipeRefreshLayout.setRefreshing(false);

                    // Case 1 hands the current list back to the adapter and redraws every row.
                    adpter.setList(listDateBean);
                    adpter.notifyDataSetChanged();

                    break;

                case 2:
                    // On success the row at position minus one takes the server's like data and
                    // its isLike flag is flipped.
                    if (responseBean.getIsSuccess() == 1) {
                        listDateBean.get(likeAndCommentCurrPosition - 1).setLike(responseBean.getData());
                        listDateBean.get(likeAndCommentCurrPosition - 1).setIsLike(!listDateBean.get(likeAndCommentCurrPosition - 1).isIsLike());
                        adpter.notifyDataSetChanged();
                    }

                    break;

                case 3:
                    // A result of 1 stores the new comment data and 0 reports sensitive content;
                    // in all cases the keyboard and input bar close afterwards.
                    if (commentBean.getIsSuccess() == 1) {
                        listDateBean.get(likeAndCommentCurrPosition - 1).setComment(commentBean.getData());
                        adpter.notifyDataSetChanged();
                    } else if (commentBean.getIsSuccess() == 0) {
                        Toast.makeText(CommunityFriendCircleActivity.this, "内容存在敏感字符，请修改后尝试。", Toast.LENGTH_SHORT).show();
                    }

                    //隐藏虚拟键盘
                    Log.d("hide3", "隐藏软键盘");
                    hideKeyboard(mEditText.getWindowToken());
                    mlinearLayout.setVisibility(View.GONE);

                    break;

                case 4:
                    if (saveCircleBean.getIsSuccess() == 1) {
                        // Example: deleting adapter position 3 from 12 items removes list index 2,
                        // then rebinds positions 3 to 10 (11 - 3 = 8 rows) so later rows get their
                        // new positions.
                        listDateBean.remove(delPosition - 1);
                        adpter.notifyItemRemoved(delPosition);//适配器位置包含头部，所以不减1
                        adpter.notifyItemRangeChanged(delPosition, adpter.getItemCount() - delPosition);


                        Toast.makeText(CommunityFriendCircleActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CommunityFriendCircleActivity.this, "删除失败", Toast.LENGTH_SHORT).show();

                    }

                    break;
                // E.g. header, 20 rows and footer make 22 items; with arg1 at 10 the inserted
                // range starts at 22 - 1 - 10 = 11.
                case 5: //上拉刷新数据填充
                    // arg1 rows were appended just above the footer.
                    adpter.notifyItemRangeInserted(adpter.getItemCount() - 1 - msg.arg1, msg.arg1);

                    break;

                case 6://上拉刷新到头的时候
                    // Hides the footer progress row and redraws it, the last row, without it.
                    adpter.setIsShowFooter(View.GONE);
                    adpter.notifyItemChanged(adpter.getItemCount() - 1);

                    break;
                // Case 7 runs after user info is saved: it builds the adapter, then requests page
                // pageNum, which starts at 1.
                case 7:
                    initAdapter();

                    presenter.getFriendCircleListInfo(getApplicationContext(), communityId, appuserID, pageNum, pageSize, authorization);

                    break;

                default:
                    break;
            }
        }
    };
}
