package com.miroza.userinfo.business.about;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.BaseBizApi;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.GetUpdateImageRespBean;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.LogUtils;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.AboutDataBean;
import com.miroza.userinfo.bean.AboutDataResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingAboutActivity extends YRBaseActivity {


    private TextView channelView;
    private TextView copyrightView;
    private ImageView logoView;
    /**
     * Written only by getData's success path and read later by the click handlers, which exist
     * only once this field is non-null.
     */
    private AboutDataBean aboutData;


    /**
     * Shows the loading view first, and both callbacks hide it again, so the spinner clears on
     * success and on failure.
     */
    private void getData() {
        showLoadingView();
        UserInfoApi.getAboutInfo().map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<AboutDataResult>(this) {
            @Override
            public void handleResult(AboutDataResult result) {
                hideLoadingView();

                if (result == null) return;
                aboutData = result.getHtml();
                if (aboutData == null) return;

                String aboutlogo = aboutData.getAbout_logo();

                ImageLoader.loadWithPlaceholder(mContext, aboutlogo, logoView);
                copyrightView.setText(aboutData.getCopyright_info());

                // 更新协议点击进入
                setProtocolClickListeners();

            }

            // On failure nothing is filled in and no row listener is attached.
            @Override
            public void handleException(Throwable t, String code, String msg) {
                hideLoadingView();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_setting_about_fragment;
    }


    /**
     * initView must run before getData, because the response callback writes into the views that
     * initView looks up.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        initView();

        getData();
    }

    /**
     * 初始化View
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        channelView = findViewById(R.id.tv_channel);
        copyrightView = findViewById(R.id.copyright_info);
        logoView = findViewById(R.id.iv_about_logo);
        // The channel text is the stored value whose key is the application's package name, and it
        // is shown without waiting for the network.
        channelView.setText(DeviceUtils.getStoredValue(this, YRBaseBizAppLike.getInstance().getPackageName()));
    }

    /**
     * 设置协议点击进入事件
     */
    private void setProtocolClickListeners() {

        // 用户协议
        findViewById(R.id.ll_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each agreement row passes its own link from aboutData with an empty second
                // argument. All five follow this pattern and differ only in the getter.
                NavigationHelper2.routeWithTwoStrings(mContext,
                        aboutData.getUser_protocol_link(), "");
            }
        });
        // 隐私协议
        findViewById(R.id.ll_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper2.routeWithTwoStrings(mContext,
                        aboutData.getPrivacy_protocol_link(), "");
            }
        });
        // 充值协议
        findViewById(R.id.ll_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper2.routeWithTwoStrings(mContext,
                        aboutData.getRecharge_protocol_link(), "");
            }
        });
        // 免责声明
        findViewById(R.id.ll_statement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper2.routeWithTwoStrings(mContext,
                        aboutData.getRelief_protocol_link(), "");
            }
        });
        // 文明公约
        findViewById(R.id.ll_civilization).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper2.routeWithTwoStrings(mContext,
                        aboutData.getCulture_protocol_link(), "");
            }
        });
        // 上传日志
        findViewById(R.id.ll_upload_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks five candidate files: index 0 has no number in its path, and indexes 1 to
                // 4 insert the index before the trailing suffix.
                for(int index=0;index<5;index++){
                    File file = null;
                    if(index==0){
                        file = new File(StringHelper.decode("")+getApplicationContext().getPackageName()+StringHelper.decode(""));
                    }else{
                        file = new File(StringHelper.decode("")+getApplicationContext().getPackageName()+StringHelper.decode("")+index+ StringHelper.decode(""));
                    }
                    // The upload's file name is the current time formatted with a decoded pattern
                    // plus a decoded suffix, so the files sent in one click can share a name.
                    SimpleDateFormat sdf = new SimpleDateFormat(StringHelper.decode(""));
                    String date = sdf.format(new Date());
                    date+=StringHelper.decode("");
                    // A missing candidate is skipped silently, and each existing one becomes its
                    // own separate upload request.
                    if(file.exists()){
                        RequestBody requestBody = RequestBody.create(MediaType.parse(StringHelper.decode("")), file);
                        // The subscriber gets no context and both toast flags return false, so a
                        // failed upload only writes its message to the log.
                        BaseBizApi.uploadLiveLog(MultipartBody.Part.createFormData(StringHelper.decode(""),date, requestBody)).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<GetUpdateImageRespBean>(null) {
                            @Override
                            public void handleException(Throwable t, String code, String msg) {
                                LogUtils.logInfo(msg);
                            }
                            @Override
                            public void handleResult(GetUpdateImageRespBean t) {
                                // A successful upload is followed by a second call that reports
                                // the stored phone number, a decoded remark and the path returned
                                // by the upload.
                                sendLiveLog(UserInfoManager.getInstance(mContext).getPhoneNumber2(),StringHelper.decode(""),t.getImages());
                            }

                            @Override
                            public boolean isToastBusinessError() {
                                return false;
                            }

                            @Override
                            public boolean isToastCommError() {
                                return false;
                            }
                        });
                    }
                }
            }
        });


    }
    /**
     * Registers an uploaded file with the server. Errors are swallowed with no toast, and only
     * success shows a message.
     */
    private void sendLiveLog(String mobile,String remark,String file_path){
        BaseBizApi.appLiveLog(mobile,remark, file_path).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<Void>(null) {
            @Override
            public void handleResult(Void t) {
                toastMessage(StringHelper.decode(""));
            }
            @Override
            public void handleException(Throwable t, String code, String msg) {

            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }
        });
    }

    /**
     * The screen uses no presenter and makes its network calls directly from the activity.
     */
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
