/*
 * Lets the user pick a short video from the gallery, uploads it at once, and then publishes it
 * with optional text and a chosen price. On start the price list is fetched and shown in a
 * three-column grid whose adapter writes the tapped item's price into the activity's price field.
 * Picking a video goes through the gallery with request code 2, and onActivityResult rejects files
 * over 50 MB before showing the cover and starting the multipart upload, whose response fills
 * videoUrl. The top bar's image menu calls submitVideo, which needs videoUrl and sends content,
 * videoUrl and price. Upload and submit share one loadingDialog field.
 */
package com.tordevik.discovermodule.discover.child.publish;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tordevik.discovermodule.api.DynamicApi;
import com.tordevik.discovermodule.bean.GetSmallPriceRespBean;
import com.tordevik.discovermodule.bean.GetVideoFileNameDataRespBean;
import com.tordevik.discovermodule.utils.LoadingDialogHelper;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvora.usermanager.model.BaseRespBean;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.TopBarView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class PublicMySmallVideoActivity extends YRBaseActivity implements View.OnClickListener {

    private ImageView coverImage;
    private TopBarView topBar;
    private TextView textNum;
    private ImageView syncIcon;
    private RecyclerView priceRecycler;
    private EditText contentEdit;

    /**
     * Server address returned by a successful upload; it stays null until then, and submitVideo
     * refuses to send without it.
     */
    private String videoUrl;
    //是否同步
    private boolean syncChecked = true;
    /**
     * Last state passed to setRightIconState, so repeated calls with the same value return early.
     */
    private boolean rightIconShown = false;
    /**
     * Price sent on submit; set to the first item's price when the list loads and to each tapped
     * item's price after that.
     */
    private String price = StringHelper.decode("");
    /**
     * Each upload or submit creates a new dialog and replaces this reference, so callbacks dismiss
     * the one created last.
     */
    private Dialog loadingDialog;

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter; the network calls are made directly from this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_public_small_video;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // initView must run first, because the text watcher and the price callback started by
        // initData use the views it looks up.
        initView();
        initData();
    }

    public void initView() {
        textNum = (TextView) findViewById(R.id.tv_num);
        contentEdit = (EditText) findViewById(R.id.content);
        syncIcon = (ImageView) findViewById(R.id.iv_sync);
        syncIcon.setOnClickListener(this);
        coverImage = (ImageView) findViewById(R.id.image1);
        coverImage.setOnClickListener(this);
        topBar = (TopBarView) findViewById(R.id.title);
        priceRecycler = (RecyclerView) findViewById(R.id.recharge_recycle);
        priceRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        topBar.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
            @Override
            public void onClickImageMenu() {
                submitVideo();
            }

            @Override
            public void onClickTextMenu() {

            }
        });
    }

    public void initData() {
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The string is not trimmed, so whitespace alone still counts as content.
                String trim = s.toString();
                if (!TextUtils.isEmpty(trim)) {
                    // The counter shows the character count, e.g. typing "hello" gives 5 followed
                    // by the decoded suffix.
                    textNum.setText(trim.length() + StringHelper.decode(""));
                    setRightIconState(true);
                } else {
                    textNum.setText(StringHelper.decode(""));
                    // Clearing the text lowers the icon state only when no video has been uploaded
                    // either.
                    if (TextUtils.isEmpty(videoUrl)) {
                        setRightIconState(false);
                    }
                }
            }
        });

        setData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return without RESULT_OK and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        // Only one item can be chosen because maxSelectNum is 1, so the first
                        // entry is the picked video.
                        LocalMedia localMedia = selectList.get(0);
                        File videoFile = new File(localMedia.getPath());
                        // 视频大小上限 50M
                        if(videoFile.length()>50*1024*1024){
                            Toast.makeText(PublicMySmallVideoActivity.this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ImageLoader.load(this, videoFile.toString(),
                                coverImage);
                        uploadVideoFile(localMedia.getPath());

                        // Marked as shown as soon as a video is picked, before the upload
                        // finishes, while videoUrl is still unset.
                        setRightIconState(true);
                    }
                    break;
            }
        }
    }

    @SuppressLint("CheckResult")
    private void setData() {
        // handleResponseEx unwraps the response body, and the subscriber sends failures to
        // handleException and the list to handleResult.
        DynamicApi.getSmallPriceList().map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<List<GetSmallPriceRespBean.PriceItemData>>(this) {
            @Override
            public void handleException(Throwable throwable, String code, String msg) {
                Toast.makeText(PublicMySmallVideoActivity.this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void handleResult(List<GetSmallPriceRespBean.PriceItemData> data) {
                // Assumes at least one price item; the default matches the adapter's initial
                // selectedPosition of 0.
                price = data.get(0).getPrice();
                PriceAdapter adapter = new PriceAdapter(data);
                priceRecycler.setAdapter(adapter);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.image1 == id) {
            // Opens the gallery filtered to video only.
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo());

            pictureSelectionModel.previewVideo(true);
            // Picked videos must last 5 to 20 seconds and recordings stop at 20 seconds.
            pictureSelectionModel.videoMaxSecond(20);
            pictureSelectionModel.videoMinSecond(5);
            pictureSelectionModel.recordVideoSecond(20);
            pictureSelectionModel.minimumCompressSize(1);
            pictureSelectionModel.maxSelectNum(1);
            // Request code 2 is the case handled in onActivityResult.
            pictureSelectionModel.forResult(2);// 结果回调onActivityResult code
        } else if (R.id.iv_sync == id) {
            // The flag starts true, so the first tap shows the unchecked icon and then flips the
            // flag.
            if (syncChecked) {
                syncIcon.setImageResource(R.mipmap.discover_select_icon_check_no);
            } else {
                syncIcon.setImageResource(R.mipmap.discover_select_icon_check_yes);
            }
            syncChecked = !syncChecked;
        }
    }

    /**
     * Shows the price names and tracks one highlighted row, writing the chosen price back to the
     * activity's price field.
     */
    class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {
        private List<GetSmallPriceRespBean.PriceItemData> prices;
        /**
         * Starts at 0 to match the default price taken from the first item in setData.
         */
        private int selectedPosition = 0;

        public PriceAdapter(List<GetSmallPriceRespBean.PriceItemData> prices) {
            this.prices = prices;
        }

        @Override
        public int getItemCount() {
            return prices.size();
        }

        @Override
        public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_item_public_mysmallvideo_price_layout, parent, false);
            final PriceViewHolder priceViewHolder = new PriceViewHolder(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time because a recycled holder
                    // may now show a different item.
                    price = prices.get(priceViewHolder.getAdapterPosition()).getPrice();
                    selectedPosition = priceViewHolder.getAdapterPosition();
                    // Rebinding every row moves the highlight, so the previously selected row gets
                    // the unselected colour again.
                    notifyDataSetChanged();
                }
            });
            return priceViewHolder;
        }

        @Override
        public void onBindViewHolder(PriceViewHolder holder, int position) {
            GetSmallPriceRespBean.PriceItemData priceItemData = prices.get(position);
            holder.priceText.setText(priceItemData.getName());
            // The selected row gets one text colour and a selected root view; every other row gets
            // the other colour.
            if (selectedPosition == position) {
                holder.priceText.setTextColor(Color.parseColor(StringHelper.decode("")));
            } else {
                holder.priceText.setTextColor(Color.parseColor(StringHelper.decode("")));
            }
            holder.root.setSelected(selectedPosition == position);
        }

        public class PriceViewHolder extends RecyclerView.ViewHolder {
            TextView priceText;

            View root;

            public PriceViewHolder(View itemView) {
                super(itemView);
                root = itemView;
                priceText = itemView.findViewById(R.id.price_text);
            }
        }
    }


    @SuppressLint("CheckResult")
    private void submitVideo() {
        try {
            String content = contentEdit.getText().toString();
            // A video is required; text without a video is never sent.
            if (TextUtils.isEmpty(videoUrl)) {
                Toast.makeText(this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(content)) {
                Toast.makeText(this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog stays up until the server answers or the call fails.
            loadingDialog = LoadingDialogHelper.createLoadingDialog(PublicMySmallVideoActivity.this, StringHelper.decode(""));

            loadingDialog.show();
            DynamicApi.bindPhone(content, videoUrl, price).subscribe(new Observer<BaseRespBean>() {
                @Override
                public void onNext(@NotNull BaseRespBean baseRespBean) {
                    loadingDialog.dismiss();
                    Toast.makeText(PublicMySmallVideoActivity.this, baseRespBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // The server's message is shown in every case, but only code 200 closes the
                    // screen.
                    if (baseRespBean.getCode() == 200) {
                        finish();
                    }
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    loadingDialog.dismiss();
                    Toast.makeText(PublicMySmallVideoActivity.this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(@NotNull Disposable d) {

                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or subscribing; the dialog is dismissed only
            // if it was already created.
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            e.printStackTrace();
        }


    }

    /**
     * A call with the state already recorded returns at once; otherwise the flag is updated and
     * the icon is set again.
     */
    private void setRightIconState(boolean isShow) {
        if (rightIconShown == isShow) {
            return;
        }
        if (isShow) {
            rightIconShown = true;
            topBar.setRightIcon(R.mipmap.discover_btn_fb);
        } else {
            rightIconShown = false;
            topBar.setRightIcon(R.mipmap.discover_btn_fb);
        }
    }

    @SuppressLint("CheckResult")
    private void uploadVideoFile(String path) {
        loadingDialog = LoadingDialogHelper.createLoadingDialog(PublicMySmallVideoActivity.this, StringHelper.decode(""));
        loadingDialog.show();
        final File file = new File(path);

        // If encoding fails the raw file name is kept as the upload file name.
        String s = file.getName();
        try {
            s = URLEncoder.encode(file.getName(), StringHelper.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The whole file becomes the request body, wrapped in one multipart form part under a
        // decoded field name with the encoded file name.
        final RequestBody requestBody = RequestBody.create(MediaType.parse(StringHelper.decode("")), file);
        MultipartBody.Part formData =
                MultipartBody.Part.createFormData(StringHelper.decode(""), s, requestBody);
        DynamicApi.uploadVideo(formData).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<GetVideoFileNameDataRespBean>(this) {
            @Override
            public void handleException(Throwable throwable, String code, String msg) {
                // On failure videoUrl keeps its previous value, so an earlier upload can still be
                // submitted.
                loadingDialog.dismiss();
                Toast.makeText(PublicMySmallVideoActivity.this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void handleResult(GetVideoFileNameDataRespBean data) {
                loadingDialog.dismiss();
                // A null body shows a toast and leaves videoUrl unchanged.
                if (data == null) {
                    Toast.makeText(PublicMySmallVideoActivity.this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(PublicMySmallVideoActivity.this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                    // Stores the server-side address that submitVideo sends as the video.
                    videoUrl = data.getVideo();
                }
            }
        });
    }
}
