/*
 * Lets the user pick a location on a map and returns it, as a coordinate string plus an address,
 * to the activity that started it. Acting as the map's location source, the activity starts a
 * one-shot high-accuracy fix. That fix places the my-location dot and fills the notice text. Each
 * time the camera then stops moving, the map centre is reverse-geocoded and lat, lon and address
 * are overwritten. The confirm view packs the latest lat, lon and address into the result intent,
 * so whatever the notice shows last is what is returned. Each lifecycle call is forwarded to the
 * MapView.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.ixdavo.yunduijiang.view.LoadingViewDialog;

public class DeviceMapDialog extends Activity implements View.OnClickListener, AMapLocationListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, LocationSource {
    /**
     * Alpha 0 makes this fully transparent, so the accuracy circle's stroke and fill disappear and
     * only the custom icon marks the position.
     */
    private static final int STROKE_COLOR = Color.argb(0, 255, 255, 255);
    private TextView mCancleTv;
    private TextView mYesTv;
    /**
     * lat and lon hold the selected point: first the location fix, then each camera centre passed
     * to getAddress.
     */
    private double lat;
    private double lon;
    private ImageView map_point;
    /**
     * Null until the first fix or the first successful geocode result, and returned as it is on
     * confirm.
     */
    private String address;
    private RelativeLayout map_notyfy_ll;
    private TextView map_notyfy_tv;
    private MapView device_map;
    private LoadingViewDialog mLoadingViewDialog;
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes to it so the map
     * draws the my-location dot.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient = null;
    private GeocodeSearch geocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_map);
        mLoadingViewDialog = new LoadingViewDialog(this);
        this.ShowDialog();
        // initView must run before init, because init calls getMap on device_map, which initView
        // assigns.
        initView(savedInstanceState);
        initAndroidSdkPermissions();
        init();
        initCode();
        this.disDialog();
    }


    private void initAndroidSdkPermissions() {
        if (!CommonToolUtils.selfPermissionGranted(this, "android.permission.ACCESS_COARSE_LOCATION")) {
            // Request code 10 identifies this request; the map setup below runs without waiting
            // for the user's answer.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 10);
        }
    }

    private void initView(Bundle savedInstanceState) {
        map_notyfy_ll = (RelativeLayout) findViewById(R.id.map_notyfy_ll);
        map_notyfy_tv = (TextView) findViewById(R.id.map_notyfy_tv);
        device_map = (MapView) findViewById(R.id.device_map);
        device_map.onCreate(savedInstanceState);
        // onClick dispatches on view id, not on these fields: the dialog_changepwd_cancle view
        // closes without a result and the dialog_changepwd_sure view returns one.
        mYesTv = (TextView) findViewById(R.id.dialog_changepwd_cancle);
        mCancleTv = (TextView) findViewById(R.id.dialog_changepwd_sure);
        map_point = (ImageView) findViewById(R.id.map_point);
        mYesTv.setOnClickListener(this);
        mCancleTv.setOnClickListener(this);
    }

    private void init() {
        // The null check means the map is configured only once, however often init is called.
        if (aMap == null) {
            aMap = device_map.getMap();
            aMap.setOnCameraChangeListener(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            // Registering this activity as location source and then enabling my-location makes the
            // map call activate, which builds and starts the location client.
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
            aMap.getUiSettings().setZoomControlsEnabled(false);//关掉放大缩小键
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.strokeColor(STROKE_COLOR);
            myLocationStyle.strokeWidth(5);
            myLocationStyle.radiusFillColor(STROKE_COLOR);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
            aMap.setMyLocationStyle(myLocationStyle);
        }
    }

    private void initMap() {
        mLocationOption = new AMapLocationClientOption();
        mlocationClient = new AMapLocationClient(this);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    private void initCode() {
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // mLocationOption is non-null only after activate or initMap has built the client, so
        // fixes are ignored before that; a non-zero error code is dropped without feedback.
        if (mLocationOption != null) {
            if (amapLocation.getErrorCode() == 0) {
                lat = amapLocation.getLatitude();
                lon = amapLocation.getLongitude();
                map_notyfy_ll.setVisibility(View.VISIBLE);
                // The parts are joined with no separator; for example, parts A, B, C, D and 5 give
                // "ABCD5", which is shown as "ABCD5(lat,lon)".
                address = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum();
                map_notyfy_tv.setText(address + "(" + lat + "," + lon + ")");
                mListener.onLocationChanged(amapLocation);
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Each time the camera settles, its centre becomes the chosen point, so dragging the map
        // overrides the device fix.
        pointAnimation();
        getAddress(cameraPosition.target);
    }

    //中心点标记的跳动动画
    private void pointAnimation() {
        // Shifts the marker from its place to 100 pixels higher over 500 ms.
        TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -100);
        trans.setDuration(500);
        trans.setRepeatMode(Animation.REVERSE);
        if (map_point != null) {
            map_point.startAnimation(trans);
        }
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLng latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(latLonPoint), 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // lat and lon change at once, before the asynchronous answer, so confirming mid-request
        // returns the new centre with the previous address.
        lat = query.getPoint().getLatitude();
        lon = query.getPoint().getLongitude();
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 经纬度转换成 LatLonPoint类型
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On success the formatted address, or the placeholder when none is given, replaces
        // address. The notice then shows it with the centre set in getAddress. On any failure,
        // address and the notice keep their old values and only a toast appears.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                address = result.getRegeocodeAddress().getFormatAddress();
            } else {
                address = "请选择";
            }
            map_notyfy_tv.setText(address + "(" + lat + "," + lon + ")");

        } else if (rCode == 27) {
            Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
        } else if (rCode == 32) {
            Toast.makeText(this, "key错误", Toast.LENGTH_SHORT).show();
        } else {
            // Any other failure shows the raw code; for example, a code of 1 toasts "1".
            Toast.makeText(this, String.valueOf(rCode), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_changepwd_cancle:
                finish();
                break;
            case R.id.dialog_changepwd_sure:
                Intent intent = new Intent(DeviceMapDialog.this, CommunityActivity.class);
                // The coordinates travel as one string "lat,lon"; for example, lat 30.5 and lon
                // 114.25 give "30.5,114.25", which the caller must split.
                intent.putExtra("lat", lat + "," + lon);
                intent.putExtra("address", address);
                // The caller receives result code 0 with this intent; setResult only carries the
                // CommunityActivity class named in it and does not start that activity.
                setResult(0, intent);
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        device_map.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        device_map.onPause();
        // The client is stopped but kept, so a later activate finds it non-null and does not build
        // a new one.
        mlocationClient.stopLocation();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView's own state is saved here and read back when initView passes
        // savedInstanceState to device_map.onCreate.
        device_map.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        device_map.onDestroy();
        mlocationClient.onDestroy();
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // A client is built only when none exists, so repeated calls reuse it; the mLocationOption
        // assigned here also lets onLocationChanged accept fixes.
        if (mlocationClient == null) {
            mLocationOption = new AMapLocationClientOption();
            mlocationClient = new AMapLocationClient(this);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //只定位一次
            mLocationOption.setOnceLocation(true);
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // The old client has been destroyed, so nulling it makes the next activate build a fresh
        // one.
        mlocationClient = null;
    }

    public void ShowDialog() {
        if (mLoadingViewDialog != null) {
            mLoadingViewDialog.show();
        }
    }

    public void disDialog() {
        // Dismisses only a dialog that is showing, so extra calls do nothing.
        if (mLoadingViewDialog != null && mLoadingViewDialog.isShowing()) {
            mLoadingViewDialog.dismiss();
        }
    }
}
