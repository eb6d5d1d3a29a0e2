/*
 * Shows a list of received gifts in a vertical RecyclerView through GiftDialogAdapter, with a
 * close icon that backs out of the screen. The list comes from the Intent extras under KEY_GIFTS,
 * or from the saved bundle after recreation, and onSaveInstanceState writes it back under the same
 * key.
 */
package com.app.pay.welfare.sign;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.selvania.pay.R;
import com.selvania.pay.bean.SignGiftInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowGetGiftsActivity extends YRBaseActivity implements View.OnClickListener{


    /**
     * The launching screen must use this key for the gift list, and saved state uses it as well.
     */
    public static final String KEY_GIFTS = StringHelper.decode("");
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    private List<SignGiftInfo> gifts = new ArrayList<>( );
    private GiftDialogAdapter giftAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.pay_dialog_get_gifts;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_GIFTS, (Serializable) gifts);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // getExtras() is dereferenced directly, so extras are required; when a saved bundle is
        // present, it takes precedence.
        gifts = (List<SignGiftInfo>) getIntent().getExtras().getSerializable(KEY_GIFTS);
        if(savedInstanceState != null){
            gifts = (List<SignGiftInfo>) savedInstanceState.getSerializable(KEY_GIFTS);
        }
        RecyclerView rv = (RecyclerView)findViewById(R.id.rv_get_gift);
         giftAdapter = new GiftDialogAdapter();
         giftAdapter.setNewData(gifts);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(giftAdapter);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.iv_close){
            onBackPressed();
        }
    }
}
