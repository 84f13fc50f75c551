/*
 * Runs a repair-report form. The user picks a building, unit and room from house data the
 * presenter returns, picks a repair type, can scan a device code, attaches photos and a visiting
 * time window, then submits through DeviceRepairPresenter. Presenter callbacks
 * (showCommunityResult, showRepairType, showDeviceInfoResult, showQiNiuResult, showUploadResult,
 * showResult) fill the activity's fields. One DeviceRepairPoPwind list picker serves every
 * selection, and indexType tells its callback which list mList was built from. Each photo goes
 * into the static Bimp.tempSelectBitmap list, is uploaded a second later if a token has arrived,
 * and its URL is appended to photoList, which submission joins with commas.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.DeviceRepairPhotoAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.BuildingListBean;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.bean.CommunityBean;
import com.ixdavo.yunduijiang.bean.DeviceInfo;
import com.ixdavo.yunduijiang.bean.DeviceRepairBean;
import com.ixdavo.yunduijiang.bean.DeviceRepairListBean;
import com.ixdavo.yunduijiang.bean.ImageItem;
import com.ixdavo.yunduijiang.bean.ReplayTypeBean;
import com.ixdavo.yunduijiang.bean.RoomListBean;
import com.ixdavo.yunduijiang.bean.UnitListBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.DeviceRepairPresenter;
import com.ixdavo.yunduijiang.utils.Bimp;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.UuidUtils;
import com.ixdavo.yunduijiang.utils.push.PhoneBrandUtil;
import com.ixdavo.yunduijiang.utils.qiniu.RC4Utils;
import com.ixdavo.yunduijiang.view.CameraListent;
import com.ixdavo.yunduijiang.view.CameraPoPwind;
import com.ixdavo.yunduijiang.view.DeviceRepairPoPwind;
import com.ixdavo.yunduijiang.views.DeviceRepairView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DeviceRepairActivity extends BaseActivity<DeviceRepairPresenter, DeviceRepairView> implements DeviceRepairView {

    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_right)
    TextView action_right;
    @BindView(R.id.device_repair_name_tv)
    TextView device_repair_name_tv;
    @BindView(R.id.device_repair_join_llay)
    LinearLayout device_repair_join_llay;
    @BindView(R.id.device_repair_are)
    TextView device_repair_are;
    @BindView(R.id.device_repair_adress_edt)
    EditText device_repair_adress_edt;
    @BindView(R.id.device_repair_unit_click)
    TextView device_repair_unit_click;
    @BindView(R.id.device_repair_name_click)
    TextView device_repair_name_click;
    @BindView(R.id.repair_photot_gv)
    GridView repair_photot_gv;
    @BindView(R.id.device_repair_type_tv)
    TextView device_repair_type_tv;
    @BindView(R.id.device_repair_code_click)
    RelativeLayout device_repair_code_click;
    @BindView(R.id.device_repair_show_num_tv)
    TextView device_repair_show_num_tv;
    @BindView(R.id.device_repair_info_edt)
    EditText device_repair_info_edt;
    @BindView(R.id.device_repair_view)
    View device_repair_view;
    @BindView(R.id.device_repair_see_door_left_btn)
    Button device_repair_see_door_left_btn;
    @BindView(R.id.device_repair_see_door_right_btn)
    Button device_repair_see_door_right_btn;

    /**
     * Each list holds what was last offered in the picker, so showPopwind's callback can turn a
     * chosen index back into a bean. indexType decides which list is read.
     */
    private List<BuildingListBean> buildingList;
    private List<UnitListBean> unitList;
    private List<RoomListBean> roomList;
    private List<DeviceRepairBean> deviceList;
    private List<ReplayTypeBean> replayTypeBeans;
    /**
     * Last CommunityBean stored by showCommunityResult. The building and unit pickers read their
     * lists from it and do nothing while it is null.
     */
    private CommunityBean queryBean;
    private DeviceRepairPhotoAdpter bbsPhotoAdpter;

    private String community_id;
    private String community_code;
    private String householdId;
    private String buildingId;
    private String unitId;
    private String roomId;
    /**
     * Labels for the next picker, rebuilt just before each showPopwind call so that label i
     * matches element i of the list indexType points at.
     */
    private String[] mList = null;
    private String appuserid;
    /**
     * Re-read from storage before several requests (scan result, submit, token fetch), so a
     * changed stored value is picked up without reopening the screen.
     */
    private String authorization = "";
    private String userId;
    private String deviceNum;
    /**
     * Picker mode read by showPopwind's callback: 0 building, 1 unit, 2 room, 3 repair type. Any
     * other value makes a choice do nothing.
     */
    private int indexType = 0;
    /**
     * URLs of successfully uploaded photos, in upload order. Positions are meant to line up with
     * the photo grid, which is why delPhoto removes by the same position.
     */
    private List<String> photoList = new ArrayList<>();
    private String bigUrl;
    private String token;
    /**
     * Request code of the camera intent started in photo(). onActivityResult's TAKE_PICTURE branch
     * picks up the captured file.
     */
    private final static int TAKE_PICTURE = 1;
    private static final int REQUEST_PICTURE = 5;
    private String qiniuDomain;
    private CameraPoPwind cameraPoPwind;
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Directory the camera is told to write into. photo() creates it if it does not exist.
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/sip/";
    /**
     * Request code for the scanner activity. Being final with a constant initializer makes it a
     * compile-time constant, so it can be a case label in onActivityResult.
     */
    private final int resultcode = 2;
    /**
     * onActivityResult stores each incoming request code here.
     */
    private int switchCode = -1;
    /**
     * Store value of the chosen repair type. updataInfo refuses to submit while it is empty.
     */
    private String replayTypeid;
    /**
     * UUID key of the upload in flight, set in handler message 1. showUploadResult builds the
     * photo URL from it, so it must still hold the same key when that result arrives.
     */
    private String imgurl;
    String picturePath;
    /**
     * Timestamped name set in photo(). onActivityResult reads it back to find the captured file
     * under SDPATH.
     */
    private String fileName = "";
    /**
     * Most recently decoded photo. Handler message 1 uploads whatever this holds when it fires.
     * onDestroy recycles it.
     */
    private Bitmap bmtemp = null;
    private TimePickerView pvTime;
    /**
     * False when the start-time button opened the picker, true for the end-time button.
     * onTimeSelect uses it to decide which button receives the chosen time.
     */
    private boolean checkData;
    private File file = null;
    /**
     * Set only by showDeviceInfoResult after a scan. updataInfo requires it while the device code
     * row is visible.
     */
    private String deviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_repair;
    }

    @Override
    protected void initParams() {
        // userId and appuserid are read from the same stored key, so both hold the same id.
        String community_name = getStringShareValue("ixdavo_share_app_user_community_name");
        community_id = getStringShareValue("ixdavo_share_app_user_community");
        community_code = getStringShareValue("ixdavo_share_app_community_code");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        userId = getStringShareValue("ixdavo_share_app_user_id");
        appuserid = getStringShareValue("ixdavo_share_app_user_id");
        householdId = getStringShareValue("ixdavo_share_app_house_id");
        device_repair_name_tv.setText(community_name);
        // The first house query passes empty building, unit and room filters. Narrower queries are
        // sent from showPopwind as the user picks a building and then a unit.
        presenter.getHouseInfo(mContext, householdId, "", "", "", userId, authorization);//查询房子信息
        // Message 2 fires after 1000 ms and fetches the upload token and domain. Photo uploads in
        // message 1 need that token.
        mHandler.sendEmptyMessageDelayed(2, 1000);
    }


    @Override
    protected void initView() {
        // Rejects emoji input at typing time. The 200-character limit below only warns and does
        // not cut the text.
        device_repair_info_edt.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        action_title.setText("设备报修");
        action_back.setVisibility(View.VISIBLE);
        action_right.setVisibility(View.VISIBLE);
        action_right.setText("历史上报");
        repair_photot_gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter is built over the static Bimp.tempSelectBitmap list. Photos added in
        // getPicture show up after update(), and onDestroy empties the list so the next screen
        // starts empty.
        bbsPhotoAdpter = new DeviceRepairPhotoAdpter(mContext, Bimp.tempSelectBitmap);
        bbsPhotoAdpter.update();
        repair_photot_gv.setAdapter(bbsPhotoAdpter);
        //监听拍照或者放大显示图片
        if (bbsPhotoAdpter != null) {
            bbsPhotoAdpter.setChangeListent(new DeviceRepairPhotoAdpter.changeActivity() {
                @Override
                public void change(boolean isChange, int postion) {
                    // isChange true means an existing photo was tapped. Its uploaded URL is opened
                    // only if the position lies inside photoList, because photoList holds only
                    // uploads that have already succeeded.
                    if (isChange) {
                        if (photoList != null && photoList.size() > 0) {
                            if (postion < photoList.size()) {
                                bigUrl = photoList.get(postion);
                                bigPic(bigUrl);
                            }
                        }
                    } else {//拍照
                        // Only the cell just past the last photo counts as the add button, e.g.
                        // with two photos only position 2 opens the camera or album chooser. A
                        // network check comes first because each photo is uploaded right away.
                        if (postion == Bimp.tempSelectBitmap.size()) {
                            if (CommonUtils.isConnected(mContext)) {
                                int brandType = PhoneBrandUtil.getInstance().getBrandTypeVision();
                                // The last flag passed to CameraPoPwind is false only when
                                // PhoneBrandUtil reports brand type 3.
                                cameraPoPwind = new CameraPoPwind(DeviceRepairActivity.this, mContext, new MyCameraListent(), true, brandType != 3);
                                cameraPoPwind.show(device_repair_view);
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
                public void delPhoto(int postion) {
                    if (photoList != null && photoList != null) {//判断个数
                        if (photoList.size() > postion) {
                            photoList.remove(postion);
                        }
                    }
                }
            });
        }
        device_repair_info_edt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The latest text is kept here so afterTextChanged can check its length. Typing
                // past 200 characters shows the toast on every further change but keeps the text.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 200) {
                    showToast("限制输入字数200个");
                }
            }
        });
        // Must run during view setup so pvTime exists before either time button can be tapped.
        initTimePicker();
    }


    /**
     * emoji 表情过滤
     */
    private class EmojiExcludeFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" discards the whole inserted text and returning null accepts it
            // unchanged. One surrogate or other-symbol character rejects the entire insertion;
            // pasting "ok😀" (four chars, the last two a surrogate pair) inserts nothing.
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


    private boolean isEmojiCharacter(char codePoint) {
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA)
                && (codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }


    private void bigPic(String bigImgUrl) {
        // Uses the same bundle key as bigPictureClickListener, so both open
        // CheckDetailsImgActivity the same way.
        Bundle bundle = new Bundle();
        bundle.putString("user_check_big_img_key", bigImgUrl);
        startActivity(CheckDetailsImgActivity.class, bundle);
    }

    private void checkPremission() {
        // photo() runs only when both camera and external-storage write are already granted.
        // Otherwise both are requested together under CAMERA_REQUEST_CODE, and the rationale
        // branch makes the same request as the last branch.
        if (ContextCompat.checkSelfPermission(DeviceRepairActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(DeviceRepairActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            photo();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(DeviceRepairActivity.this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(DeviceRepairActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    CAMERA_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(DeviceRepairActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    CAMERA_REQUEST_CODE);
        }
    }

    public void photo() {

        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is the current millisecond time plus ".jpg", which makes each capture a new
        // file in SDPATH.
        fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        File dir = new File(SDPATH);
        if (!dir.exists()) {
            // mkdir creates only the last path level, so SDPATH's parent must already exist.
            dir.mkdir();
        }

        file = new File(dir, fileName);
        // EXTRA_OUTPUT makes the camera write the full image to this file and not return a
        // thumbnail. onActivityResult rebuilds the same path from SDPATH and fileName.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(file));
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switchCode = requestCode;
        // Three request codes come back here: TAKE_PICTURE from the camera, resultcode from the
        // scanner and REQUEST_PICTURE from the album picker.
        switch (requestCode) {
            case TAKE_PICTURE://拍照

                // -1 is Activity.RESULT_OK. A capture is kept only while fewer than three photos
                // are selected, so a fourth photo taken this way is dropped.
                if (Bimp.tempSelectBitmap.size() < 3 && resultCode == -1) {
                    picturePath = SDPATH + fileName;
                    getPicture(SDPATH + fileName);
                }
                break;
            case resultcode://返回设备信息
                if (data != null) {
                    // The scanner returns the device number under "uid". Only a non-empty number
                    // triggers a device info request.
                    deviceNum = data.getStringExtra("uid");
                    if (!TextUtils.isEmpty(deviceNum)) {
                        authorization = getStringShareValue("ixdavo_share_app_uuid");
                        presenter.getDeviceCodeInfo(mContext, deviceNum, "", appuserid, authorization);
                    }
                }

                break;
            case REQUEST_PICTURE://相册
                if (data != null) {
                    Uri localUri = data.getData();
                    if (localUri != null) {
                        // A content URI has an authority and is turned into a file path by
                        // querying its DATA column. A file URI has none, so its path is used
                        // directly.
                        if (!TextUtils.isEmpty(localUri.getAuthority())) {
                            //content 形式的 Uri
                            Cursor cursor = getContentResolver().query(localUri,
                                    new String[]{MediaStore.Images.ImageColumns.DATA},
                                    null, null, null);
                            if (null == cursor) {
                                showToast("图片没找到");
                                return;
                            }
                            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            // moveToFirst is false for an empty cursor and the index is negative
                            // when the column is missing. Either way the cursor is closed before
                            // the early return.
                            if (!cursor.moveToFirst() || columnIndex < 0) {
                                cursor.close();
                                showToast("图片没找到");
                                return;
                            }
                            picturePath = cursor.getString(columnIndex);
                            cursor.close();
                        } else {
                            //file:///开头的uri
                            picturePath = localUri.getPath();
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


    private void getPicture(String picPath) {
        // The decoded bitmap is kept in bmtemp as well as in the ImageItem, because handler
        // message 1 uploads bmtemp and not the list entry.
        bmtemp = CommonToolUtils.getimage(picPath);
        ImageItem takePhoto = new ImageItem();
        takePhoto.setBitmap(bmtemp);
        takePhoto.setImagePath(picPath);
        Bimp.tempSelectBitmap.add(takePhoto);
        // The grid refresh and the upload wait 1000 ms in message 1, not here. A second photo
        // added within that second replaces bmtemp before the first message runs.
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @OnClick({R.id.action_back, R.id.action_right,
            R.id.device_repair_type_tv,
            R.id.device_repair_are,
            R.id.device_repair_unit_click,
            R.id.device_repair_code_iv,
            R.id.device_repair_name_click,
            R.id.device_repair_see_door_left_btn,
            R.id.device_repair_see_door_right_btn,
            R.id.repair_submit_btn})
    public void onClick(View v) {
        // One handler for every clickable view. The picker-based cases set indexType and mList
        // before calling showPopwind.
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.action_right:
                startActivity(HistoryReportActivity.class);
                break;
            case R.id.device_repair_type_tv://选择报修类型
                // The repair types are fetched fresh on each tap. showRepairType opens the picker
                // once a non-empty list has been stored.
                presenter.getRepairTypeInfo(mContext, community_code, appuserid, authorization, true);
                break;
            case R.id.device_repair_are://选择楼栋
                if (queryBean != null) {
                    // indexType is set before the list is built so the picker callback reads
                    // buildingList. Nothing opens if queryBean or its building list is null or
                    // empty.
                    indexType = 0;
                    buildingList = queryBean.getBuildingList();
                    if (buildingList != null && buildingList.size() > 0) {
                        BuildingListBean bean;
                        mList = new String[buildingList.size()];
                        for (int i = 0; i < buildingList.size(); i++) {
                            bean = buildingList.get(i);
                            String buildingName = bean.getBuildingName();
                            mList[i] = buildingName;
                        }
                        showPopwind();
                    }
                }
                break;
            case R.id.device_repair_unit_click://选择单元
                if (queryBean != null) {
                    indexType = 1;
                    unitList = queryBean.getUnitList();
                    if (unitList != null && unitList.size() > 0) {
                        mList = new String[unitList.size()];
                        UnitListBean unitListBean;
                        for (int i = 0; i < unitList.size(); i++) {
                            unitListBean = unitList.get(i);
                            String unityName = unitListBean.getUnitName();
                            mList[i] = unityName;
                        }
                        showPopwind();
                    }
                }
                break;
            case R.id.device_repair_name_click://选择房间
                // A room can be picked only after a building and then a unit, checked in that
                // order, so the toast names the first missing step.
                if (!TextUtils.isEmpty(buildingId)) {
                    if (!TextUtils.isEmpty(unitId)) {
                        indexType = 2;
                        roomList = null != queryBean ? queryBean.getRoomList() : null;
                        // The room list is built when CommonUtils.isNotEmpty returns true; otherwise
                        // the no-rooms toast is shown.
                        if (CommonUtils.isNotEmpty(roomList)) {
                            mList = new String[roomList.size()];
                            RoomListBean roomListBean;
                            for (int i = 0; i < roomList.size(); i++) {
                                roomListBean = roomList.get(i);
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

                break;
            case R.id.device_repair_code_iv://扫码
                Bundle bundle = new Bundle();
                // The scanner is started with request code resultcode, so its "uid" reply lands in
                // the resultcode branch of onActivityResult.
                bundle.putBoolean("is_jump_activity_key", false);
                startActivityWithCode(ScanningDeviceActivity.class, bundle, resultcode);
                break;
            case R.id.device_repair_see_door_left_btn://开始时间
                // Marks which button opened the shared picker. onTimeSelect checks this flag to
                // fill the start or end button.
                checkData = false;
                pvTime.show(v);
                break;
            case R.id.device_repair_see_door_right_btn://结束时间
                checkData = true;
                pvTime.show(v);
                break;
            case R.id.repair_submit_btn://上传信息
                updataInfo();
                break;
        }
    }

    /**
     * 初始化时间选择器
     */
    @SuppressLint("WrongConstant")
    private void initTimePicker() {
        // The picker allows from now to the same hour and minute two days later. Adding 2 to
        // DAY_OF_MONTH rolls into the next month through Calendar's lenient set, e.g. day 30 of a
        // 30-day month becomes day 2 of the next.
        Calendar c = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        Calendar endDate = Calendar.getInstance();
        endDate.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) + 2, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect");
                String time = getTime(date);
                // For the end time, an empty start accepts any choice. Otherwise the choice is
                // kept only when CommonToolUtils.isDate2Bigger(start, chosen) is true, else a
                // toast asks for a later time.
                if (checkData) {
                    String trim = device_repair_see_door_left_btn.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        device_repair_see_door_right_btn.setText(time);
                    } else {
                        boolean passTime = CommonToolUtils.isDate2Bigger(trim, time);
                        if (passTime) {
                            device_repair_see_door_right_btn.setText(time);
                        } else {
                            showToast("请选择大于开始的时间！");
                        }
                    }
                } else {
                    String trim = device_repair_see_door_right_btn.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        device_repair_see_door_left_btn.setText(time);
                    } else {
                        // The start branch mirrors the end branch with the arguments swapped,
                        // isDate2Bigger(chosen, end), so either button can be set first.
                        boolean passTime = CommonToolUtils.isDate2Bigger(time, trim);
                        if (passTime) {
                            device_repair_see_door_left_btn.setText(time);
                        } else {
                            showToast("请选择小于结束的时间！");
                        }
                    }
                }
            }
        })
                .setDate(c)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .build();
        // In dialog mode the picker's container is stretched to full width at the bottom, and the
        // window gets a bottom gravity and a slide animation.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Minute precision with no seconds. The same string is compared by isDate2Bigger and sent
        // as startTime or endTime in the report.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private void updataInfo() {
        // Checks run in this order and stop at the first failure: content, then device (only while
        // the code row is visible), then repair type, then the time pair.
        String info = device_repair_info_edt.getText().toString().trim();//报修内容
        if (!TextUtils.isEmpty(info)) {
            // The device code row is made visible only for the device-fault repair type in
            // showPopwind, so only that type requires a scanned device.
            if (device_repair_code_click.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(deviceId) || "".equals(deviceId))) {
                showToast("请选择设备");
                return;
            }
            String bitmapUrl = null;
            // The URLs are joined when CommonUtils.isNotEmpty returns true. Each URL is followed by a
            // comma, so ["a","b"] becomes "a,b,". If the join is skipped, null is sent.
            if (CommonUtils.isNotEmpty(photoList)) {
                StringBuilder mStringBuilder = new StringBuilder();
                for (String photoUrl : photoList) {
                    mStringBuilder.append(photoUrl).append(",");
                }
                bitmapUrl = mStringBuilder.toString();
            }
            // Re-read just before submitting so the report carries the currently stored value.
            authorization = getStringShareValue("ixdavo_share_app_uuid");
            // replayTypeid stays null until a type is chosen in the picker.
            if (!TextUtils.isEmpty(replayTypeid)) {
                String replayAdress = device_repair_adress_edt.getText().toString().trim();
                String startTime = device_repair_see_door_left_btn.getText().toString().trim();
                String endTime = device_repair_see_door_right_btn.getText().toString().trim();
                // Start and end must both be filled or both empty. A start without an end, or an
                // end without a start, stops with a toast.
                if (!TextUtils.isEmpty(startTime)) {
                    if (TextUtils.isEmpty(endTime)) {
                        showToast("请选择结束时间！");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(endTime)) {
                    if (TextUtils.isEmpty(startTime)) {
                        showToast("请选择开始时间！");
                        return;
                    }
                }
                // buildingId, unitId and roomId are sent as they stand and stay null when the user
                // never picked them.
                presenter.setReportRepairMsgInfo(mContext, community_id, appuserid, deviceId, info, bitmapUrl, startTime, endTime, replayAdress, replayTypeid, buildingId, unitId, roomId, authorization);
            } else {
                showToast("请选择报修类型");
            }

        } else {
            showToast("请填写内容");
        }
    }

    private void showPopwind() {
        // One picker serves every list. indexType is read when the user makes a choice, not when
        // the popup opens, and the index is looked up in the list matching that mode.
        DeviceRepairPoPwind deviceRepairPoPwind = new DeviceRepairPoPwind(this, mContext, mList,
                new DeviceRepairPoPwind.OnCheck() {
                    @Override
                    public void back(int index) {
                        switch (indexType) {
                            case 0://楼栋
                                BuildingListBean buildingListBean = buildingList.get(index);
                                buildingId = buildingListBean.getBuildingId();
                                // Re-queries house info for this building so that queryBean's unit
                                // list belongs to it. unitId and roomId are cleared.
                                unitId = null;
                                roomId = null;
                                device_repair_unit_click.setText("");
                                device_repair_name_click.setText("");
                                presenter.getHouseInfo(mContext, householdId, buildingId, "", "", userId, authorization);//查询房子信息
                                String buildingName = buildingListBean.getBuildingName();
                                device_repair_are.setText(buildingName);
                                break;
                            case 1://单元
                                UnitListBean unitListBean = unitList.get(index);
                                unitId = unitListBean.getUnitId();
                                // Queries house info with both the building and unit ids. The room
                                // picker then reads its list from queryBean.
                                presenter.getHouseInfo(mContext, householdId, buildingId, unitId, "", userId, authorization);//查询房子信息
                                String unitName = unitListBean.getUnitName();
                                device_repair_unit_click.setText(unitName);
                                break;
                            case 2://房间
                                // Choosing a room only records its id and label. No further query
                                // is sent.
                                RoomListBean roomListBean = roomList.get(index);
                                String deviceName = roomListBean.getRoomCode();
                                roomId = roomListBean.getRoomId();
                                device_repair_name_click.setText(deviceName);
                                break;
                            // The chosen type controls the extra rows: the device code row appears
                            // only for 设备报障, the room block device_repair_join_llay only for 室内维修,
                            // and any other type hides both.
                            case 3://报修类型
                                ReplayTypeBean replayTypeBean = replayTypeBeans.get(index);
                                String displayValue = replayTypeBean.getDisplayValue();
                                if ("设备报障".equalsIgnoreCase(displayValue)) {
                                    device_repair_code_click.setVisibility(View.VISIBLE);
                                } else {
                                    device_repair_code_click.setVisibility(View.GONE);
                                }
                                if ("室内维修".equalsIgnoreCase(displayValue)) {
                                    device_repair_join_llay.setVisibility(View.VISIBLE);
                                } else {
                                    device_repair_join_llay.setVisibility(View.GONE);
                                }
                                // The store value, not the display text, is what
                                // setReportRepairMsgInfo receives as the repair type.
                                replayTypeid = replayTypeBean.getStoreValue();
                                device_repair_type_tv.setText(displayValue);
                                break;
                            default:
                                break;
                        }
                    }
                });
        deviceRepairPoPwind.show(device_repair_view);
    }

    /**
     * 报修上报结果
     */
    @Override
    public void showResult(Map<String, Object> result) {
        // Finishes the screen only when the tag is SUCCESS and the bean reports success. A failed
        // bean shows its message when there is one. Other tags are ignored.
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    CommonBean commonBean = (CommonBean) result.get("ixdavo_result_data");
                    if (commonBean != null) {
                        boolean success = commonBean.getIsSuccess();
                        if (success) {
                            showToast("发送成功");
                            defaultFinish();
                        } else {
                            String msg = commonBean.getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                showToast(msg);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 小区数据
     */
    @Override
    public void showCommunityResult(Map<String, Object> result) {
        // queryBean is overwritten for any non-empty tag, including NET_ERR, so the pickers see
        // whatever data came with an error. NET_ERR also posts message 9 for the no-network toast.
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                queryBean = (CommunityBean) result.get("ixdavo_result_data");
                if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                    mHandler.sendEmptyMessage(9);
                }
            }
        }
    }


    /**
     * 设备列表
     */
    @Override
    public void showDeviceList(Map<String, Object> result) {
        // Turns device names into picker labels and opens the picker. An empty list shows the
        // server message, a failed bean shows a fixed toast, and NET_ERR posts message 9.
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    DeviceRepairListBean deviceRepairBean = (DeviceRepairListBean) result.get("ixdavo_result_data");
                    if (deviceRepairBean.getIsSuccess()) {
                        deviceList = deviceRepairBean.getDeviceList();
                        if (deviceList != null && deviceList.size() > 0) {
                            mList = new String[deviceList.size()];
                            DeviceRepairBean deviceRepairBean1;
                            for (int i = 0; i < deviceList.size(); i++) {
                                deviceRepairBean1 = deviceList.get(i);
                                mList[i] = deviceRepairBean1.getDeviceName();
                            }
                            showPopwind();
                        } else {
                            String msg = deviceRepairBean.getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                showToast(msg);
                            }
                        }
                    } else {
                        showToast("暂无设备");
                    }
                } else {
                    if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                        mHandler.sendEmptyMessage(9);
                    }
                }
            }
        }
    }

    /**
     * 七牛上传图片返回结果
     */
    @Override
    public void showUploadResult(Map<String, Object> result) {
        // The progress dialog is dismissed first so it closes on success and failure alike.
        disDialog();
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    // The URL is the returned domain followed by the key from message 1, e.g.
                    // domain "d/" and key "k" give "d/k".
                    photoList.add(qiniuDomain + imgurl);
                } else {
                    showToast("图片上传失败");
                    // On failure the last selected photo is removed, since it is the one just
                    // uploaded, and the grid refreshes so it no longer shows a photo with no URL.
                    if (!Bimp.tempSelectBitmap.isEmpty()) {
                        Bimp.tempSelectBitmap.remove(Bimp.tempSelectBitmap.size() - 1);
                        bbsPhotoAdpter.update();
                    }
                }
            }
        }
    }

    /**
     * 设备信息
     */
    @Override
    public void showDeviceInfoResult(Map<String, Object> result) {
        // This result is checked against RESULT_SUCCESS, unlike the other callbacks, which compare
        // with SUCCESS.
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            String msg = (String) result.get("ixdavo_result_data_str");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.RESULT_SUCCESS)) {
                    DeviceInfo deviceInfo = (DeviceInfo) result.get("ixdavo_result_data");
                    if (deviceInfo != null) {
                        String communityName = deviceInfo.getCommunityName();
                        String buildingName = deviceInfo.getBuildingName();
                        String unitCode = deviceInfo.getUnitName();
                        String deviceName = deviceInfo.getDeviceName();
                        // community_id is replaced by the scanned device's community, so a later
                        // submit reports under that community. deviceId here satisfies
                        // updataInfo's device check.
                        community_id = deviceInfo.getCommunityId();
                        deviceId = deviceInfo.getDeviceId();
                        device_repair_name_tv.setText(communityName);
                        device_repair_are.setText(buildingName);
                        device_repair_unit_click.setText(unitCode);
                        device_repair_name_click.setText(deviceName);
                        device_repair_show_num_tv.setText(deviceNum);
                    } else {
                        showToast("暂无小区信息");
                    }


                } else {
                    if (!TextUtils.isEmpty(tag)) {
                        // Any non-success tag shows the server's message string from
                        // ixdavo_result_data_str.
                        showToast(msg);
                    }
                }
            }
        }

    }

    /**
     * 七牛token
     */
    @Override
    public void showQiNiuResult(Map<String, Object> result) {
        // Domain and token are stored only on SUCCESS. Until then handler message 1 shows
        // "token失效" and skips the upload.
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    qiniuDomain = (String) result.get("qiniu_domain");
                    token = (String) result.get("qiniu_token");
                }
            }
        }
    }

    /**
     * 报修类型
     */
    @Override
    public void showRepairType(Map<String, Object> result) {
        // Stores the type list from the result and, if it is non-empty, sets mode 3 and opens the
        // picker with each type's display value.
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    replayTypeBeans = (List<ReplayTypeBean>) result.get("ixdavo_result_data");
                    // The type list is shown when CommonUtils.isNotEmpty returns true. indexType 3
                    // routes the chosen index to replayTypeBeans.
                    if (CommonUtils.isNotEmpty(replayTypeBeans)) {
                        indexType = 3;
                        ReplayTypeBean replayTypeBean;
                        mList = new String[replayTypeBeans.size()];
                        for (int i = 0; i < replayTypeBeans.size(); i++) {
                            replayTypeBean = replayTypeBeans.get(i);
                            String unityName = replayTypeBean.getDisplayValue();
                            mList[i] = unityName;
                        }
                        showPopwind();
                    }
                }
            }
        }
    }

    @Override
    public Loader<DeviceRepairPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<DeviceRepairPresenter>(this, new PresenterFactory<DeviceRepairPresenter>() {
            @Override
            public DeviceRepairPresenter crate() {
                return new DeviceRepairPresenter(new IUserAllMode());
            }
        });
    }


    /**
     * A no-argument Handler binds to the looper of the thread that creates it. Here that is the
     * thread building the activity, so the UI updates in handleMessage run on it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Runs after getPicture's delay: refreshes the grid, then uploads bmtemp under
                    // a fresh key if a token is held.
                    if (bbsPhotoAdpter != null && bmtemp != null) {
                        bbsPhotoAdpter.update();
                        //上传图片到网络
                        imgurl = UuidUtils.getUUID();
                        if (!TextUtils.isEmpty(token)) {
                            presenter.uploadToQiNiu(mContext, bmtemp, imgurl, token);
                        } else {
                            showToast("token失效");
                        }

                    }
                    break;
                case 2:
                    String communityCode = getStringShareValue("ixdavo_share_app_community_code");
                    authorization = getStringShareValue("ixdavo_share_app_uuid");
                    // The token request goes out only when a community code is stored and the
                    // presenter and context exist. The "communityCode=" string is passed through
                    // RC4Utils.encrypt before sending.
                    if (!TextUtils.isEmpty(communityCode) && presenter != null && mContext != null && authorization != null) {
                        presenter.getQiNiuParams(mContext, RC4Utils.encrypt("communityCode=" + communityCode), authorization);  //7牛token
                    }
                    break;

                case 9:
                    showToast("当前无网络!");
                    break;
            }
        }
    };

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Removes pending messages 1 and 2 so no refresh, upload or token request runs after the
        // screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (!Bimp.tempSelectBitmap.isEmpty()) {
            // Bimp.tempSelectBitmap is static and outlives this activity, so it is emptied here to
            // keep old photos out of the next report.
            Bimp.tempSelectBitmap.clear();
        }
        if (bmtemp != null && !bmtemp.isRecycled()) {
            bmtemp.recycle();
            bmtemp = null;
        }

    }


    /**
     * Receives the chooser popup's choices. Album and camera results come back through
     * onActivityResult under REQUEST_PICTURE and TAKE_PICTURE.
     */
    class MyCameraListent implements CameraListent {//打开相册或者开始拍照

        @Override
        public void photoClickListener() {//打开相册

            // Opens the system picker over external images. Its result goes to the REQUEST_PICTURE
            // branch, which turns the returned URI into a file path.
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICTURE);
        }

        @Override
        public void cameraClickListener() {
            // The camera goes through the permission check first. photo() starts only when both
            // permissions are already granted.
            checkPremission();
        }

        @Override
        public void bigPictureClickListener() {
            // bigUrl holds the URL of the photo last tapped in the grid. Nothing opens if no photo
            // has been tapped yet.
            if (!TextUtils.isEmpty(bigUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("user_check_big_img_key", bigUrl);
                startActivity(CheckDetailsImgActivity.class, bundle);
            }
        }
    }


}
