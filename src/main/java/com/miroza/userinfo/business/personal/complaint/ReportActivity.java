/*
 * Screen for filing a report against the target whose id arrives in the launching intent. It loads
 * report reasons from the server, lets the user toggle several of them, type supplementary text
 * with a live character count, and pick one image from the gallery. Every network step goes
 * through the presenter, which calls back through the ReportView methods implemented here to show
 * loading, failure, empty and list states. On submit the ids selected in the adapter are joined
 * into one string and sent with the report id and text, while the presenter attaches the image
 * reference it kept from the last upload.
 */
package com.miroza.userinfo.business.personal.complaint;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quanevia.uikit.SimpleTextWatcher;
import com.quanevia.uikit.loading.LoadingView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.GetReportInfoRespBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */

public class ReportActivity extends YRBaseActivity<ReportPresenter> implements View.OnClickListener, ReportView {
    /**
     * Key for both the intent extra and the saved-state bundle; its text comes from
     * StringHelper.decode when the class loads.
     */
    public static final String EXTRA_REPORT_ID = StringHelper.decode("");

    /**
     * Required for the screen to stay open: initEventAndData finishes the activity when it is null
     * or empty.
     */
    private String reportId;

    private LoadingView loadingView;

    private RecyclerView reasonList;
    /**
     * Built with the activity so the click listener and submitReport can use it before any data
     * arrives; it also holds the reason selection.
     */
    private ReportReasonAdapter reasonAdapter = new ReportReasonAdapter();
    private EditText supplementaryEdit;
    private TextView supplementaryNum;
    private ImageView reportImage;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_report;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        reportId = getIntent().getStringExtra(EXTRA_REPORT_ID);
        // A saved bundle overrides the intent extra, so a recreated activity keeps the id written
        // in onSaveInstanceState.
        if(savedInstanceState != null) {
            reportId = savedInstanceState.getString(EXTRA_REPORT_ID);
        }
        // Finishing here happens before any view is bound or any request is made.
        if(TextUtils.isEmpty(reportId)) {
            finish();
            return;
        }

        initView();
        // Starts the first load; the presenter then drives the loading view through
        // showInitLoadingView and its follow-up callbacks.
        mPresenter.loadReportInfo();
    }

    private void initView() {
        loadingView = findViewById(R.id.loading_init);
        supplementaryEdit = findViewById(R.id.et_supplementary);
        supplementaryNum = findViewById(R.id.tv_supplementary_num);
        reasonList = findViewById(R.id.rv_system_reason);
        reportImage = findViewById(R.id.iv_report);

        ((View)findViewById(R.id.iv_report)).setOnClickListener(this);
        ((View)findViewById(R.id.tv_submit)).setOnClickListener(this);

        reasonList.setLayoutManager(new LinearLayoutManager(this));
        reasonList.setAdapter(reasonAdapter);
        // A tap flips that reason's id in the adapter's selection, and notifyDataSetChanged
        // redraws every row so each marker matches the selection.
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetReportInfoRespBean.ReasonBean reportBean = reasonAdapter.getItem(position);
                // A tap that yields no bean changes nothing.
                if(null == reportBean) {
                    return;
                }
                int reasonId = reportBean.getId();
                reasonAdapter.toggleSelection(reasonId);
                reasonAdapter.notifyDataSetChanged();
            }
        });
        // The counter is refreshed on every edit with the current length as the format argument,
        // e.g. five typed characters pass 5.
        supplementaryEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int total = charSequence.length();
                String numText = String.format(StringHelper.decode(""), total);
                supplementaryNum.setText(numText);
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so the restore branch in initEventAndData can recover the id after recreation.
        outState.putString(EXTRA_REPORT_ID, reportId);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_submit) {
            submitReport();
        } else if (viewId == R.id.iv_report) {
            // Opens the gallery for images with crop off and compression on, in a four-column
            // grid; request code 1 ties the result to onActivityResult.
            PictureSelectionModel selectionModel = PictureSelector.create(ReportActivity.this)
                    .openGallery(PictureMimeType.ofImage());
            selectionModel.enableCrop(false);
            selectionModel.withAspectRatio(1, 1);
            selectionModel.compress(true);
            selectionModel.minimumCompressSize(1);
            selectionModel.imageSpanCount(4);
            selectionModel.selectionMode(1);
            selectionModel.forResult(1);
        }
    }

    /**
     * Joins selected ids in selection order with a separator placed only between items, e.g. ids
     * [3, 7] give 3, separator, 7. The report is refused with a toast only when both ids and text
     * are empty, so either one alone is enough to submit.
     */
    private void submitReport() {
        ArrayList<Integer> ids = reasonAdapter.getSelectedIds();
        StringBuffer selectedStr = new StringBuffer();
        for(int i = 0; i< ids.size(); i++) {
            if(i>0) {
                selectedStr.append(StringHelper.decode(""));
            }
            selectedStr.append(ids.get(i));
        }
        String reasonIds = selectedStr.toString();
        String reportText = supplementaryEdit.getText().toString();
        if(TextUtils.isEmpty(reasonIds) && TextUtils.isEmpty(reportText)) {
            toastMessage(StringHelper.decode(""));
            return;
        }

        // reportId is known non-empty here because initEventAndData would otherwise have finished
        // the activity.
        mPresenter.submitReport(String.valueOf(reportId), reasonIds, reportText);
    }

    @Override
    protected ReportPresenter initPresenter() {
        return new ReportPresenterImpl(this, this);
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
    }

    @Override
    public void showInitFailedView(String errorMsg) {
        loadingView.setVisibility(View.VISIBLE);
        // The retry action in the fail view reruns the whole initial load.
        loadingView.showFail(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.loadReportInfo();
            }
        });
    }

    @Override
    public void hideInitLoadingView() {  loadingView.setVisibility(View.GONE); loadingView.stopLoadingAnimation();  }

    @Override
    public void showDataEmpty() { loadingView.setVisibility(View.VISIBLE);  loadingView.showEmpty(); }

    @Override
    public void showList(List<GetReportInfoRespBean.ReasonBean> reportBeanList) {
        // Replaces the displayed list; ids already in the adapter's selection are kept.
        reasonAdapter.setNewData(reportBeanList);
    }

    @Override
    public void showReplenishInfo(String replenishInfo){
        // Server-provided hint for the supplementary text box.
        supplementaryEdit.setHint(replenishInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is handled.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 1) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(null != selectList) {
                    // The first item's compressed file is both previewed here and uploaded, and
                    // the upload sets the image reference sent by the next submit.
                    reportImage.setImageURI(Uri.fromFile(new File(selectList.get(0).getCompressPath())));
                    mPresenter.uploadPhoto(selectList.get(0).getCompressPath());
                }
            }
        }
    }
}
