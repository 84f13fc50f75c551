/*
 * Shows privacy-statement text supplied by the caller. initParams reads an HTML string from the
 * launching intent, and initView sets a fixed title, shows the back button and renders the HTML
 * into the content TextView. The back button finishes the activity.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;

public class PrivacyStatementDetailActivity extends BaseActivity {

    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.iv_privacy_content_detail)
    TextView tvContentDetail;

    String privacyContent = "";

    @OnClick({R.id.action_back})
    public void onClick(View v) {
        defaultFinish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_statement_detail;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // The caller must put the text under the key "privaty_content", spelled exactly as here.
        privacyContent = intent.getExtras().getString("privaty_content");
    }

    @Override
    protected void initView() {
        action_title.setText("隐私协议");
        action_back.setVisibility(View.VISIBLE);
        // Html.fromHtml turns tags into spans, so the content shows as styled text rather than raw
        // markup.
        Spanned html = Html.fromHtml(privacyContent);
        tvContentDetail.setText(html);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
    }

}
