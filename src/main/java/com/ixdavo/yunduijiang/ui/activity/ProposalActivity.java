/*
 * Collects a feedback text and a set of photos, uploads each photo soon after it is picked, and
 * submits the text together with the uploaded photo URLs. initParams asks the presenter for upload
 * settings, and showQiNiuResult keeps the returned domain and token for later uploads. A camera or
 * gallery photo arrives in onActivityResult, getPicture appends it to the shared
 * Bimp.tempSelectBitmap list behind the grid adapter, and mHandler starts its upload a second
 * later; showUploadResult turns a successful upload into a URL in photoList. save joins photoList
 * into a comma-separated string for setProposalParams, and showResult closes the screen once the
 * server reports success.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.DeviceRepairPhotoAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.bean.ImageItem;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.ProposalPresenter;
import com.ixdavo.yunduijiang.utils.Bimp;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.UuidUtils;
import com.ixdavo.yunduijiang.utils.push.PhoneBrandUtil;
import com.ixdavo.yunduijiang.utils.qiniu.RC4Utils;
import com.ixdavo.yunduijiang.view.CameraListent;
import com.ixdavo.yunduijiang.view.CameraPoPwind;
import com.ixdavo.yunduijiang.views.ProposalView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>意见的Activity</p>
 */

public class ProposalActivity extends BaseActivity<ProposalPresenter, ProposalView> implements ProposalView {
    /**
     * 普通返回
     **/
    @BindView(R.id.action_back)
    ImageButton action_back;
    /**
     * title
     **/
    @BindView(R.id.action_title)
    TextView action_title;
    /**
     * 提交
     **/
    @BindView(R.id.action_right)
    TextView action_right;
    /**
     * 意见输入框
     **/
    @BindView(R.id.proposal_content_edt)
    EditText proposal_content_edt;
    @BindView(R.id.proposal_main_view)
    View proposal_main_view;
    @BindView(R.id.proposal_photot_gv)
    GridView repair_photot_gv;
    /**
     * Adapter over Bimp.tempSelectBitmap; its grid positions are matched by index against
     * photoList when an image is opened or deleted.
     */
    private DeviceRepairPhotoAdpter bbsPhotoAdpter;
    /**
     * Key of the most recently started upload; showUploadResult uses it only when uploadKeys is
     * already empty.
     */
    private String imgurl;
    private String appUserID;
    /**
     * 照相权限请求码
     **/
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Read from shared preferences in initParams and passed with every presenter request this
     * screen makes.
     */
    private String authorization = "";
    private CameraPoPwind cameraPoPwind;
    /**
     * URL of the last grid image opened, reused by bigPictureClickListener in the picker popup.
     */
    private String bigUrl;
    private String locatImg = "";
    private final String PICASSO_TAG = "ProposalActivity";
    private List<String> photoList = new ArrayList<>();//上传七牛云成功后返回的地址
    /**
     * Set only by showQiNiuResult; until that succeeds it stays null, and URLs built in
     * showUploadResult would start with "null".
     */
    private String qiniuDomain;
    /**
     * Upload token from showQiNiuResult; an upload started before that result arrives passes null.
     */
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proposal;
    }

    @Override
    protected void initParams() {
        // The community code is RC4-encrypted as communityCode=<id> before the request; with no
        // stored code the upload settings are never requested.
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        appUserID = getStringShareValue("ixdavo_share_app_user_id");
        String communityId = getStringShareValue("ixdavo_share_app_community_code");
        if (!TextUtils.isEmpty(communityId)) {
            String param = RC4Utils.encrypt("communityCode" + "=" + communityId);
            presenter.getQiNiuParams(mContext, param, authorization);
        }

    }

    @Override
    protected void initView() {
        // setFilters replaces any filters set in the layout, so the 200-character limit below is
        // only warned about, never enforced.
        proposal_content_edt.setFilters(new InputFilter[]{new EmojiExcludeFilter()});//禁止输入表情
        action_title.setText(R.string.proposal_title);
        action_back.setVisibility(View.VISIBLE);
        action_right.setVisibility(View.VISIBLE);
        action_right.setText(R.string.proposal_submit);
        repair_photot_gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter holds the shared Bimp.tempSelectBitmap list, so the grid changes by editing
        // that list and then calling update.
        bbsPhotoAdpter = new DeviceRepairPhotoAdpter(mContext, Bimp.tempSelectBitmap);
        bbsPhotoAdpter.update();
        repair_photot_gv.setAdapter(bbsPhotoAdpter);
        if (bbsPhotoAdpter != null) {
            bbsPhotoAdpter.setChangeListent(new DeviceRepairPhotoAdpter.changeActivity() {
                @Override
                public void change(boolean isChange, int curr) {
                    if (isChange) {
                        // Grid position curr is read as an index into photoList, which holds the
                        // uploaded URLs in order; an image with no URL yet is not opened.
                        if (curr < photoList.size()) {
                            bigUrl = photoList.get(curr);
                            bigPic(bigUrl);
                        }
                    } else {
                        // The add cell sits one past the last image: with two images selected, a
                        // tap on position 2 opens the picker.
                        if (curr == Bimp.tempSelectBitmap.size()) {//点击了添加图片
                            if (CommonUtils.isConnected(mContext)) {
                                int versionUpgrade = PhoneBrandUtil.getInstance().getBrandTypeVision();
                                // The popup's last flag is false only when getBrandTypeVision
                                // returns 3; the popup is anchored on the root view.
                                cameraPoPwind = new CameraPoPwind(ProposalActivity.this, mContext, new MyCameraListent(), true, versionUpgrade != 3 ? true : false);
                                cameraPoPwind.show(proposal_main_view);
                            } else {
                                showToast("当前无网络");
                            }
                        }
                    }
                }

                @Override
                public void photoSize(int size) {
                }

                @Override
                public void delPhoto(int arg) {
                    // Removes the URL at the deleted cell's index; an index beyond photoList, such
                    // as an image whose upload has not finished, leaves the list unchanged.
                    if (photoList != null && photoList != null && photoList.size() > arg) {
                        photoList.remove(arg);
                    }
                }
            });
        }
        //输入超过200字时提示
        proposal_content_edt.addTextChangedListener(new TextWatcher() {
            // Text from the latest onTextChanged, read by afterTextChanged.
            private CharSequence temp;

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Going past 200 characters shows a toast on each further change, but the text is
                // kept and save sends it in full.
                if (temp.length() > 200) {
                    showToast("限制输入字数200个");
                }
            }
        });
    }

    /**
     * Opens CheckDetailsImgActivity with the URL under user_check_big_img_key.
     */
    private void bigPic(String bigUrl) {

        Bundle bundle = new Bundle();
        bundle.putString("user_check_big_img_key", bigUrl);
        startActivity(CheckDetailsImgActivity.class, bundle);
    }

    /**
     * Runs one second after getPicture. It uploads the bitmap carried by the message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TAKE_PICTURE:
                    // msg.obj is the bitmap decoded in getPicture; if it is null nothing is
                    // uploaded, although its ImageItem is already in the grid.
                    Bitmap msgBitmap = (Bitmap) msg.obj;
                    if (bbsPhotoAdpter != null && msgBitmap != null) {
                        bbsPhotoAdpter.update();
                        // A fresh UUID becomes the upload key. It is queued so that
                        // showUploadResult takes the keys in upload order.
                        imgurl = UuidUtils.getUUID();
                        uploadKeys.add(imgurl);
                        presenter.uploadToQiNiu(mContext, msgBitmap, imgurl, token);
                    }
                    break;
            }
        }
    };

    /**
     * Used as a Handler message code, so it does not clash with CAMERA_REQUEST_CODE even though
     * both are 1.
     */
    private static final int TAKE_PICTURE = 1;
    /**
     * Request code for the gallery pick, distinct from CAMERA_REQUEST_CODE so onActivityResult can
     * tell the two results apart.
     */
    private static final int REQUEST_PICTURE = 5;
    private String picturePath;
    /**
     * Upload keys in start order; each upload adds one and each result removes the oldest, so a
     * key matches its result only if results come back in the order uploads started.
     */
    private final List<String> uploadKeys = new ArrayList<>();

    /**
     * Decodes the file through CommonToolUtils.getimage, adds it to the grid list at once, and
     * posts it to mHandler with a 1000 ms delay, so the grid can show an image that has no URL
     * yet.
     */
    private void getPicture(String path) {
        bmtemp = CommonToolUtils.getimage(path);
        ImageItem takePhoto = new ImageItem();
        takePhoto.setBitmap(bmtemp);
        takePhoto.setImagePath(path);
        Bimp.tempSelectBitmap.add(takePhoto);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(TAKE_PICTURE, bmtemp), 1000);
    }

    @OnClick({R.id.action_back, R.id.action_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back://返回
                defaultFinish();
                break;
            case R.id.action_right://提交
                save();
                break;
        }
    }


    /**
     * With two uploaded URLs u1 and u2 the string sent is "u1,u2," with the trailing comma kept;
     * with none it is empty and "" is sent.
     */
    private void save() {
        //意见反馈内容
        String content = proposal_content_edt.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty and is not
        // submitted.
        if (!TextUtils.isEmpty(content)) {
            StringBuilder mStringBuilder = new StringBuilder();
            for (String url : photoList) {
                mStringBuilder.append(url).append(",");
            }
            String bitmapUrl = mStringBuilder.toString();
            if (TextUtils.isEmpty(bitmapUrl)) {
                presenter.setProposalParams(mContext, content, "", appUserID, authorization);
            } else {
                presenter.setProposalParams(mContext, content, bitmapUrl, appUserID, authorization);
            }
        } else {
            showToast("请填写意见");
        }
    }

    @Override
    public void showResult(Map<String, Object> map) {
        if (map != null) {
            String resultTag = (String) map.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(resultTag)) {
                if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    CommonBean commonbean = (CommonBean) map.get("ixdavo_result_data");
                    boolean issuccess = commonbean.getIsSuccess();
                    if (issuccess) {
                        showToast("提交成功");
                        defaultFinish();
                    }
                } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {
                    showToast("当前无网络!");
                }
            }
        }
    }

    @Override
    public void showUploadResult(Map<String, Object> map) {
        disDialog();
        // The oldest pending key is taken before map is checked, so a null or failed result still
        // consumes one key.
        String key = uploadKeys.isEmpty() ? imgurl : uploadKeys.remove(0);
        if (map != null) {
            String resultTag = (String) map.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(resultTag)) {
                if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    // Key and domain are joined with no separator, so qiniuDomain must end with
                    // its own separator. On failure the image leaves the grid, so the grid and
                    // photoList keep lining up by index.
                    photoList.add(qiniuDomain + key);
                } else {
                    showToast("图片上传失败");
                    // The failed image is taken to be the newest one in the grid, so the last item
                    // is removed and the adapter refreshed.
                    if (!Bimp.tempSelectBitmap.isEmpty()) {
                        Bimp.tempSelectBitmap.remove(Bimp.tempSelectBitmap.size() - 1);
                        bbsPhotoAdpter.update();
                    }
                }
            }
        }
    }

    @Override
    public void showQiNiuResult(Map<String, Object> map) {
        if (map != null) {
            String resultTag = (String) map.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(resultTag)) {
                if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    qiniuDomain = (String) map.get("qiniu_domain");
                    token = (String) map.get("qiniu_token");
                }
            }
        }
    }

    @Override
    public Loader<ProposalPresenter> onCreateLoader(int arg0, Bundle arg1) {
        return new PresenterLoder<>(this, new PresenterFactory<ProposalPresenter>() {
            @Override
            public ProposalPresenter crate() {
                return new ProposalPresenter(new IUserAllMode());
            }
        });
    }

    /**
     * 检测照相权限
     */
    private void checkPremission() {
        // Storage write permission is checked with the camera because photo writes the capture to
        // a file under SDPATH; without both, both are requested under CAMERA_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            photo();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Folder "sip" at the external storage root; photo writes captures there and onActivityResult
     * rebuilds the path from it and fileName.
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/sip/";
    private String fileName = "";
    private File file = null;

    /**
     * 进入相机拍照
     */
    public void photo() {
        //构建我们的相机信息Intent
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A timestamp name gives each capture its own file; it is kept in a field because
        // onActivityResult rebuilds the path from it rather than from the returned Intent.
        fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        //新建一个文件夹
        File mCurrentPhotoFile = new File(SDPATH);
        if (!mCurrentPhotoFile.exists()) {
            mCurrentPhotoFile.mkdir();
        }
        //照片文件
        file = new File(mCurrentPhotoFile, fileName);
        //临时配置Uri
        Uri pictureUri = Uri.fromFile(file);
        //指定拍照输出地址
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        //启动发起拍照Intent
        startActivityForResult(openCameraIntent, CAMERA_REQUEST_CODE);
    }

    /**
     * Last bitmap decoded by getPicture; onDestroy recycles it.
     */
    Bitmap bmtemp = null;

    /**
     * 照相或者拿到上传图片的返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick is ignored, so the grid stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE: //拍照返回
                    // A capture is accepted only while fewer than three images are selected, and
                    // it is read from SDPATH + fileName because EXTRA_OUTPUT told the camera to
                    // write there.
                    if (Bimp.tempSelectBitmap.size() < 3 && resultCode == -1) {
                        picturePath = SDPATH + fileName;
                        getPicture(SDPATH + fileName);
                    }
                    break;
                case REQUEST_PICTURE: //从相册获取选择的图片
                    if (data != null) {
                        Uri originalUri = data.getData(); // 获得图片的uri
                        if (originalUri != null) {
                            // A URI with an authority is resolved to a file path through the
                            // MediaStore DATA column; without one, the URI path is used as the
                            // file path.
                            String scheme = originalUri.getAuthority();

                            if (!TextUtils.isEmpty(scheme)) {
                                ContentResolver resolver = getContentResolver();
                                Cursor cursor = resolver.query(originalUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                                if (cursor != null) {
                                    boolean hasRow = cursor.moveToFirst();
                                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                    // An empty cursor leaves picturePath null, so the empty check
                                    // below skips getPicture.
                                    picturePath = hasRow ? cursor.getString(columnIndex) : null;
                                    cursor.close();
                                } else {
                                    // break leaves the switch without adding anything to the grid.
                                    showToast("图片没找到");
                                    break;
                                }
                            } else { // 没有authority时直接取路径
                                picturePath = originalUri.getPath();

                            }
                            if (!TextUtils.isEmpty(picturePath)) {
                                getPicture(picturePath);
                            }
                        } else {
                            bmtemp = null;
                        }
                    } else {
                        bmtemp = null;
                    }
                    break;
            }
        }
    }

    /**
     * Decodes the file and uploads it under a fresh UUID in imgurl, without queuing the key in
     * uploadKeys or adding a grid item.
     */
    private void setBitmap(String username_head_img_url) {
        if (username_head_img_url != null) {
            locatImg = username_head_img_url;
            imgurl = UuidUtils.getUUID();
            if (!TextUtils.isEmpty(locatImg)) {
                Bitmap bitmap = CommonToolUtils.getimage(locatImg);
                if (bitmap != null) {
                    presenter.uploadToQiNiu(mContext, bitmap, imgurl, token);
                }
            }
        }
    }

    /**
     * 处理图片后上传
     */
    private void setPicture(String filePath) {
        // Decodes the whole file, passes it with its path through CommonToolUtils.improveImage and
        // uploads the result under a fresh UUID; like setBitmap, it neither queues the key nor
        // adds a grid item.
        locatImg = filePath;
        imgurl = UuidUtils.getUUID();
        Bitmap newbm = null;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        newbm = CommonToolUtils.improveImage(bitmap, filePath);
        presenter.uploadToQiNiu(mContext, newbm, imgurl, token);
    }

    /**
     * 隐藏输入法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An Activity receives touches that no view consumed, so a press on empty space hides the
        // keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Popup callbacks: the gallery pick comes back with REQUEST_PICTURE, and the camera first goes
     * through the permission check.
     */
    class MyCameraListent implements CameraListent {

        @Override
        public void photoClickListener() {
            //照片
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICTURE);
        }

        @Override
        public void cameraClickListener() {
            //相机
            checkPremission();
        }

        @Override
        public void bigPictureClickListener() {
            // bigUrl is set only after a grid image has been opened, so before that this does
            // nothing.
            if (!TextUtils.isEmpty(bigUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("user_check_big_img_key", bigUrl);
                startActivity(CheckDetailsImgActivity.class, bundle);
            }
        }
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Bimp.tempSelectBitmap is a static list, so without clearing it the next opening of this
        // screen would start with these images.
        if (!Bimp.tempSelectBitmap.isEmpty()) {
            Bimp.tempSelectBitmap.clear();
        }
        if (bmtemp != null) {
            if (!bmtemp.isRecycled()) {
                bmtemp.recycle();
                System.gc();
                bmtemp = null;
            }
        }
    }

    //设置InputFilter过滤emoji表情
    private class EmojiExcludeFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    showToast("不允许输入表情");
                    return "";
                }
            }

            return null;
        }

    }
}
