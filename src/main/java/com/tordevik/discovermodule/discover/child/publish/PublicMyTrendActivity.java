/*
 * Lets the user write a post with text plus either pictures or one video, and sends it to the
 * server. Items picked in the gallery picker arrive in onActivityResult and are added to mMedias,
 * the list the grid adapter displays. mediaType records whether that list holds pictures or a
 * video, and it narrows what the picker offers next. A video is uploaded as soon as it is picked,
 * and the address the server returns is kept in videoUrl. Pictures are sent as multipart file
 * parts only when the top-bar image menu calls submit, and the checked flag set by the sync icon
 * goes with either kind of post.
 */
package com.tordevik.discovermodule.discover.child.publish;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.tordevik.discovermodule.R;
import com.tordevik.discovermodule.adapter.PublishMediaAdapter;
import com.tordevik.discovermodule.api.DynamicApi;
import com.tordevik.discovermodule.bean.GetVideoFileNameDataRespBean;
import com.tordevik.discovermodule.utils.FullyGridLayoutManager;
import com.tordevik.discovermodule.utils.LoadingDialogHelper;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvora.usermanager.model.BaseRespBean;
import com.quanevia.uikit.TopBarView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class PublicMyTrendActivity extends YRBaseActivity implements View.OnClickListener, PublishMediaAdapter.OnMediaClickListener {

    /**
     * The same list instance is given to the adapter after each pick, so items added or removed
     * here are what the grid shows once the adapter is notified.
     */
    private ArrayList<LocalMedia> mMedias = new ArrayList<>();
    private PublishMediaAdapter imageAdapter;
    private TopBarView topBar;
    private EditText contentEdit;
    private ImageView addImageView, syncImageView;
    private TextView wordCountView;
    private RecyclerView recyclerView;
    private Dialog loadingDialog;
    /**
     * Used to work out how many more items the picker may return, for example 9 - 4 = 5 when four
     * pictures are already chosen.
     */
    private int maxMediaCount = 9;
    /**
     * Set only by the success handler in uploadVideo, and read by submit in video mode, so it
     * stays empty until that upload has succeeded.
     */
    private String videoUrl = "";
    private boolean syncFlag = false;
    /**
     * Set from the first item of each picker result and reset to 0 when the last item is deleted.
     * It selects both the picker filter in onAddClick and the request path in submit.
     */
    private int mediaType = 0; // 0无，1图片，2视频

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_public_my_trend;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is created; network calls go straight from this activity through
        // DynamicApi.
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        topBar = findViewById(R.id.title);
        contentEdit = findViewById(R.id.content);
        wordCountView = findViewById(R.id.tv_num);
        addImageView = findViewById(R.id.image1);
        syncImageView = findViewById(R.id.iv_sync);
        recyclerView = findViewById(R.id.recyclerView);
        syncImageView.setOnClickListener(this);
        addImageView.setOnClickListener(this);
        // Three columns, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new PublishMediaAdapter(this);
        imageAdapter.setMedias(mMedias);
        // onActivityResult later changes this limit to 9 once pictures are chosen, or to 1 once a
        // video is chosen.
        imageAdapter.setMaxCount(maxMediaCount);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this);
        topBar.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
            @Override
            public void onClickTextMenu() {

            }

            @Override
            public void onClickImageMenu() {
                // The image menu in the top bar is the only control that sends the post; the text
                // menu does nothing.
                submit();
            }
        });
        addTextWatcher();
    }

    /**
     * After each edit, shows the length of the text in UTF-16 chars joined with a fixed string, so
     * typing "hello" shows 5 followed by that string.
     */
    public void addTextWatcher() {
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    wordCountView.setText(text.length() + StringHelper.decode(""));
                    setSyncState(true);
                } else {
                    // When the field is emptied, the count view shows the fixed string alone and
                    // setSyncState is not called.
                    wordCountView.setText(StringHelper.decode(""));
                }
            }
        });
    }


    /**
     * Keeps a post to one kind of media. With nothing chosen the picker offers everything, after
     * pictures only images, and after a video only videos.
     */
    @Override
    public void onAddClick() {
        int mode = PictureMimeType.ofAll();
        switch (mediaType) {
            case 1:
                mode = PictureMimeType.ofImage();
                break;
            case 2:
                mode = PictureMimeType.ofVideo();
                break;
        }
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(mode); // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
        pictureSelectionModel.enableCrop(false);
        pictureSelectionModel.compress(true); // 可预览视频
        pictureSelectionModel.minimumCompressSize(1); // 最小选择数量
        pictureSelectionModel.minSelectNum(1);// 单选1/多选2
        // Only the free slots may be picked, for example 9 - 3 = 6 when three items are already in
        // the list.
        pictureSelectionModel.maxSelectNum((maxMediaCount - mMedias.size())); // 可选择图片的数量
        pictureSelectionModel.imageSpanCount(4);
        pictureSelectionModel.setOutputCameraPath(StringHelper.decode(""));
        // Mode 2 lets several items be ticked in one pass.
        pictureSelectionModel.selectionMode(2);
        // Both pickers use request code 188, so every result goes through the same case in
        // onActivityResult.
        pictureSelectionModel.forResult(188); // 结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes leave the list and mediaType unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                    // New items are appended to the ones already chosen, not swapped in for them.
                    mMedias.addAll(selectListPic);
                    // The type of the first returned item decides mediaType for the whole batch;
                    // pictureToVideo gives 1 for an image, 2 for a video and 3 for audio.
                    int mediaType1 = PictureMimeType.pictureToVideo(selectListPic.get(0).getPictureType());
                    switch (mediaType1) {
                        case 1://图片
                            this.mediaType = 1;
                            imageAdapter.setMaxCount(9);
                            break;
                        case 2://视频
                            this.mediaType = 2;
                            // The upload starts right away and reads mMedias.get(0), the first
                            // item in the whole list, before the grid is refreshed.
                            uploadVideo();
                            imageAdapter.setMaxCount(1);
                            break;
                        default:
                            // Any other type, such as audio, returns before the adapter gets the
                            // list or is notified, although the items have already been added to
                            // mMedias.
                            return;
                    }
                    imageAdapter.setMedias(mMedias);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * 同步
     */
    private boolean checked = true;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_sync) {
            // The icon shows the state after the toggle: when checked is true it shows the "no"
            // image and then becomes false.
            if (checked) {
                syncImageView.setImageResource(R.mipmap.discover_select_icon_check_no);
            } else {
                syncImageView.setImageResource(R.mipmap.discover_select_icon_check_yes);
            }
            checked = !checked;
        } else if (v.getId() == R.id.image1) {
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
            pictureSelectionModel.compress(true); // 可预览视频
            pictureSelectionModel.minimumCompressSize(1); // 最小选择数量
            pictureSelectionModel.imageSpanCount(4);
            pictureSelectionModel.selectionMode(1);
            pictureSelectionModel.forResult(188); // 结果回调onActivityResult code
        }
    }

    /**
     * Opens a preview that matches the tapped item's type; other type values do nothing.
     */
    @Override
    public void onItemClick(int position, View v) {
        if (mMedias.size() > 0) {
            LocalMedia media = mMedias.get(position);
            int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
            switch (mediaType) {
                case 1:
                    // 预览图片
                    PictureSelector.create(this).themeStyle(R.style.SelectPic_picture_default_style).openExternalPreview(position, mMedias);
                    break;
                case 2:
                    // 预览视频
                    PictureSelector.create(this).externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(this).externalPictureAudio(media.getPath());
                    break;
            }
        }
    }

    @Override
    public void onDeleteClick(int position, View v) {
        if (mMedias.size() > 0) {
            // Removing the only item sets mediaType back to 0, so the next pick offers every media
            // type again.
            if (mMedias.size() == 1) {
                this.mediaType = 0;
            }
            mMedias.remove(position);
            imageAdapter.notifyItemRemoved(position);
            // Items after the removed one move down by one position. Removing index 1 from four
            // items leaves three, so the call becomes notifyItemRangeChanged(1, 3) and those rows
            // rebind with their new positions.
            imageAdapter.notifyItemRangeChanged(position, mMedias.size());
        } else {
            this.mediaType = 0;
        }
    }


    @SuppressLint("CheckResult")
    private void submit() {
        String content = contentEdit.getText().toString();
        // A post needs at least one picked item; without one a toast is shown and nothing is sent.
        if (mMedias.size()<1){
            Toast.makeText(this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is dismissed in onNext or onError of whichever request below runs.
        loadingDialog = LoadingDialogHelper.createLoadingDialog(this, StringHelper.decode(""));
        loadingDialog.show();
        Map<String, String> map = new HashMap();
        int is_share = checked ? 1 : 0;
        //是否同步返回数据,1为同步,0为不同步
        map.put(StringHelper.decode(""), String.valueOf(is_share));
        switch (mediaType) {
            case 0:
            // Mode 0 and mode 1 share the multipart request; with mode 0 only the two text parts
            // are sent.
            case 1:
                List<MultipartBody.Part> fileparts = new ArrayList<>();
                // The text parts carry the typed content and is_share as the text "1" or "0".
                fileparts.add(buildTextPart(StringHelper.decode(""), content));
                fileparts.add(buildTextPart(StringHelper.decode(""), is_share + ""));
                if (mediaType == 1 && mMedias.size() > 0) {
                    for (int i = 0; i < mMedias.size(); i++) {
                        String path;
                        // Uses the compressed copy when the picker produced one, otherwise the
                        // original file.
                        if (mMedias.get(i).isCompressed()) {
                            path = mMedias.get(i).getCompressPath();
                        } else {
                            path = mMedias.get(i).getPath();
                        }
                        File file = new File(path);
                        String filename = file.getName();
                        try {
                            // The file name is URL-encoded; if the encoding name is rejected, the
                            // raw name is kept.
                            filename = URLEncoder.encode(file.getName(), StringHelper.decode(""));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        fileparts.add(buildFilePart(StringHelper.decode(""), file, filename));
                    }
                }
                // On success the server message is shown and the screen closes; on error the
                // screen stays open with its content, so the user can send again.
                DynamicApi.submitVideoList(fileparts)
                        .subscribe(new Observer<BaseRespBean>() {
                            @Override
                            public void onSubscribe(@NotNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NotNull BaseRespBean bean) {
                                loadingDialog.dismiss();
                                Toast.makeText(PublicMyTrendActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onError(@NotNull Throwable e) {
                                loadingDialog.dismiss();
                                Toast.makeText(PublicMyTrendActivity.this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                                loadingDialog.dismiss();
                            }
                        });
                break;
            case 2:
                // The video itself was already sent by uploadVideo, so this request carries only
                // its stored address, the text and the share flag.
                DynamicApi.updateProfile(videoUrl, content, is_share)
                        .subscribe(new Observer<BaseRespBean>() {
                            @Override
                            public void onSubscribe(@NotNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NotNull BaseRespBean bean) {
                                loadingDialog.dismiss();
                                Toast.makeText(PublicMyTrendActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onError(@NotNull Throwable e) {
                                loadingDialog.dismiss();
                                Toast.makeText(PublicMyTrendActivity.this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }

    /**
     * Builds a plain form field with no file body.
     */
    private MultipartBody.Part buildTextPart(String key, String value) {
        return MultipartBody.Part.createFormData(key, value);
    }

    /**
     * Wraps the file in a body whose media type is parsed from a fixed string, and sends the
     * URL-encoded name as the part's file name.
     */
    private MultipartBody.Part buildFilePart(String key, File value, String filename) {
        RequestBody body = RequestBody.create(MediaType.parse(StringHelper.decode("")), value);
        return MultipartBody.Part.createFormData(key, filename, body);
    }

    /**
     * Uploads the first item in mMedias as a multipart file. The response is mapped through
     * RxUtil.handleResponseEx, and the overrides below then receive either the parsed result or a
     * failure with its code and message.
     */
    @SuppressLint("CheckResult")
    private void uploadVideo() {
        loadingDialog = LoadingDialogHelper.createLoadingDialog(this, StringHelper.decode(""));
        loadingDialog.show();
        File file = new File(mMedias.get(0).getPath());
        String filename = file.getName();
        try {
            filename = URLEncoder.encode(file.getName(), StringHelper.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(StringHelper.decode("")), file);
        DynamicApi.uploadVideo(MultipartBody.Part.createFormData( StringHelper.decode(""), filename, body))
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetVideoFileNameDataRespBean>(this) {
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        loadingDialog.dismiss();
                        Toast.makeText(PublicMyTrendActivity.this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                        // On failure the first item, the video, is removed from the list, and
                        // mediaType returns to 0 if it was the only item.
                        if (mMedias.size()>0){
                            if (mMedias.size()==1){
                                mediaType = 0 ;
                            }
                            mMedias.remove(0);
                            imageAdapter.notifyItemRemoved(0);
                            imageAdapter.notifyItemRangeChanged(0, mMedias.size());
                        }
                    }
                    @Override
                    public void handleResult(GetVideoFileNameDataRespBean getVideoFileNameDataRespBean) {
                        loadingDialog.dismiss();
                        Toast.makeText(PublicMyTrendActivity.this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                        // Stores the address that submit sends in video mode.
                        videoUrl = getVideoFileNameDataRespBean.getVideo();
                    }

                });
    }

    private void setSyncState(boolean hastext) {
        if (syncFlag == hastext) return;
    }

}
