/*
 * Lets the user write a text post, attach up to nine photos uploaded one by one to Qiniu storage,
 * and submit the post for their community. Setup reads the user, community and authorization
 * values from shared preferences and asks the presenter for the Qiniu domain and token. Those
 * arrive in showQiNiuResult, and setPicture and showUploadResult both use them. A picked image
 * goes from onActivityResult through showImages and setPicture to the presenter. Each successful
 * upload returns a key, which showUploadResult turns into a full URL and appends to mData.
 * Presenter callbacks post to mHandler, which refreshes the grid or closes the screen.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.LoadImagedapter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.SaveCircleBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.PublishFriendCirclePresenter;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.ixdavo.yunduijiang.utils.UuidUtils;
import com.ixdavo.yunduijiang.utils.qiniu.RC4Utils;
import com.ixdavo.yunduijiang.views.DeleteImageView;
import com.ixdavo.yunduijiang.views.PublishFriendCircleView;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发表社区邻居圈类
 */
public class PublishCommunityFriendCircleActivity extends BaseActivity<PublishFriendCirclePresenter,PublishFriendCircleView> implements
        PublishFriendCircleView{

    @BindView(R.id.tv_publish_title)
    TextView mtextView;
    @BindView(R.id.img_publish)
    ImageView pimageView;
    @BindView(R.id.tv_publish)
    TextView ptextView;
    @BindView(R.id.et_friend_circle_edit_publish_content)
    EditText mEditText;
    @BindView(R.id.publish_grid_friendcircle)
    GridView myGridView;

    private String appuserID;
    private String communityId;
    private String authorization;
    /**
     * Set only by a successful showQiNiuResult, then prefixed to every uploaded key in
     * showUploadResult.
     */
    private String qiniuDomain;
    /**
     * Upload token passed with every setPicture call, so it must arrive before the user picks
     * images.
     */
    private String token;

    private static final int REQUEST_CODE_SELECT_IMG = 1;
    /**
     * Nine images plus the reserved first entry of mData gives the limit of ten used in the click
     * and selection checks.
     */
    private static final int MAX_SELECT_COUNT = 9;
    /**
     * mData is shared by the adapter, the delete callback, the upload callback and publishing;
     * newData is replaced by each picker result.
     */
    List<String> mData,newData;
    LoadImagedapter mAdapter;
    private SaveCircleBean saveCircleBean;
    private int index;
    List<String> imageData = new ArrayList<>();
    /**
     * Rebuilt on each publish click from mData entries 1 onward.
     */
    private StringBuilder images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_community_friend_circle;
    }

    @Override
    protected void initParams() {
        appuserID = getStringShareValue("ixdavo_share_app_user_id");
        communityId = getStringShareValue("ixdavo_share_app_user_community");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        mData = new ArrayList<>();
        newData = new ArrayList<>();
        index = 0;
        // Occupies index 0 so the real image URLs start at index 1, which is where the publish
        // loop starts reading.
        mData.add("11111111");
        initAdapter();
        String communityCode = getStringShareValue("ixdavo_share_app_community_code");
        if(!TextUtils.isEmpty(communityCode)){
            // The Qiniu parameters are requested only when a community code is stored; without it,
            // token and qiniuDomain are never set here.
            presenter.getQiNiuParams(mContext,RC4Utils.encrypt("communityCode="+communityCode),authorization);
        }
    }

    private void initAdapter() {
        mAdapter = new LoadImagedapter<String>(mData, R.layout.item_community_friendcircle_photo) {
            @Override
            public void bindView(ViewHolder holder, String obj) {
                holder.setLocalImageResource(R.id.img_icon, (String) obj);

            }

            @Override
            public void bindAddView(ViewHolder holder) {
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_addpic_unfocused);
            }
        };
        // Removes the entry at the adapter-supplied position straight from mData and hands the
        // same list back to the adapter before redrawing.
        mAdapter.setDeleteImageView(new DeleteImageView() {
            @Override
            public void deleteImage(int position) {
                Log.i("delImage", "要删除第" + position + "张");
                mData.remove(position);
                mAdapter.setmData(mData);
                mAdapter.notifyDataSetChanged();
                Log.i("delImage", "已经删除成功");
            }
        });
        myGridView.setAdapter(mAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v,
                                    int position, long id) {
                // Cell 0 opens the picker unless mData already has ten entries, that is, nine
                // images plus the reserved entry.
                if (position == 0 && mData.size() != 10) {
                    Toast.makeText(PublishCommunityFriendCircleActivity.this, "去添加图片", Toast.LENGTH_SHORT).show();
                    // The result comes back through onActivityResult with REQUEST_CODE_SELECT_IMG.
                    ImageSelector.show(PublishCommunityFriendCircleActivity.this, REQUEST_CODE_SELECT_IMG, MAX_SELECT_COUNT);
                } else {
                    Toast.makeText(PublishCommunityFriendCircleActivity.this, "在点第" + position + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void initView() {
        mtextView.setText("发布动态");
        pimageView.setVisibility(View.GONE);
        ptextView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_publish,R.id.img_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_publish:
                String content = mEditText.getText().toString().trim();
                images = new StringBuilder();
                // Skips index 0 and puts a comma before every entry except the last. For example,
                // mData of [first, a, b] gives "a,b", and a list holding only the first entry
                // gives "".
                for(int i=1 ; i<mData.size() ; i++){
                    if(i==mData.size()-1){
                        images.append(mData.get(i));
                    }else{
                        images.append(mData.get(i)+",");
                    }
                }
                String urls = images.toString();
                Log.i("ImageURLs",urls);
                // Publishing is refused only when both the text and the image list are empty;
                // either one alone is enough.
                if(TextUtils.isEmpty(content) && images.length()<=0){
                    Toast.makeText(this,"发布内容不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    // The reply comes back through showSaveCirCleResult.
                    presenter.setSaveCircle(this, communityId, appuserID, content,urls.toString(),authorization);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code goes to the base class. A null Intent, as when nothing is
        // returned, is ignored.
        if (requestCode == REQUEST_CODE_SELECT_IMG) {
            if (data != null) {
                showImages(data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showImages(Intent data) {
        // ImageSelector returns local file paths for the chosen images.
        newData = ImageSelector.getImagePaths(data);
        if (newData != null) {
            // The whole batch is rejected if it would push mData past ten. For example, with 6
            // images (mData size 7), picking 4 gives 11 and shows the toast, while picking 3 gives
            // exactly 10 and is accepted.
            if (newData.size() + mData.size() > 10) {
                Toast.makeText(PublishCommunityFriendCircleActivity.this, "最多选择9张", Toast.LENGTH_SHORT).show();
            } else {
                // Uploads start one by one. mData grows only later, as each upload succeeds, so
                // the grid fills in the order the replies arrive.
                for (String img : newData) {
                    setPicture(img);
                }
            }
        }

    }
    private void setPicture(String path) {
        // A fresh UUID becomes the storage key, so two uploads of the same file get separate
        // objects.
        String imgurl = UuidUtils.getUUID();
        Bitmap bitmap = CommonToolUtils.getimage(path);
        // Uses the token from showQiNiuResult. The result arrives in showUploadResult.
        presenter.uploadToQiNiu(mContext, bitmap, imgurl,token);
    }

    @Override
    public Loader<PublishFriendCirclePresenter> onCreateLoader(int id, Bundle args) {
        // The loader keeps one presenter, built with an IUserAllMode model, through the factory.
        return  new PresenterLoder<PublishFriendCirclePresenter>(this, new PresenterFactory<PublishFriendCirclePresenter>() {
            @Override
            public PublishFriendCirclePresenter crate() {
                return new PublishFriendCirclePresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public void showSaveCirCleResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            Log.d("result:----2",tag);
            if (!TextUtils.isEmpty(tag)) {
                // On success, the bean is kept in a field because mHandler reads it when it
                // handles message 1.
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    saveCircleBean = (SaveCircleBean) result.get("ixdavo_result_data");
                    Log.d("result:----2", JSON.toJSONString(saveCircleBean));
                    mHandler.sendEmptyMessage(1);

                } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                }
            }
        }
    }

    @Override
    public void showUploadResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            // Comparing from the constant side means a missing tag simply counts as no success.
            if (HttpResultCodeConstants.SUCCESS.equals(tag)) {
                String imgurl = (String) result.get("ixdavo_result_data_str");
                // The stored URL is the domain from showQiNiuResult followed by the key returned
                // by the upload.
                mData.add(qiniuDomain+imgurl);
                Log.i("qiniuImageURL--",qiniuDomain+imgurl);
                // subList gives a view over mData without its first entry, not a separate copy.
                imageData = mData.subList(1,mData.size());
                // Message 2 makes the handler hand mData to the adapter again and redraw the grid.
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void showQiNiuResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    // Both values come from the same successful reply and overwrite any earlier
                    // ones.
                    qiniuDomain = (String) result.get("qiniu_domain");
                    token = (String) result.get("qiniu_token");
                }
            }
        }
    }

    /**
     * Created with no Looper argument while the activity is being built, so it runs on the main
     * thread. Message 1 handles the save result and message 2 refreshes the grid.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // An isSuccess of 1 returns result code 17 to the caller and closes the
                    // screen. A value of 0 means the server rejected the wording, and the user
                    // stays to edit it. Any other value does nothing.
                    if(saveCircleBean.getIsSuccess() == 1){
                        PublishCommunityFriendCircleActivity.this.setResult(17);
                        PublishCommunityFriendCircleActivity.this.finish();
                    }else if(saveCircleBean.getIsSuccess() == 0){
                        Toast.makeText(PublishCommunityFriendCircleActivity.this,"内容存在敏感字符，请修改后尝试。",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    mAdapter.setmData(mData);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
