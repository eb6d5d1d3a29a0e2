/*
 * Support contact screen with two tappable rows: one opens a route matched through Router, the
 * other opens an external chat with an intent built from the contact value in the app's init data.
 * initEventAndData wires both rows to onClick and builds chatUrl, which the chat branch later
 * reads. The external intent is fired only when isQqInstalled finds the expected package;
 * otherwise a toast is shown.
 */
package com.miroza.userinfo.business.chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.miroza.userinfo.R;

import java.util.List;

public class ChatWithCustomerActivity extends YRBaseActivity implements View.OnClickListener {

    String chatUrl;


    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_chat_with_customer;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
        // Built once here from a decoded prefix, the contact value held in the app's init data,
        // and a decoded suffix. If the contact value is null, Java string concatenation inserts
        // the text null instead of failing.
        chatUrl=StringHelper.decode("")+YRBaseBizAppLike.getInstance().getAppInitDataBean()
                .getContactInfoQQ()+StringHelper.decode("");
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter; the screen does its work directly in the activity.
        return null;
    }

    private void initView() {
        findViewById(R.id.ll_chat_services).setOnClickListener(this);
        findViewById(R.id.ll_chat_with_qq).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_chat_services) {
            // Looks up a route by a decoded path, attaches one decoded string extra and navigates
            // from mContext.
            RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
            routeBuilder.withString(StringHelper.decode(""), StringHelper.decode(""));
            routeBuilder.navigate(mContext);
        } else if (id == R.id.ll_chat_with_qq) {
            //跳转到qq聊天界面
            if (isQqInstalled(ChatWithCustomerActivity.this)) {
                Intent intent = new Intent(StringHelper.decode(""), Uri.parse(chatUrl));
                startActivity(intent);
            } else {
                toastMessage(StringHelper.decode(""));
            }
        }
    }


    /**
     * 判断qq是否安装
     */
    public static boolean isQqInstalled(Context context) {
        // Scans every installed package (flags 0, so only basic info) and returns true at the
        // first name equal to the decoded target; a null list or no match gives false.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(StringHelper.decode(""))) {
                    return true;
                }
            }
        }
        return false;
    }


}
