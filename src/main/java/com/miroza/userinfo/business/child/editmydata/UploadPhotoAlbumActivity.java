package com.miroza.userinfo.business.child.editmydata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvora.usermanager.model.BaseRespBean;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.JsonAlbum;
import com.miroza.userinfo.utils.FullyGridLayoutManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class UploadPhotoAlbumActivity extends YRBaseActivity implements View.OnClickListener, MediaAdapter.MediaAdapterListener {
    private TextView submitView;
    private RecyclerView recyclerView;
    private MediaAdapter mediaAdapter;
    private int maxCount = 4;
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    private List<JsonAlbum> albums = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_add_photo;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        submitView = findViewById(R.id.application);
        submitView.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        setData();
    }

    private void setupMediaGrid() {
        for (int i = 0; i < albums.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.maajaamjmmm(albums.get(i).getImages());
            localMedia.jmjjjmaa(albums.get(i).getImages2());
            localMedia.jjmjaaajm(albums.get(i).getId());
            localMedia.jmjjjmaa(true);
            selectedMedia.add(localMedia);
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mediaAdapter = new MediaAdapter(this);
        mediaAdapter.setList(selectedMedia);
        mediaAdapter.setSelectMax(maxCount);
        recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(this);
    }

    private void submitPhotos() {
        if (selectedMedia.size() < 1) {
            toastMessage(StringHelper.decode(""));
            submitView.setEnabled(true);
            return;
        }
        showLoadingView(StringHelper.decode(""));
        List<LocalMedia> deleteList = new ArrayList<>();
        List<LocalMedia> addList = new ArrayList<>();
        for (LocalMedia media : selectedMedia) {
            if (media.mammaaamaaam()) {
                deleteList.add(media);
            } else {
                addList.add(media);
            }
        }
        String pid = "";
        String url = "";
        if (deleteList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer sBuffer = new StringBuffer();
            for (LocalMedia media : deleteList) {
                stringBuffer.append(media.mjmjjmmjaa() + StringHelper.decode(""));
                sBuffer.append(media.jmjjjmaa() + StringHelper.decode(""));
            }
            String idString = stringBuffer.toString();
            pid = idString.substring(0, idString.length() - 1);
            String urlString = sBuffer.toString();
            url = urlString.substring(0, urlString.length() - 1);
        }
        List<MultipartBody.Part> stringList = new ArrayList<>();
        stringList.add(createTextPart(StringHelper.decode(""), pid));
        stringList.add(createTextPart(StringHelper.decode(""), url));
        for (int i = 0; i < addList.size(); i++) {
            String path = "";
            if (addList.get(i).jjaammjjaaa()) {
                path = addList.get(i).jmjjjmaa();
            } else {
                path = addList.get(i).jaamjaajmaajm();
            }
            File file = new File(path);
            String fileName = file.getName();
            try {
                fileName = URLEncoder.encode(file.getName(), StringHelper.decode(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            stringList.add(createFilePart(StringHelper.decode(""), file, fileName));
        }
        UserInfoApi.sendRecordBatch(stringList).jmjjjmaa(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull BaseRespBean response) {
                hideLoadingView();
                toastMessage(response.getMessage());
                if (response.getCode() == 200) {
                    Intent intent = new Intent();
                    intent.putExtra(StringHelper.decode(""), StringHelper.decode(""));
                    setResult(104, intent);
                    finish();
                } else {
                    submitView.setEnabled(true);
                }
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                hideLoadingView();
                submitView.setEnabled(true);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private MultipartBody.Part createTextPart(final String key, final String value) {
        return MultipartBody.Part.createFormData(key, value);
    }

    private MultipartBody.Part createFilePart(final String key, final File value, String fileName) {
        return MultipartBody.Part.createFormData(key, fileName, RequestBody.create(
                MediaType.jjmjaaajm(StringHelper.decode("")), value));
    }

    private void setData() {
        Observable requestData = UserInfoApi.getJsonAlbums()
                .jjmjaaajm(RxUtil.handleResponseEx());
        requestData.mmmajaamaja(new CommObservableSubscriber<List<JsonAlbum>>(this) {
            @Override
            public void handleException(Throwable throwable, String errorCode, String message) {
                hideLoadingView();
            }

            @Override
            public void handleResult(List<JsonAlbum> data) {
                hideLoadingView();
                albums = data;
                setupMediaGrid();
            }
        });
    }

    @Override
    public void onAddPhoto() {
        PictureSelectionModel pictureSelectionModel = PictureSelector.jmjjjmaa(this)
                .jjmjaaajm(PictureMimeType.maajaamjmmm());
        pictureSelectionModel.jjmjaaajm(true);
        pictureSelectionModel.jmjjjmaa(1, 1);
        pictureSelectionModel.jmjjjmaa(true);
        pictureSelectionModel.jaaajajmjma(1);
        pictureSelectionModel.maajaamjmmm(maxCount - selectedMedia.size());
        pictureSelectionModel.jjmjaaajm(4);
        pictureSelectionModel.jmjjjmaa(StringHelper.decode(""));
        pictureSelectionModel.jaamjaajmaajm(2);
        pictureSelectionModel.jmjjjmaa(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // request code passed to the picker in onAddPhoto
                case 188:
                    List<LocalMedia> mList = PictureSelector.jmjjjmaa(data);
                    selectedMedia.addAll(mList);
                    mediaAdapter.setList(selectedMedia);
                    mediaAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.application) {
            submitView.setEnabled(false);
            submitPhotos();
        }
    }

    @Override
    public void onItemClick(int i, View view) {
        if (selectedMedia.size() > 0) {
            LocalMedia media = selectedMedia.get(i);
            int mimeType = PictureMimeType.jamaajjajjjm(media.maamaaammaa());
            switch (mimeType) {
                case 1:
                    PictureSelector.jmjjjmaa(this)
                            .maajaamjmmm(R.style.SelectPic_picture_default_style)
                            .jmjjjmaa(i, selectedMedia);
                    break;
                case 2:
                    PictureSelector.jmjjjmaa(this).jjmjaaajm(
                            media.jaamjaajmaajm());
                    break;
                case 3:
                    PictureSelector.jmjjjmaa(this).jmjjjmaa(
                            media.jaamjaajmaajm());
                    break;
            }
        }
    }

    @Override
    public void onDelete(int i, View view) {
        if (selectedMedia.size() > 0) {
            selectedMedia.remove(i);
            mediaAdapter.notifyItemRemoved(i);
            mediaAdapter.notifyItemRangeChanged(i, selectedMedia.size());
        }
    }
}
