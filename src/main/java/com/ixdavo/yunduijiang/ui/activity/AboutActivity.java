/*
 * Shows the installed app version and lets the user check for a newer one and open its download
 * link. initParams reads the version name from the package manager, plus the stored user id and
 * uuid that each check sends. While the upgrade button reads "检测升级", a tap asks the presenter for
 * version info. showResult then compares versions and either shows the up-to-date text or reveals
 * the update panel, stores the download URL and relabels the button. Later taps on either download
 * button open that URL, and a network error posts message 9 to mHandler for a toast.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.AboutBaseVersionBean;
import com.ixdavo.yunduijiang.bean.AboutVersionBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.AboutVersionPresenter;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.views.AboutVersionView;

import java.util.Map;

/**
 * 关于
 */

public class AboutActivity extends BaseActivity<AboutVersionPresenter, AboutVersionView> implements AboutVersionView {

    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.about_v_tv)
    TextView about_v_tv;
    @BindView(R.id.about_new_version_tv)
    TextView about_new_version_tv;
    @BindView(R.id.about_updata_title_tv)
    TextView about_updata_title_tv;
    @BindView(R.id.about_updata_detail_tv)
    TextView about_updata_detail_tv;
    @BindView(R.id.about_updata_version_btn)
    Button about_updata_version_btn;
    @BindView(R.id.about_updata_version_llay)
    LinearLayout about_updata_version_llay;
    @BindView(R.id.about_updata_btn)
    Button about_updata_btn;
    /**
     * Empty when the package lookup fails; showResult prefixes it with "V" before comparing it
     * with the server version.
     */
    private String versionName;
    private String userid, uuid;
    /**
     * Set only when showResult reports a newer version, so a download tap before a successful
     * check shows the empty-address toast.
     */
    private String qrcodeUrl;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initParams() {
        versionName = getVersionName(mContext);
        // The current-version label is left untouched when no version name could be read.
        if (!TextUtils.isEmpty(versionName)) {
            about_v_tv.setText("当前版本：V" + versionName);
        }
        // Both values are sent with every version check.
        userid = getStringShareValue("ixdavo_share_app_user_id");
        uuid = getStringShareValue("ixdavo_share_app_uuid");

    }



    @Override
    protected void initView() {
        action_title.setText("关于");
        action_back.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.action_back, R.id.about_updata_version_btn, R.id.about_updata_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.about_updata_version_btn:
                if(!TextUtils.isEmpty(qrcodeUrl)){
                    updataVersion(qrcodeUrl);
                }else {
                    showToast("下载地址为空！");
                }
                break;
            case R.id.about_updata_btn:
                // The button label also selects the mode: "检测升级" means check now, and any other
                // label means download. showResult sets the label to "下载升级" when a newer version
                // exists.
                String type = about_updata_btn.getText().toString().trim();
                if ("检测升级".equalsIgnoreCase(type)) {
                    presenter.getAboutVersionInfo(mContext, userid, uuid);
                } else {
                    if(!TextUtils.isEmpty(qrcodeUrl)){
                        updataVersion(qrcodeUrl);
                    }else {
                        showToast("下载地址为空！");
                    }
                }
                break;
        }
    }

    private String getVersionName(Context context) {
        // Starts empty and stays empty if NameNotFoundException is thrown, because the catch block
        // swallows it.
        String verName = "";
        PackageInfo packInfo;
        try {
            packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            verName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verName;
    }

    @Override
    public Loader<AboutVersionPresenter> onCreateLoader(int id, Bundle args) {
        // The loader keeps the presenter. The factory builds it with an IUserAllMode model.
        return new PresenterLoder<>(this, new PresenterFactory<AboutVersionPresenter>() {
            @Override
            public AboutVersionPresenter crate() {
                return new AboutVersionPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public void showResult(Map<String, Object> result) {
        if (result != null) {
            // The result map carries a status tag under "ixdavo_resultTag" and the payload under
            // "ixdavo_result_data". Any tag other than SUCCESS or NET_ERR is ignored.
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    AboutBaseVersionBean aboutBaseVersionBean = (AboutBaseVersionBean) result.get("ixdavo_result_data");
                    AboutVersionBean version = aboutBaseVersionBean.getVersion();
                    String appVersion = version.getAppVersion();
                    String upgradeDetail = version.getUpgradeDetail();
                    // The local name gets a "V" prefix before CommonUtils.getTotal converts it,
                    // while appVersion is passed unchanged. A local total greater than or equal to
                    // the remote total counts as up to date.
                    int total=CommonUtils.getTotal("V"+versionName);
                    int total1=CommonUtils.getTotal(appVersion);
                   if(total>=total1){
                       about_new_version_tv.setText("当前已是最新版本");
                       about_updata_version_llay.setVisibility(View.GONE);
                       // Restoring the check label makes the next tap run another check instead of
                       // a download.
                       about_updata_btn.setText("检测升级");
                   }else {
                       about_updata_version_llay.setVisibility(View.VISIBLE);
                       about_updata_title_tv.setText("i尚对讲V" + appVersion + "更新内容如下：");
                       about_new_version_tv.setText("已有更新版本，请点击【升级】进行版本更新！");
                       String upgradeDetail1 = version.getUpgradeDetail();
                        qrcodeUrl = version.getQrcodeUrl();
                       // The update details are rendered as HTML only when present; otherwise the
                       // detail view keeps its previous text.
                       if(!TextUtils.isEmpty(upgradeDetail1)){
                           about_updata_detail_tv.setText(Html.fromHtml(upgradeDetail1));
                       }
                       about_updata_btn.setText("下载升级");
                   }

                }else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                    // Message 9 is handled by mHandler below, which shows the no-network toast.
                    mHandler.sendEmptyMessage(9);
                }
            }

        }
    }


    /**
     * Only message code 9 is acted on; other codes fall through silently.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    showToast("当前无网络!");
                    break;
            }
        }
    };


    @Override
    public void showMyKeyResult(Map<String, Object> result) {

    }

    /**
     * An empty URL does nothing. A URL that fails CommonUtils.isUrl shows an error toast, and a
     * passing one is handed to whatever app handles ACTION_VIEW for it.
     */
    private void updataVersion(String url) {
            if(!TextUtils.isEmpty(url)){
                if(CommonUtils.isUrl(url)){
                    Intent intent= new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }else {
                    showToast("下载地址有误");
                }
        }
    }
}
