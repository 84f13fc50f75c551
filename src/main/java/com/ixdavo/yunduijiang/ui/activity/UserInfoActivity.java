/*
 * Shows the user's profile (nickname, phone, first house address, avatar) and lets the user
 * replace the avatar with a camera photo or a gallery picture. initParams fills the views from an
 * intent extra and shared preferences, then asks the presenter for upload parameters;
 * showQiNiuResult stores the returned domain and token. A new picture goes from onActivityResult
 * through setBitmap or setPicture, which compress it and upload it under a fresh UUID key.
 * showUploadResult then schedules the presenter call that records the new avatar through mHandler,
 * and showResult displays the local file once the server confirms it. The fields locatImg, imgurl
 * and token carry state between these asynchronous steps, and each new picture overwrites them.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.bean.HouseListBean;
import com.ixdavo.yunduijiang.bean.UserInfoBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.UpdataUserInfoPresenter;
import com.ixdavo.yunduijiang.ui.fragment.MePage;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.UuidUtils;
import com.ixdavo.yunduijiang.utils.push.PhoneBrandUtil;
import com.ixdavo.yunduijiang.utils.qiniu.RC4Utils;
import com.ixdavo.yunduijiang.view.CameraListent;
import com.ixdavo.yunduijiang.view.CameraPoPwind;
import com.ixdavo.yunduijiang.views.UpdataUserInfoView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 用户信息界面
 */

public class UserInfoActivity extends BaseActivity<UpdataUserInfoPresenter, UpdataUserInfoView> implements CameraListent, UpdataUserInfoView  {

    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.user_info_view)
    View user_info_view;
    @BindView(R.id.user_info_nickname_tv)
    TextView user_info_nickname_tv;
    @BindView(R.id.user_info_tel_tv)
    TextView user_info_tel_tv;
    @BindView(R.id.user_info_adress_tv)
    TextView user_info_adress_tv;
    @BindView(R.id.user_info_head_cimg)
    CircleImageView user_info_head_cimg;
    /**
     * Read from the intent extras in initParams; when it is null, the profile views keep their
     * layout defaults and no avatar is loaded.
     */
    private UserInfoBean userInfoBean;
    /**
     * Request code for the camera and storage permission request; REQUEST_CAPTURE and
     * REQUEST_PICTURE let onActivityResult tell a camera result from a gallery result.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private final static int REQUEST_CAPTURE = 2;
    private final static int REQUEST_PICTURE = 5;
    /**
     * Folder where camera photos are written; the capture branch rebuilds the file path as SDPATH
     * + fileName, so the value must end with "/".
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/sip/";
    /**
     * Device UUID from shared preferences, passed as the authorization argument to every presenter
     * request.
     */
    private String authorization = "";//获取头
    private String appuserID ;
    /**
     * Set only by a successful showQiNiuResult reply, then passed to updateHeadImg when a new
     * avatar is recorded.
     */
    private String qiniuDomain ;
    /**
     * Upload token from the same reply; it stays null if there is no community code or the
     * parameter request fails.
     */
    private String token ;
    String picturePath;
    /**
     * UUID key of the picture being uploaded; set for each new picture and read again by
     * updateHeadImg and showResult.
     */
    String imgurl;
    private String domain ;
    /**
     * Full remote URL of the current avatar, opened full size by bigPictureClickListener.
     */
    private String bigImgUrl ;
    /**
     * Groups this screen's Picasso requests so that onDestroy can cancel them together.
     */
    private final String PICASSO_TAG = "user_info_head_tag";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initParams() {
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        appuserID = getStringShareValue("ixdavo_share_app_user_id");
        // Calls getExtras() directly, so the starting intent must carry extras.
        userInfoBean = (UserInfoBean) getIntent().getExtras().getSerializable("user_inof_key");
        if(userInfoBean != null) {
            String nickName = userInfoBean.getNickName();
            if(!TextUtils.isEmpty(nickName)) {
                user_info_nickname_tv.setText(nickName);
            }
            // The phone number comes from shared preferences, not from the bean.
            String tel = getStringShareValue("ixdavo_share_app_user_tel");
            user_info_tel_tv.setText(tel);

            List<HouseListBean> houseList = userInfoBean.getHouseList();
            if(houseList != null && houseList.size() > 0) {
                // Only the first house in the list is shown; if the list is null or empty, the
                // address view is left unchanged.
                HouseListBean houseListBean = houseList.get(0);

                // Null parts become empty strings, so building "3", unit null and room "201" are
                // shown as "3--201".
                String buildingName = houseListBean.getBuildingName() == null ? "" : houseListBean.getBuildingName();
                String unitName = houseListBean.getUnitName() == null ? "" : houseListBean.getUnitName();
                String roomNum = houseListBean.getRoomNum() == null ? "" : houseListBean.getRoomNum();
                // The address is hidden only when all three parts are null; empty strings still
                // produce a visible "--".
                if(houseListBean.getBuildingName() == null && houseListBean.getUnitName() == null && houseListBean.getRoomNum() == null) {
                    user_info_adress_tv.setVisibility(View.GONE);
                }else {
                    user_info_adress_tv.setVisibility(View.VISIBLE);
                    user_info_adress_tv.setText(buildingName + "-" + unitName + "-" + roomNum);
                }
            }

            domain = userInfoBean.getDomain();
            String imgUrl = userInfoBean.getImgUrl();
            // Domain and image path are joined with no separator added between them.
            bigImgUrl = domain + imgUrl;
            // Scales to 200x200 and shows the default head icon while loading and on error.
            Picasso.with(mContext).load(bigImgUrl).resize(200, 200).tag(PICASSO_TAG).placeholder(R.mipmap.icon_def_head).error(R.mipmap.icon_def_head).into(user_info_head_cimg);
        }
        String communityCode = getStringShareValue("ixdavo_share_app_community_code");
        if(!TextUtils.isEmpty(communityCode)) {
            // The query string is RC4-encrypted before it is sent; without a community code this
            // request is skipped and token stays unset.
            String encryStr = RC4Utils.encrypt("communityCode=" + communityCode);
            presenter.getQiNiuParams(mContext,encryStr,authorization);
        }
    }

    /**
     * Name of the last camera file; it is saved with the instance state so the capture result can
     * rebuild its path if the activity is recreated while the camera runs.
     */
    private String fileName = "";
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", fileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restored value is used only if no file name has been set in this instance yet.
        if(TextUtils.isEmpty(fileName)) {
            fileName = savedInstanceState.getString("filePath");
        }
    }
    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("个人信息");
    }

    @OnClick({R.id.action_back, R.id.user_info_head_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.user_info_head_click:
                boolean isConn = CommonUtils.isConnected(mContext);
                if(isConn) {
                    int brandType = PhoneBrandUtil.getInstance().getBrandTypeVision();
                    // The activity serves as both the popup's host and its CameraListent; the last
                    // flag is false only when the brand type is 3.
                    CameraPoPwind cameraPoPwind = new CameraPoPwind(UserInfoActivity.this, mContext, UserInfoActivity.this, (brandType != 3));
                    cameraPoPwind.show(user_info_view);
                }else {
                    showToast("当前无网络");
                }
                break;
        }
    }

    @Override
    public void photoClickListener() {
        // Opens the system picker for external images; the result arrives in onActivityResult
        // under REQUEST_PICTURE.
        Intent photoIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoIntent, REQUEST_PICTURE);

    }

    @Override
    public void cameraClickListener() {
        checkPremission();
    }

    /**
     * 检查是否有权限
     */
    private void checkPremission() {
        // The camera opens only when both camera and storage write permission are already granted;
        // otherwise both permissions are requested under CAMERA_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            photo();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * 拍照
     */
    private File file = null;
    /**
     * Names the output file after the current time in milliseconds (12345 gives "12345.jpg"). The
     * camera writes the full image to that file through EXTRA_OUTPUT, so the capture branch
     * rebuilds the path from fileName.
     */
    public void photo() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        File dir = new File(SDPATH);
        if (!dir.exists()) {
            // mkdir creates only the last directory level of SDPATH.
            dir.mkdir();
        }
        file = new File(dir, fileName);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(openCameraIntent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and captures are ignored without any message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera branch reads the file the camera wrote to SDPATH + fileName.
                case REQUEST_CAPTURE:
                    //照相
                    setBitmap(SDPATH + fileName);
                    break;
                case REQUEST_PICTURE:
                    //直接获取图片并显示
                    if (data != null) {
                        Uri uri_photo = data.getData();
                        // A URI with an authority is resolved through the content resolver to its
                        // DATA column file path; a URI without one is used as a file path
                        // directly.
                        if (!TextUtils.isEmpty(uri_photo.getAuthority())) {
                            //查询选择图片
                            Cursor cursor = getContentResolver().query(uri_photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                            //返回 没找到选择图片
                            if (null == cursor) {
                                showToast("图片没找到");
                                return;
                            }
                            //光标移动至开头 获取图片路径
                            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            // moveToFirst fails when no row matches, and the column index is -1
                            // when the column is absent; the cursor is closed on both paths.
                            if (!cursor.moveToFirst() || columnIndex < 0) {
                                cursor.close();
                                showToast("图片没找到");
                                return;
                            }
                            picturePath = cursor.getString(columnIndex);
                            cursor.close();
                        } else {
                            picturePath = uri_photo.getPath();
                        }
                        setPicture(picturePath);
                    }

                    break;
            }
        }

    }

    private String locatImg = "";
    /**
     * 设置图片
     *
     * @param path
     */
    private void setPicture(String path) {
        // Stores the local path for showResult to display later and picks a new UUID as the upload
        // key.
        locatImg = path;
        imgurl = UuidUtils.getUUID();
        //压缩
        Bitmap bt = BitmapFactory.decodeFile(path);
        // The decoded bitmap is replaced by the compressed version produced by improveImage before
        // it is uploaded.
        bt = CommonToolUtils.improveImage(bt,path);
        //将图片上传七牛
        presenter.uploadToQiNiu(mContext,bt,imgurl, token);
    }

    private void setBitmap(String uri) {
        if (uri != null) {
            Bitmap bt = null;
            // Any exception from decoding, compressing or starting the upload becomes the failure
            // toast through message 2; setPicture has no such guard.
            try {
                locatImg = uri;
                imgurl = UuidUtils.getUUID();
                //压缩
                bt = BitmapFactory.decodeFile(locatImg);
                bt = CommonToolUtils.improveImage(bt,locatImg);
                //将图片上传七牛
                presenter.uploadToQiNiu(mContext, bt, imgurl, token);
            } catch (Exception e) {
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public Loader<UpdataUserInfoPresenter> onCreateLoader(int id, Bundle args) {
        // The loader supplies the presenter, built over IUserAllMode, through a PresenterFactory.
        return new PresenterLoder<>(this, new PresenterFactory<UpdataUserInfoPresenter>() {
            @Override
            public UpdataUserInfoPresenter crate() {
                return new UpdataUserInfoPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public void bigPictureClickListener() {
        Bundle bundle = new Bundle();
        // CheckDetailsImgActivity receives the full-size avatar URL under this key.
        bundle.putString("user_check_big_img_key", bigImgUrl);
        startActivity(CheckDetailsImgActivity.class,bundle);
    }

    @Override
    public void showResult(Map<String, Object> map) {
        if(map != null) {
            String resultTag = (String) map.get("ixdavo_resultTag");
            if(!TextUtils.isEmpty(resultTag)) {
                if(resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    CommonBean commonbean = (CommonBean) map.get("ixdavo_result_data");
                    boolean result = commonbean.getIsSuccess();
                    if(result) {
                        bigImgUrl = domain+imgurl;
                        Picasso.with(mContext).load("file://"+locatImg).resize(200, 200).tag(PICASSO_TAG).placeholder(R.mipmap.icon_def_head).error(R.mipmap.icon_def_head).into(user_info_head_cimg);
                        // Sets a static flag on MePage to signal that the avatar has changed.
                        MePage.isUpdataPhoto = true;
                    }
                }else {
                    // A reply with a non-success tag shows the failure toast; a null map or empty
                    // tag produces no message.
                    mHandler.sendEmptyMessage(2);
                }
            }
        }
    }

    @Override
    public void showUploadResult(Map<String, Object> map) {
        if(map != null) {
            String resultTag = (String) map.get("ixdavo_resultTag");
            if(!TextUtils.isEmpty(resultTag)) {
                if(resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    // After a successful upload, waits 500 ms and then sends message 1, which
                    // records the new avatar through the presenter.
                    mHandler.sendEmptyMessageDelayed(1,500);
                }else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }
    }

    @Override
    public void showQiNiuResult(Map<String, Object> map) {
        if(map != null) {
            String resultTag = (String) map.get("ixdavo_resultTag");
            if(!TextUtils.isEmpty(resultTag)) {
                if(resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    // Both values are kept only on success; a failed reply leaves the previous
                    // values unchanged.
                    qiniuDomain = (String) map.get("qiniu_domain");
                    token = (String) map.get("qiniu_token");
                }
            }
        }
    }

    /**
     * Message 1 records the uploaded key through updateHeadImg if a presenter exists, 2 shows the
     * upload failure toast, and 3 shows the success toast.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if(presenter != null) {
                        presenter.updateHeadImg(mContext,appuserID,qiniuDomain,imgurl,authorization);
                    }
                    break;
                case 2:
                    showToast("上传失败");
                    break;
                case 3:
                    showToast("头像上传成功");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected synchronized void onDestroy(){
        super.onDestroy();
        // Cancels pending avatar loads so they do not deliver into this destroyed activity's view.
        Picasso.with(mContext).cancelTag(PICASSO_TAG);
    }
}
