/*
 * Collects a feedback text, an optional contact and up to three gallery images, then sends them in
 * two stages. After validation, submit hands a copy of the image list to uploadImages, which
 * uploads one image per call and calls itself from each success callback. When the list runs out,
 * or an entry has no compressed path, it calls submitFeedback. The field selectedMedia serves as
 * the adapter's data and the picker's preselection at once. While fewer than three images are
 * chosen, it ends with an empty LocalMedia that the adapter draws as the add tile.
 */
package com.miroza.userinfo.business.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.SimpleTextWatcher;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.UploadReportPhotoResBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * @描述: 意见反馈
 */

public class FeedbackActivity extends YRBaseActivity {

    EditText contentEdit;
    EditText contactEdit;
    TextView indexText;
    RecyclerView mediaRecycler;
    private MediaAdapter mediaAdapter;
    /**
     * Adapter data: the chosen images in order, followed by one empty LocalMedia while there are
     * fewer than three, so the placeholder index always equals mediaCount.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Server-side image references, appended in upload order by uploadImages and joined in
     * submitFeedback.
     */
    private List<String> uploadedImages = new ArrayList<>();
    /**
     * Number of real images in selectedMedia, kept between 0 and 3; it decides whether a
     * placeholder is present.
     */
    private int mediaCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_feedback;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        contentEdit = findViewById(R.id.et_import);
        contactEdit = findViewById(R.id.et_contact);
        indexText = findViewById(R.id.tv_index);
        mediaRecycler = findViewById(R.id.rcy_images);
        selectedMedia.add(new LocalMedia());
        mediaRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mediaAdapter = new MediaAdapter(selectedMedia);
        mediaRecycler.setAdapter(mediaAdapter);
        // Shows the current character count of the feedback text as it is typed.
        contentEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                indexText.setText(s.length() + "");
            }
        });
        findViewById(R.id.iv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // below the limit the last item is the "add" placeholder; drop it before picking
                if (mediaCount < 3) selectedMedia.remove(mediaCount);
                // Opens the image picker, capped at three images with compression on, preselecting
                // the current images. The placeholder must already be gone so the picker does not
                // receive the empty entry.
                PictureSelectionModel model = PictureSelector.create(FeedbackActivity.this)
                        .openGallery(PictureMimeType.ofImage());
                model.compress(true);
                model.minimumCompressSize(1);
                model.maxSelectNum(3);
                model.imageSpanCount(4);
                model.selectionMedia(selectedMedia);
                model.selectionMode(2);
                model.forResult(1);
            }
        });
        mediaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Close-button tap on an image tile: with three images there was no placeholder,
                // so one is appended after removal, e.g. [a,b,c] becomes [a,c,+] and mediaCount
                // goes from 3 to 2.
                selectedMedia.remove(position);
                if (mediaCount == 3) selectedMedia.add(new LocalMedia());
                mediaCount--;
                adapter.setNewData(selectedMedia);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter; the screen calls UserInfoApi directly.
        return null;
    }

    private void submit() {
        String contact = contactEdit.getText().toString();
        // The contact is optional: only a non-empty contact is checked against the pattern.
        if (!TextUtils.isEmpty(contact) && !isValidContact(contact)) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        // Content must be at least 10 characters, so a 9-character text is rejected here after
        // passing the empty check.
        if (content.length() < 10) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        showLoadingView();
        // Passes a copy because uploadImages removes entries from its argument, while
        // selectedMedia must stay intact as the adapter's data.
        uploadImages(new ArrayList<>(selectedMedia));
    }

    /**
     * Runs once every upload has finished. The loading view shown in submit stays up until the
     * response arrives.
     */
    private void submitFeedback() {
        String contact = contactEdit.getText().toString();
        String content = contentEdit.getText().toString();
        StringBuilder imgs = new StringBuilder();
        for (String image : uploadedImages) {
            // Joins the references in upload order with the decoded separator, e.g. a, b, c become
            // a+sep+b+sep+c. An empty first reference leaves the builder empty, so the next one
            // replaces it.
            if (TextUtils.isEmpty(imgs)) imgs = new StringBuilder(image);
            else imgs.append(StringHelper.decode("")).append(image);
        }
        UserInfoApi.sendTripleRequest(contact, content, imgs.toString()).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean resultInfo) {
                // On code 200 the screen closes; any other code keeps it open with loading hidden
                // so the user can retry.
                if (resultInfo.getCode() == 200) {
                    toastMessage(StringHelper.decode(""));
                    finish();
                } else {
                    toastMessage(StringHelper.decode(""));
                    hideLoadingView();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                e.printStackTrace();
                hideLoadingView();
                toastMessage(StringHelper.decode(""));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Static check with an empty-input guard. The regex is decoded on every call.
     */
    public static boolean isValidContact(String contact) {
        String contactRegex = StringHelper.decode("");
        if (TextUtils.isEmpty(contact)) return false;
        return contact.matches(contactRegex);
    }

    /**
     * Uploads one image per call and recurses from its success callback, so uploads run strictly
     * one after another. For example, [a,b,+] uploads a, then b, then reaches the empty
     * placeholder and submits. [a,b,c] empties the list and submits on the size check.
     */
    public void uploadImages(final List<LocalMedia> images) {
        if (images.size() == 0) {
            submitFeedback();
        } else {
            // Takes the head of the list, so each recursive call sees one fewer entry.
            String path = images.remove(0).getCompressPath();
            if (TextUtils.isEmpty(path)) {
                submitFeedback();
            } else {
                UserInfoApi.uploadReportPhoto(path).subscribe(new Observer<BaseNewRespBean<UploadReportPhotoResBean>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseNewRespBean<UploadReportPhotoResBean> resultInfo) {
                        // Only a success adds the reference and continues the chain. A failure
                        // stops before submitFeedback, leaving earlier references in
                        // uploadedImages.
                        if (resultInfo.getCode() == 200) {
                            uploadedImages.add(resultInfo.getData().getImages());
                            uploadImages(images);
                        } else {
                            toastMessage(resultInfo.getMessage());
                            hideLoadingView();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        toastMessage(StringHelper.decode(""));
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Replaces the list object with the picker result, so the adapter must be given the
            // new list below. Otherwise later removals would change a list it no longer shows.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            mediaCount = selectedMedia.size();
            // append the "add" placeholder while below the limit
            if (selectedMedia.size() < 3) {
                selectedMedia.add(new LocalMedia());
            }
            // setNewData points the adapter at the new list object created above.
            mediaAdapter.setNewData(selectedMedia);
            mediaAdapter.notifyDataSetChanged();
        } else if (requestCode == 1 && mediaCount < 3) {
            // the picker was cancelled: put back the "add" placeholder dropped before picking
            selectedMedia.add(new LocalMedia());
            mediaAdapter.notifyDataSetChanged();
        }
    }

    public class MediaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public MediaAdapter(List<LocalMedia> data) {
            super(R.layout.userinfo_item_feedback, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            // Chosen images carry a compressed path and get a thumbnail plus a close button wired
            // to the child-click handler. The empty placeholder falls to the else branch and shows
            // the add icon with no close button.
            if (!TextUtils.isEmpty(item.getCompressPath())) {
                ImageView imageView = helper.getView(R.id.iv_img01);
                ImageLoader.loadWithPlaceholder(mContext, item.getCompressPath(), imageView);
                helper.setGone(R.id.iv_close01, true);
                helper.addOnClickListener(R.id.iv_close01);
            } else {
                helper.setImageResource(R.id.iv_img01, R.drawable.userinfo_icon_jt_add);
                helper.setGone(R.id.iv_close01, false);
            }
        }
    }
}
