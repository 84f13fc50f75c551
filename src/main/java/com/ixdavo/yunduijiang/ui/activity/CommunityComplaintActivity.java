/*
 * Lets the user file a community complaint: pick a building, unit and room, pick a complaint type,
 * write text with emoji blocked, attach photos, then submit. initParams reads the stored
 * credentials and asks the presenter for house info. showCommunityResult keeps the returned
 * CommunityBean and posts handler message 2, which fetches the upload domain and token. A camera
 * or gallery picture goes into the static Bimp.tempSelectBitmap, and message 1 uploads it a second
 * later. Each successful upload adds domain plus key to photoList, which submit joins with commas.
 * The popup callback reads indexType to decide which list a tapped index belongs to, so indexType
 * must be set before showPopwind runs.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.view.View;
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
import com.ixdavo.yunduijiang.bean.BuildingListBean;
import com.ixdavo.yunduijiang.bean.CommunityBean;
import com.ixdavo.yunduijiang.bean.CommunityComplaintTypeBean;
import com.ixdavo.yunduijiang.bean.ImageItem;
import com.ixdavo.yunduijiang.bean.RoomListBean;
import com.ixdavo.yunduijiang.bean.UnitListBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.CommunityComplaintPresenter;
import com.ixdavo.yunduijiang.utils.Bimp;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.UuidUtils;
import com.ixdavo.yunduijiang.utils.push.PhoneBrandUtil;
import com.ixdavo.yunduijiang.utils.qiniu.RC4Utils;
import com.ixdavo.yunduijiang.view.CameraListent;
import com.ixdavo.yunduijiang.view.CameraPoPwind;
import com.ixdavo.yunduijiang.view.DeviceRepairPoPwind;
import com.ixdavo.yunduijiang.views.CommunityComplaintView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the view callbacks that the presenter invokes with result maps. Each map carries a
 * status under "ixdavo_resultTag" and, for data replies, a payload under "ixdavo_result_data".
 */
public class CommunityComplaintActivity extends BaseActivity<CommunityComplaintPresenter, CommunityComplaintView>
        implements CommunityComplaintView {

    @BindView(R.id.action_title)
    TextView action_title;

    @BindView(R.id.action_right)
    TextView action_right;

    @BindView(R.id.action_back)
    ImageButton action_back;

    /**
     * The anchor view that both the camera popup and the selection popup are shown against.
     */
    @BindView(R.id.community_complaint_view)
    View device_repair_view;

    @BindView(R.id.community_complaint_name_tv)
    TextView community_complaint_name_tv;

    @BindView(R.id.community_complaint_type_tv)
    TextView community_complaint_type_tv;

    @BindView(R.id.community_complaint_are)
    TextView community_complaint_are;

    @BindView(R.id.community_complaint_unit_click)
    TextView community_complaint_unit_click;


    @BindView(R.id.community_complaint_name_click)
    TextView community_complaint_name_click;

    @BindView(R.id.community_complaint_info_edt)
    EditText community_complaint_info_edt;
    @BindView(R.id.community_complaint_photot_gv)
    GridView community_complaint_photot_gv;

    /**
     * Renders Bimp.tempSelectBitmap, so pictures added to that shared list appear only after
     * update() is called.
     */
    private DeviceRepairPhotoAdpter bbsPhotoAdpter;

    /**
     * Holds the URLs of uploaded photos, each built as qiniuDomain plus the key, in the order the
     * uploads succeeded. Submit joins them, and delPhoto removes entries by grid position.
     */
    private List<String> photoList = new ArrayList<>(); //图片集合

    /**
     * The PresenterLoder builds the presenter through the factory's crate method, giving it a new
     * IUserAllMode.
     */
    @Override
    public Loader<CommunityComplaintPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<CommunityComplaintPresenter>() {
            @Override
            public CommunityComplaintPresenter crate() {
                return new CommunityComplaintPresenter(new IUserAllMode());
            }
        });
    }

    /**
     * The directory under the external storage root where the camera writes its output. photo()
     * creates it, and onActivityResult rebuilds the file path as SDPATH plus fileName.
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/sip/";
    private static final int TAKE_PICTURE = 0x000001;
    /**
     * This code is used both as the camera activity request code and as the permission request
     * code in checkPremission.
     */
    private static final int CAMERA_REQUEST_CODE = 0x000001;
    private CameraPoPwind cameraPoPwind;
    /**
     * The request code for picking an image from the gallery.
     */
    private static final int REQUEST_PICTURE = 0x000005;

    /**
     * The last CommunityBean received in showCommunityResult, and the source of the building and
     * unit lists. It is replaced whenever the result tag is non-empty, whatever that tag is.
     */
    private CommunityBean queryBean;
    private String buildingId; //楼栋ID
    private String userId;
    private String authorization = "";
    private String community_code;
    private String community_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commuity_complaint;
    }

    /**
     * Tells the popup callback which list mList was built from: 0 is buildings, 1 is units, 2 is
     * rooms and 3 is complaint types.
     */
    private int indexType = 0;
    private List<BuildingListBean> buildingList;
    private List<UnitListBean> unitList;
    private List<RoomListBean> roomList;
    private String unitId;
    private String roomId;
    /**
     * The labels shown in the selection popup, index-aligned with the list chosen by indexType, so
     * a tapped index maps straight back into that list.
     */
    private String[] mList = null;
    private List<CommunityComplaintTypeBean.ComplainTypeListBean> complainTypeList;
    /**
     * The store value of the chosen complaint type. updataInfo refuses to submit while it is
     * empty.
     */
    private String replayTypeid;

    //请求结果
    private final int resultcode = 0x000002;

    /**
     * Reads the community, credential and household values from shared preferences and shows the
     * community name. It then asks for house info with empty building, unit and room arguments, so
     * no building has been chosen yet.
     */
    @Override
    protected void initParams() {
        String community_name = getStringShareValue("ixdavo_share_app_user_community_name");
        community_id = getStringShareValue("ixdavo_share_app_user_community");
        community_code = getStringShareValue("ixdavo_share_app_community_code");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        userId = getStringShareValue("ixdavo_share_app_user_id");
        community_complaint_name_tv.setText(community_name);
        householdId = getStringShareValue("ixdavo_share_app_house_id");

        presenter.getHouseInfo(mContext, householdId, "", "", "", userId, authorization);
    }


    @Override
    protected void initView() {
        // Every insertion into the complaint text passes through EmojiExcludeFilter first.
        community_complaint_info_edt.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        action_title.setText("投诉建议");
        action_back.setVisibility(View.VISIBLE);
        action_right.setVisibility(View.VISIBLE);
        action_right.setText("我的投诉");

        // A transparent selector hides the grid's default press highlight.
        community_complaint_photot_gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        bbsPhotoAdpter = new DeviceRepairPhotoAdpter(mContext, Bimp.tempSelectBitmap);
        bbsPhotoAdpter.update();
        community_complaint_photot_gv.setAdapter(bbsPhotoAdpter);

        if (null != bbsPhotoAdpter) {
            // The adapter reports taps and deletions here, and photoList is kept in step with the
            // grid positions.
            bbsPhotoAdpter.setChangeListent(new DeviceRepairPhotoAdpter.changeActivity() {

                @Override
                public void photoSize(int index) {

                }

                @Override
                public void delPhoto(int postion) {
                    // Removes the URL at the same position only when that index exists. A photo
                    // whose upload has not succeeded has no entry in photoList.
                    if (null != photoList && null != photoList && photoList.size() > postion) {
                        photoList.remove(postion);
                    }
                }

                @Override
                public void change(boolean boo, int index) {
                    if (boo) {
                        if (null != photoList && photoList.size() > 0 && index < photoList.size()) {
                            bigUrl = photoList.get(index);
                            bigPic(bigUrl);
                        }
                    } else {
                        if (index == Bimp.tempSelectBitmap.size()) {
                            if (CommonUtils.isConnected(mContext)) {
                                //弹出拍照或相册
                                int brandtype = PhoneBrandUtil.getInstance().getBrandTypeVision();
                                cameraPoPwind = new CameraPoPwind(CommunityComplaintActivity.this, mContext, new MyCameraListent(), true, (brandtype != 3));
                                cameraPoPwind.show(device_repair_view);
                            } else {
                                showToast("当前无网络");
                            }
                        }
                    }
                }
            });
        }

        // Keeps the latest text in temp and shows a toast once it passes 200 characters. The text
        // itself is not shortened here.
        community_complaint_info_edt.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.temp = s;
            }


            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 200) {
                    showToast("限制输入字数200个");
                }
            }
        });


    }

    private String bigUrl;

    /**
     * Opens CheckDetailsImgActivity and passes the image URL under "user_check_big_img_key".
     */
    private void bigPic(String bigImgUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("user_check_big_img_key", bigImgUrl);
        startActivity(CheckDetailsImgActivity.class, bundle);
    }


    @Override
    public void showResult(Map<String, Object> mMap) {
        if (null != mMap) {
            String isResult = (String) mMap.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(isResult)) {
                if (isResult.equals(HttpResultCodeConstants.SUCCESS)) {
                    showToast("发送成功");
                    defaultFinish();
                }
            }
        }
    }

    @Override
    public void showCommunityResult(Map<String, Object> mMap) {
        if (null != mMap) {
            String isResult = (String) mMap.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(isResult)) {
                queryBean = (CommunityBean) mMap.get("ixdavo_result_data");
                if (isResult.equals(HttpResultCodeConstants.NET_ERR)) {
                    mHandler.sendEmptyMessage(9);
                }
            }
        }
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public void showDeviceList(Map<String, Object> mMap) {

    }

    @Override
    public void showUploadResult(Map<String, Object> mMap) {
        disDialog();
        if (null != mMap) {
            String isResult = (String) mMap.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(isResult)) {
                if (isResult.equals(HttpResultCodeConstants.SUCCESS)) {
                    photoList.add(qiniuDomain + imgurl);
                } else {
                    showToast("图片上传失败");
                    // On failure the last picture is removed from the shared list, because
                    // getPicture appends the picture being uploaded to the end.
                    if (!Bimp.tempSelectBitmap.isEmpty()) {
                        Bimp.tempSelectBitmap.remove(Bimp.tempSelectBitmap.size() - 1);
                        bbsPhotoAdpter.update();
                    }
                }
            }
        }
    }

    @Override
    public void showDeviceInfoResult(Map<String, Object> mMap) {

    }

    private String householdId;

    private String qiniuDomain;
    private String token;

    @Override
    public void showQiNiuResult(Map<String, Object> mMap) {
        if (null != mMap) {
            String isResult = (String) mMap.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(isResult)) {
                if (isResult.equals(HttpResultCodeConstants.SUCCESS)) {
                    qiniuDomain = (String) mMap.get("qiniu_domain");
                    token = (String) mMap.get("qiniu_token");
                }
            }
        }

    }

    private String imgurl;

    @Override
    public void showRepairType(Map<String, Object> mMap) {
        if (null != mMap) {
            String isResult = (String) mMap.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(isResult)) {
                if (isResult.equals(HttpResultCodeConstants.SUCCESS)) {
                    CommunityComplaintTypeBean complaintTypeBean = (CommunityComplaintTypeBean) mMap.get("ixdavo_result_data");
                    complainTypeList = complaintTypeBean.getComplainTypeList();

                    if (CommonUtils.isNotEmpty(complainTypeList)) {
                        indexType = 3;
                        mList = new String[complainTypeList.size()];

                        for (int i = 0; i < complainTypeList.size(); i++) {
                            CommunityComplaintTypeBean.ComplainTypeListBean complainTypeListBean = complainTypeList.get(i);
                            String unityName = complainTypeListBean.getDisplayValue();
                            mList[i] = unityName;
                        }
                        showPopwind();

                    }
                }
            }
        }
    }

    @Override
    public void showCommunityRoomResult(Map<String, Object> mMap) {
        if (null != mMap) {
            String isResult = (String) mMap.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(isResult)) {
                if (isResult.equals(HttpResultCodeConstants.SUCCESS)) {
                    CommunityBean queryBean = (CommunityBean) mMap.get("ixdavo_result_data");
                    roomList = queryBean.getRoomList();

                    if (CommonUtils.isNotEmpty(roomList)) {

                        mList = new String[roomList.size()];

                        for (int i = 0; i < roomList.size(); i++) {
                            RoomListBean roomListBean = roomList.get(i);
                            mList[i] = roomListBean.getRoomCode();
                        }
                        showPopwind();
                    }
                } else if (isResult.equals(HttpResultCodeConstants.NET_ERR)) {
                    mHandler.sendEmptyMessage(9);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE://拍照
                // The camera result is used only while fewer than three pictures are held and the
                // camera returned RESULT_OK.
                if (Bimp.tempSelectBitmap.size() < 3) {
                    if (resultCode == RESULT_OK) {
                        picturePath = SDPATH + fileName;
                        getPicture(SDPATH + fileName);
                    }
                }
                break;
            case REQUEST_PICTURE://本地相册
                if (data != null) {
                    Uri localUri = data.getData();
                    if (null != localUri) {

                        // A URI with an authority is a content URI, so its file path is read from
                        // the MediaStore DATA column. A URI without one is treated as a plain file
                        // path. The cursor is closed in finally even when reading fails, and a
                        // missing row or column leaves picturePath null, so nothing is added.
                        if (!TextUtils.isEmpty(localUri.getAuthority())) {
                            Cursor cursor = getContentResolver().query(localUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                            if (null == cursor) {
                                showToast("图片没找到");
                                return;
                            }
                            try {
                                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                if (cursor.moveToFirst() && dataIndex >= 0) {
                                    picturePath = cursor.getString(dataIndex);
                                } else {
                                    picturePath = null;
                                }
                            } finally {
                                cursor.close();
                            }
                        } else {
                            picturePath = localUri.getPath();
                        }
                        if (!TextUtils.isEmpty(picturePath)) {
                            getPicture(picturePath);
                        }
                    } else {
                        // bmtemp is cleared when the gallery returns no data, so a pending message
                        // 1 uploads nothing.
                        bmtemp = null;
                    }
                } else {
                    bmtemp = null;
                }
                break;
            default:
                break;
        }
    }

    String picturePath;
    private String fileName = "";
    /**
     * The most recently decoded picture. Message 1 uploads it and onDestroy recycles it.
     */
    private Bitmap bmtemp = null;

    /**
     * Decodes the file through CommonToolUtils.getimage and appends it with its path to the shared
     * list. Message 1 is posted 1000 ms later, and it refreshes the grid and uploads whatever
     * bmtemp holds when the message is handled.
     */
    private void getPicture(String picPath) {
        bmtemp = CommonToolUtils.getimage(picPath);
        ImageItem takePhoto = new ImageItem();
        takePhoto.setBitmap(bmtemp);
        takePhoto.setImagePath(picPath);
        Bimp.tempSelectBitmap.add(takePhoto);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Receives the camera popup's choices: gallery pick, camera capture through the permission
     * check, or a full-screen view of the last bigUrl.
     */
    class MyCameraListent implements CameraListent {

        @Override
        public void photoClickListener() {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICTURE);
        }

        @Override
        public void cameraClickListener() {
            checkPremission();
        }

        @Override
        public void bigPictureClickListener() {
            if (!TextUtils.isEmpty(bigUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("user_check_big_img_key", bigUrl);
                startActivity(CheckDetailsImgActivity.class, bundle);
            }
        }
    }

    /**
     * photo() runs only when both CAMERA and WRITE_EXTERNAL_STORAGE are already granted. Otherwise
     * both permissions are requested under CAMERA_REQUEST_CODE, and both branches send the same
     * request.
     */
    private void checkPremission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            photo();//具备权限
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * The file name comes from the current time in milliseconds and is stored in fileName so
     * onActivityResult can rebuild the same path. mkdir creates only the last directory level.
     */
    public void photo() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        File dir = new File(SDPATH);
        if (!dir.exists()) {//目录是否存在
            dir.mkdir();
        }
        // Passing EXTRA_OUTPUT makes the camera write the full image to that file instead of
        // returning a thumbnail.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, fileName)));
        startActivityForResult(openCameraIntent, CAMERA_REQUEST_CODE);
    }

    @OnClick({R.id.action_right,
            R.id.action_back,
            R.id.community_complaint_are,
            R.id.community_complaint_unit_click,
            R.id.community_complaint_name_click,
            R.id.community_complaint_type_click,
            R.id.community_complaint_submit_btn
    })
    public void onClick(View mView) {
        // Every bound view id is handled here. Ids without a case fall to default and do nothing.
        switch (mView.getId()) {
            case R.id.action_back: {
                defaultFinish();
            }
            break;
            case R.id.action_right: {
                startActivity(MyComplaintRecordActivity.class);
            }
            break;
            // indexType is set to 0 before mList is built, so a tap in the popup indexes
            // buildingList. Nothing opens while queryBean or its building list is empty.
            case R.id.community_complaint_are: {
                if (null != queryBean) {
                    indexType = 0;
                    buildingList = queryBean.getBuildingList();
                    if (null != buildingList && buildingList.size() > 0) {
                        mList = new String[buildingList.size()];
                        for (int i = 0; i < buildingList.size(); i++) {
                            BuildingListBean bean = buildingList.get(i);
                            String buildingName = bean.getBuildingName();
                            mList[i] = buildingName;
                        }
                        showPopwind();
                    }
                }
            }
            break;
            // The units come from the current queryBean, which is the latest house info reply.
            // Nothing opens when the list is empty.
            case R.id.community_complaint_unit_click: {
                if (null != queryBean) {
                    indexType = 1;
                    unitList = queryBean.getUnitList();
                    if (null != unitList && unitList.size() > 0) {
                        mList = new String[unitList.size()];
                        for (int i = 0; i < unitList.size(); i++) {
                            UnitListBean unitListBean = unitList.get(i);
                            String unityName = unitListBean.getUnitName();
                            mList[i] = unityName;
                        }
                        showPopwind();
                    }
                }
            }
            break;
            case R.id.community_complaint_name_click: {
                // A room can be chosen only after both a building and a unit are chosen. Each
                // missing step shows its own toast, and an empty room list shows a third.
                if (!TextUtils.isEmpty(buildingId)) {
                    if (!TextUtils.isEmpty(unitId)) {
                        indexType = 2;
                        roomList = null != queryBean ? queryBean.getRoomList() : null;

                        if (CommonUtils.isNotEmpty(roomList)) {

                            mList = new String[roomList.size()];

                            for (int i = 0; i < roomList.size(); i++) {
                                RoomListBean roomListBean = roomList.get(i);
                                mList[i] = roomListBean.getRoomCode();
                            }
                            showPopwind();
                        } else {
                            showToast("无房间！");
                        }
                    } else {
                        showToast("请先选择单元");
                    }
                } else {
                    showToast("请先选择楼栋");
                }

            }
            break;
            case R.id.community_complaint_type_click: {
                // Asks the presenter for complaint types. showRepairType is the callback that
                // fills complainTypeList and opens the popup.
                presenter.getComplainTypeInfo(mContext, community_code, userId, authorization);
            }
            break;
            case R.id.community_complaint_submit_btn: {

                // updataInfo runs only when BtnClickUtils.isAllowClick() returns true.
                if (BtnClickUtils.isAllowClick()) {
                    updataInfo();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: non-empty text, then a chosen room, then a chosen type. The first
     * failed check shows a toast and stops the submit. Photo URLs are joined with a trailing
     * comma, so "a" and "b" become "a,b,", and bitmapUrl stays null when there are no photos.
     * authorization is read again from preferences just before sending.
     */
    private void updataInfo() {
        String info = community_complaint_info_edt.getText().toString().trim();
        if (!TextUtils.isEmpty(info)) {
            if (!(TextUtils.isEmpty(roomId) || "".equals(roomId))) {
                StringBuilder mStringBuilder;
                String bitmapUrl = null;
                if (CommonUtils.isNotEmpty(photoList)) {
                    mStringBuilder = new StringBuilder();
                    for (String photoUrl : photoList) {
                        mStringBuilder.append(photoUrl).append(",");
                    }
                    bitmapUrl = mStringBuilder.toString();
                }
                authorization = getStringShareValue("ixdavo_share_app_uuid");
                if (!TextUtils.isEmpty(replayTypeid)) {
                    if (!TextUtils.isEmpty(bitmapUrl)) {
                        presenter.setCommunityComplaintInfo(mContext, community_id, userId, buildingId, unitId, roomId,
                                replayTypeid, info, bitmapUrl, authorization);
                    } else {
                        presenter.setCommunityComplaintInfo(mContext, community_id, userId, buildingId, unitId, roomId,
                                replayTypeid, info, null, authorization);
                    }


                } else {
                    showToast("请选择报修类型");
                }
            } else {
                showToast("请选择设备");
            }

        } else {
            showToast("请填写内容");
        }
    }

    /**
     * Builds a popup over mList. The callback reads indexType when the user taps, not when the
     * popup is built, so the index goes to whichever list indexType names at that moment.
     */
    private void showPopwind() {
        DeviceRepairPoPwind deviceRepairPoPwind = new DeviceRepairPoPwind(this, mContext, mList, new DeviceRepairPoPwind.OnCheck() {
            @Override
            public void back(int index) {
                switch (indexType) {
                    case 0: {
                        BuildingListBean buildingListBean = buildingList.get(index);
                        buildingId = buildingListBean.getBuildingId();
                        String buildingName = buildingListBean.getBuildingName();
                        community_complaint_are.setText(buildingName);
                        unitId = null;
                        roomId = null;
                        community_complaint_unit_click.setText("");
                        community_complaint_name_click.setText("");
                        // Picking a building requests house info for it, and the response supplies
                        // the unit list. Unit and room choices made earlier are cleared.
                        presenter.getHouseInfo(mContext, householdId, buildingId, "", "", userId, authorization);
                    }
                    break;
                    case 1: {
                        // Choosing a unit records unitId and asks for house info filtered by both
                        // building and unit. roomId is left as it was.
                        UnitListBean unitListBean = unitList.get(index);
                        unitId = unitListBean.getUnitId();
                        String unitName = unitListBean.getUnitName();
                        community_complaint_unit_click.setText(unitName);
                        presenter.getHouseInfo(mContext, householdId, buildingId, unitId, "", userId, authorization);
                    }
                    break;
                    case 2: {
                        // Choosing a room records roomId, which updataInfo requires, and shows the
                        // room code.
                        RoomListBean roomListBean = roomList.get(index);
                        String deviceName = roomListBean.getRoomCode();
                        roomId = roomListBean.getRoomId();
                        community_complaint_name_click.setText(deviceName);
                    }

                    break;
                    case 3: {
                        // Choosing a type shows its display value and keeps its store value as
                        // replayTypeid for submit.
                        CommunityComplaintTypeBean.ComplainTypeListBean complainTypeListBean = complainTypeList.get(index);
                        String displayValue = complainTypeListBean.getDisplayValue();
                        replayTypeid = complainTypeListBean.getStoreValue();

                        community_complaint_type_tv.setText(displayValue);
                    }
                    break;
                }
            }
        });
        deviceRepairPoPwind.show(device_repair_view);
    }

    /**
     * Message 1 follows a new picture, message 2 fetches the upload parameters after the community
     * reply, and message 9 shows the no-network toast.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {//拍照
                    if (null != bbsPhotoAdpter && null != bmtemp) {
                        bbsPhotoAdpter.update();
                        // A fresh UUID is the upload key for each picture. showUploadResult
                        // appends it to qiniuDomain, so it must not change before that reply
                        // arrives.
                        imgurl = UuidUtils.getUUID();
                        // The token stays empty until showQiNiuResult receives a SUCCESS reply,
                        // and until then uploads are refused with a toast.
                        if (!TextUtils.isEmpty(token)) {
                            presenter.uploadToQiNiu(mContext, bmtemp, imgurl, token);
                        } else {
                            showToast("token失效");
                        }
                    }

                }
                break;
                case 2: {

                    String communityCode = getStringShareValue("ixdavo_share_app_community_code");

                    authorization = getStringShareValue("ixdavo_share_app_uuid");
                    // Nothing is requested when the stored community code is empty. The string
                    // "communityCode=" plus the code is passed through RC4Utils.encrypt before it
                    // is sent.
                    if (!TextUtils.isEmpty(communityCode)) {
                        if (null != presenter && null != mContext && null != authorization) {
                            presenter.getQiNiuParams(mContext, RC4Utils.encrypt("communityCode=" + communityCode), authorization);
                        }
                    }
                }
                break;
                case 9: {
                    showToast("当前无网络!");
                }
                break;
            }
        }
    };

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        if (!Bimp.tempSelectBitmap.isEmpty()) {
            Bimp.tempSelectBitmap.clear();
        }
        if (null != bmtemp && !bmtemp.isRecycled()) {
            bmtemp.recycle();
            bmtemp = null;
        }
    }

    /**
     * Rejects a whole insertion when any character in source between start and end is a surrogate
     * or has type OTHER_SYMBOL. Returning "" drops the insertion, and returning null keeps it
     * unchanged. Pasting "ab" followed by a surrogate-pair emoji drops all three characters, not
     * just the emoji.
     */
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
