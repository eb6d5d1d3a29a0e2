/*
 * Loads an album list from the server, shows it together with locally picked photos in a
 * four-column grid, and submits everything in one multipart request. setData fetches the albums
 * and only then builds the grid, so the adapter exists only after that response. Entries made from
 * server albums are flagged checked, and picker results are appended to the same selectedMedia
 * list. submitPhotos sends the ids and stored paths of checked entries as two text fields and
 * uploads every other entry as a file. It ends with result 104 when the server answers code 200.
 */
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

public class UploadPhotoAlbumActivity extends YRBaseActivity implements View.OnClickListener, PhotoSelectAdapter.OnItemClickListener {
    private TextView submitView;
    private RecyclerView recyclerView;
    private PhotoSelectAdapter mediaAdapter;
    /**
     * Caps the number of grid entries; onAddClick asks the picker for just the free slots, and
     * onDeleteClick uses it to tell when the grid has stopped being full.
     */
    private int maxCount = 4;
    /**
     * Holds server entries and picked photos in grid order; onItemClick and onDeleteClick index it
     * with the position they receive.
     */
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
        // Each server album becomes a LocalMedia, with images as path, images2 as compress path
        // and id as num. It is flagged checked so submitPhotos can separate it from picked photos.
        for (int i = 0; i < albums.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(albums.get(i).getImages());
            localMedia.setCompressPath(albums.get(i).getImages2());
            localMedia.setNum(albums.get(i).getId());
            localMedia.setChecked(true);
            selectedMedia.add(localMedia);
        }
        // Four columns, vertical, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mediaAdapter = new PhotoSelectAdapter(this);
        mediaAdapter.setMediaList(selectedMedia);
        mediaAdapter.setMaxSelectNum(maxCount);
        recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(this);
    }

    private void submitPhotos() {
        // With nothing in the grid, show a warning and re-enable the button that onClick disabled,
        // since no request will run.
        if (selectedMedia.size() < 1) {
            toastMessage(StringHelper.decode(""));
            submitView.setEnabled(true);
            return;
        }
        showLoadingView(StringHelper.decode(""));
        List<LocalMedia> deleteList = new ArrayList<>();
        List<LocalMedia> addList = new ArrayList<>();
        // Splits by the checked flag set in setupMediaGrid: checked entries go to deleteList and
        // all others to addList.
        for (LocalMedia media : selectedMedia) {
            if (media.isChecked()) {
                deleteList.add(media);
            } else {
                addList.add(media);
            }
        }
        String pid = "";
        String url = "";
        // With no checked entries, pid and url keep their initial empty values and are still sent
        // as the two text fields.
        if (deleteList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer sBuffer = new StringBuffer();
            for (LocalMedia media : deleteList) {
                stringBuffer.append(media.getNum() + StringHelper.decode(""));
                sBuffer.append(media.getCompressPath() + StringHelper.decode(""));
            }
            String idString = stringBuffer.toString();
            // Each checked entry appended at least its id, so the buffer is non-empty here; the
            // substring drops its final character.
            pid = idString.substring(0, idString.length() - 1);
            String urlString = sBuffer.toString();
            url = urlString.substring(0, urlString.length() - 1);
        }
        List<MultipartBody.Part> stringList = new ArrayList<>();
        // The two text fields always come first, followed by one file part for each entry in
        // addList.
        stringList.add(createTextPart(StringHelper.decode(""), pid));
        stringList.add(createTextPart(StringHelper.decode(""), url));
        for (int i = 0; i < addList.size(); i++) {
            String path = "";
            // Uploads the compressed copy when the picker produced one, otherwise the original
            // file.
            if (addList.get(i).isCompressed()) {
                path = addList.get(i).getCompressPath();
            } else {
                path = addList.get(i).getPath();
            }
            File file = new File(path);
            String fileName = file.getName();
            try {
                // The part's file name is URL-encoded; if the charset is rejected, the unencoded
                // name assigned just above is used instead.
                fileName = URLEncoder.encode(file.getName(), StringHelper.decode(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            stringList.add(createFilePart(StringHelper.decode(""), file, fileName));
        }
        // Every response is toasted. Code 200 returns result code 104 and closes the screen; any
        // other code re-enables submit for another try.
        UserInfoApi.sendRecordBatch(stringList).subscribe(new Observer<BaseRespBean>() {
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
                // Errors show no message; they only hide the loading view and re-enable the
                // button.
                hideLoadingView();
                submitView.setEnabled(true);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private MultipartBody.Part createTextPart(final String key, final String value) {
        // Plain form field with no file name.
        return MultipartBody.Part.createFormData(key, value);
    }

    private MultipartBody.Part createFilePart(final String key, final File value, String fileName) {
        // File part built from the form name, the possibly encoded file name, and the file
        // contents with the parsed media type.
        return MultipartBody.Part.createFormData(key, fileName, RequestBody.create(
                MediaType.parse(StringHelper.decode("")), value));
    }

    private void setData() {
        Observable requestData = UserInfoApi.getJsonAlbums()
                .map(RxUtil.handleResponseEx());
        // On failure only the loading view is hidden, and setupMediaGrid does not run.
        requestData.subscribeWith(new CommObservableSubscriber<List<JsonAlbum>>(this) {
            @Override
            public void handleException(Throwable throwable, String errorCode, String message) {
                hideLoadingView();
            }

            @Override
            public void handleResult(List<JsonAlbum> data) {
                hideLoadingView();
                // The response list replaces albums before setupMediaGrid turns it into grid
                // entries; that method appends to selectedMedia rather than replacing it.
                albums = data;
                setupMediaGrid();
            }
        });
    }

    @Override
    public void onAddClick() {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        // Each picked image is cropped to a 1:1 square and compressed.
        pictureSelectionModel.enableCrop(true);
        pictureSelectionModel.withAspectRatio(1, 1);
        pictureSelectionModel.compress(true);
        pictureSelectionModel.minimumCompressSize(1);
        // Limits picking to the free slots: with maxCount 4 and one entry already shown, at most 3
        // more can be chosen.
        pictureSelectionModel.maxSelectNum(maxCount - selectedMedia.size());
        pictureSelectionModel.imageSpanCount(4);
        pictureSelectionModel.setOutputCameraPath(StringHelper.decode(""));
        pictureSelectionModel.selectionMode(2);
        pictureSelectionModel.forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns are handled; cancelling the picker leaves the grid as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // request code passed to the picker in onAddClick
                case 188:
                    List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                    // Picked items go after the existing entries, and the whole grid is redrawn.
                    selectedMedia.addAll(mList);
                    mediaAdapter.setMediaList(selectedMedia);
                    mediaAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.application) {
            // Disabled before the request so repeated taps cannot send it twice; submitPhotos
            // re-enables it on every path except success, which closes the screen.
            submitView.setEnabled(false);
            submitPhotos();
        }
    }

    @Override
    public void onItemClick(int i, View view) {
        if (selectedMedia.size() > 0) {
            LocalMedia media = selectedMedia.get(i);
            int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
            // Type 1 opens the library's preview over the whole list starting at i, while 2 and 3
            // pass only this entry's path to the external video and audio players; any other value
            // does nothing.
            switch (mimeType) {
                case 1:
                    PictureSelector.create(this)
                            .themeStyle(R.style.SelectPic_picture_default_style)
                            .openExternalPreview(i, selectedMedia);
                    break;
                case 2:
                    PictureSelector.create(this).externalPictureVideo(
                            media.getPath());
                    break;
                case 3:
                    PictureSelector.create(this).externalPictureAudio(
                            media.getPath());
                    break;
            }
        }
    }

    @Override
    public void onDeleteClick(int i, View view) {
        if (selectedMedia.size() > 0) {
            // The entry is removed first, then the removal is reported at the same position so the
            // adapter drops the matching cell.
            selectedMedia.remove(i);
            mediaAdapter.notifyItemRemoved(i);
            if (selectedMedia.size() == maxCount - 1) {
                // the grid was full: the add slot comes back at the end
                mediaAdapter.notifyItemInserted(selectedMedia.size());
            }
            // Rebinds cells from i onward so they pick up their shifted positions for the next
            // click or delete.
            mediaAdapter.notifyItemRangeChanged(i, selectedMedia.size());
        }
    }
}
