/*
 * Shows a full-screen pager of album images for one user, opened through start(), which packs the
 * image list, start index and owner id into intent extras. initEventAndData reads those extras,
 * wires the views in initView, builds a URL list parallel to imageInfos and hands it to the
 * ImageViewer, which loads each page through ImageLoader with a placeholder. The delete icon is
 * shown only when the signed-in user owns the album, and tapping it opens a confirm dialog whose
 * positive button calls deleteImage. A successful delete removes the same index from both lists,
 * so imageInfos and imageUrls must always stay aligned.
 */
package com.miroza.userinfo.business.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.evdedex.tool.ImageLoader;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseRespBean;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.liyi.viewer.ImageViewer;
import com.quanevia.uikit.liyi.viewer.scimgv.PhotoView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ImageListShowActivity extends YRBaseActivity {

    private PhotoView photoView;

    private ImageViewer imageViewer;

    private FrameLayout contentLayout;

    /**
     * Parallel lists: entry i of imageUrls is the source URL of entry i of imageInfos, and
     * deleteImage removes both at the same index.
     */
    private ArrayList<ImageInfo> imageInfos;
    private ArrayList<String> imageUrls;

    /**
     * Index of the page shown first; defaults to 0 when the extra is absent.
     */
    private int startPosition;

    private ImageView deleteIcon;
    /**
     * Owner of the album, compared with the signed-in user's id to decide whether deleting is
     * offered.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_personal_image_list_show;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // These keys must match the ones start() writes, or the values fall back to 0 and null.
        startPosition = intent.getIntExtra(StringHelper.decode(""), 0);
        userId = intent.getStringExtra(StringHelper.decode(""));
        imageInfos = (ArrayList) intent.getSerializableExtra(StringHelper.decode(""));
        // initView must run before the visibility check below because it assigns deleteIcon and
        // imageViewer.
        initView();
        // A null or different userId makes equals return false, so the icon is hidden for anyone
        // but the owner.
        if (UserInfoManager.getInstance(this).getUserId().equals(userId))
            deleteIcon.setVisibility(View.VISIBLE);
        else
            deleteIcon.setVisibility(View.GONE);
        imageUrls = new ArrayList<>();
        // imageInfos must be non-null here because size() is called on it directly; two ImageInfo
        // items yield two URLs in the same order.
        for (int i = 0; i < imageInfos.size(); i++) {
            imageUrls.add(imageInfos.get(i).getSource_url());
        }
        if (imageUrls == null) {
            finish();
            return;
        }
        // imageData receives the URL list, so each element reaches displayImage below as its data
        // argument.
        imageViewer.playEnterAnim(false)
                .showIndex(false)
                .playExitAnim(false)
                .imageData(imageUrls)
                .overlayStatusBar(false)
                .style((com.quanevia.uikit.liyi.viewer.style.ViewerStyle) null)
                .imageLoader(new com.quanevia.uikit.liyi.viewer.ViewerImageLoader() {
                    @Override
                    public void displayImage(Object data, ImageView imageView,
                            com.quanevia.uikit.liyi.viewer.ViewerImageLoader.LoadCallback holder) {
                        // The cast holds because every element of imageUrls is a String; the
                        // LoadCallback is not used and loading goes straight to ImageLoader.
                        String url = (String) data;
                        ImageLoader.loadWithPlaceholder(ImageListShowActivity.this, url, imageView);
                    }
                });
        imageViewer.showImage(startPosition);
        // Taps on an image trigger no action here; the listener only returns true.
        imageViewer.setOnItemClickListener(new com.quanevia.uikit.liyi.viewer.listener.OnItemClickListener() {
            @Override
            public boolean onItemClick(int currentPosition, ImageView imageView) {
                return true;
            }
        });

    }

    /**
     * Hides the single PhotoView so only the ImageViewer pager inside the content layout is
     * visible, and makes the back icon close the screen.
     */
    private void initView() {
        photoView = (PhotoView) findViewById(R.id.show_image);
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        deleteIcon = findViewById(R.id.bottom_right_delete_icon);
        contentLayout.setVisibility(View.VISIBLE);
        photoView.setVisibility(View.GONE);
        findViewById(R.id.head_left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the icon is tapped and passed into the dialog, so the
                // image deleted is the one visible at that moment.
                if (imageViewer.getCurrentPosition() >= 0 && imageViewer.getCurrentPosition() <= imageInfos.size())
                    showDeleteDialog(ImageListShowActivity.this, imageViewer.getCurrentPosition());
            }
        });
        // Assigned last, which is fine because the delete listener reads imageViewer only when
        // clicked.
        imageViewer = (ImageViewer) findViewById(R.id.imageViewer);
    }

    /**
     * No presenter is used; deleteImage calls the API directly.
     */
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    /**
     * users is cast to Serializable here and read back as an ArrayList, so callers must pass an
     * ArrayList or these casts fail.
     */
    public static void start(Context context, List<ImageInfo> users, int position, String userId) {
        Intent intent = new Intent(context, ImageListShowActivity.class);
        intent.putExtra(StringHelper.decode(""), (Serializable) users);
        intent.putExtra(StringHelper.decode(""), position);
        intent.putExtra(StringHelper.decode(""), userId);
        context.startActivity(intent);
    }

    /**
     * position is captured as final so the positive button deletes the index chosen when the
     * dialog opened; the negative button does nothing.
     */
    public void showDeleteDialog(Context context, final int position) {
        CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(context);
        builder.setTitle(StringHelper.decode(""));
        builder.setGravity(Gravity.CENTER);
        builder.setNegativeText(StringHelper.decode(""));
        builder.setPositiveText(StringHelper.decode(""));
        builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onPosClick() {
                deleteImage(position);
            }

            @Override
            public void onNegClick() {

            }
        });
        CommonAlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows the loading view, sends the item's album id as a string, and shows the server message
     * whatever the result, but changes the lists only when the code is 200.
     */
    private void deleteImage(final int position) {
        showLoadingView();
        UserInfoApi.deleteAlbumImage(String.valueOf(imageInfos.get(position).getAlbum_id()))
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onSubscribe(@org.jetbrains.annotations.NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@org.jetbrains.annotations.NotNull BaseRespBean respBean) {
                        hideLoadingView();
                        toastMessage(respBean.getMessage());
                        if (respBean.getCode() == 200) {
                            // The index is read before removal. With three images on index 2,
                            // deleting leaves two and shows index 1; on index 0, Math.max(-1, 0)
                            // keeps index 0; deleting the last image closes the screen.
                            int currentIndex = imageViewer.getCurrentPosition();
                            imageInfos.remove(position);
                            imageUrls.remove(position);
                            // Rebind the remaining images and step back one page
                            if (imageUrls.size() > 0)
                                imageViewer.imageData(imageUrls).showImage(Math.max(currentIndex - 1, 0));
                            else
                                finish();
                        }
                    }

                    @Override
                    public void onError(@org.jetbrains.annotations.NotNull Throwable e) {
                        // A failed request only hides the loading view; no message is shown and
                        // both lists stay unchanged.
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
