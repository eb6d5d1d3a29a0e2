/*
 * Shows a modal carousel of recommended movies with a cover image above it. Tapping an item routes
 * to a page with that movie's id and reports a click event. The close button reports the item
 * currently shown, dismisses the dialog and then calls the optional close listener. The back key
 * and taps outside the dialog do not close it.
 */
package com.pelvirix.ui.main.home.floating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.pelvirix.main.bean.WonderfulRecommendBean;
import com.mivatia.base.YRBaseBizAppLike;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mjaa.aajm.R;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.stx.xhb.xbanner.XBanner;
import com.evdedex.tool.ImageLoader;

import java.util.List;

import stats.event.report.EventReporter;
import stats.event.report.type.EventName;
import stats.event.report.type.EventType;
import stats.event.report.type.TargetType;

public class WonderfulRecommendDialog extends Dialog {

    private XBanner banner;
    private ImageView coverImage;
    /**
     * Kept by reference; it is both the carousel's data and the list that click positions index
     * into.
     */
    private List<WonderfulRecommendBean> recommendList;
    private OnCloseClickListener closeListener;

    public WonderfulRecommendDialog(Context context, List<WonderfulRecommendBean> list) {
        super(context, R.style.UikitAlertDialogStyle);
        this.recommendList = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both turned off, the back key and outside taps leave the dialog open.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.main_dialog_wonderful_recommend);

        banner = findViewById(R.id.xbanner);
        coverImage = findViewById(R.id.im_jctj);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = banner.getBannerCurrentItem();
                // The report is skipped when the list is null or the current index is past its
                // end, but the dialog is dismissed in every case.
                if (recommendList != null && currentItem < recommendList.size()) {
                    WonderfulRecommendBean recommendBean = recommendList.get(currentItem);
                    String id = String.valueOf(recommendBean.getMovie_id());
                    EventReporter.reportWithTarget(EventType.Action, EventName.jctj_clickgb, TargetType.Video, id);
                }
                // Dismisses before the callback, so the listener runs with the dialog already
                // closed.
                dismiss();
                //关闭回调
                if (closeListener != null) {
                    closeListener.onCloseClick();
                }
            }
        });
        // Must run after setContentView and the banner lookup, since it uses the banner field.
        setupBanner();

        AppImageInfoBean appImageInfo = YRBaseBizAppLike.getInstance().getAppInitDataBean().getAppImageInfoBean();
        // The cover image loads only when the app's init data has image info with an sf section;
        // otherwise it stays empty.
        if (appImageInfo != null && appImageInfo.getSf() != null) {
            ImageLoader.load(getContext(), appImageInfo.getSf().getJctj(), coverImage);
        }

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        View decorView = window.getDecorView();
        // Removing the decor padding and using MATCH_PARENT width makes the dialog span the full
        // screen width, while its height wraps the content.
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        // A page event is reported each time onCreate runs.
        EventReporter.report(EventType.Page, EventName.jctj_jctjtc);
    }

    /**
     * Package-private; the listener is optional, and a null one is skipped on close.
     */
    void setOnCloseClick(OnCloseClickListener listener) {
        closeListener = listener;
    }

    public void setupBanner() {
        banner.setBannerData(recommendList);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                WonderfulRecommendBean bean = (WonderfulRecommendBean) model;
                RequestOptions options = new RequestOptions();
                // Each carousel image is drawn with rounded corners of radius 18.
                options = RequestOptions.bitmapTransform(new RoundedCorners(18));
                ImageLoader.loadWithOptions(getContext(), bean.getImages(), (ImageView) view, options);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The position is used directly as an index into recommendList, the same list
                // passed to setBannerData.
                WonderfulRecommendBean bean = recommendList.get(position);
                RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                routeBuilder.withParam(StringHelper.decode(""), bean.getMovie_id());
                routeBuilder.navigate(getContext());

                String id = String.valueOf(bean.getMovie_id());
                EventReporter.reportWithTarget(EventType.Action, EventName.jctj_clicksp, TargetType.Video, id);
            }
        });
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }
}
