/*
 * Keeps an in-memory copy of the beauty switch, option values and filter, and pushes each change
 * to the view for the live preview. loadBeautyState fills the copy from BeautySettings. Toggles
 * and EventBus updates change only the copy and may clear exitAllowed. resetBeauty writes the copy
 * back to BeautySettings and allows exit again. The presenter stays registered on EventBus from
 * construction until onDestroy.
 */
package com.dranonor.agora.business.beauty;

import android.content.Context;

import beauty.sdk.core.option.BeautyOption;
import beauty.sdk.core.settings.BeautySettings;

import com.prireren.agora.bean.BeautyFilterItem;
import com.prireren.agora.bean.BeautyOptionsItem;
import com.prireren.agora.event.ResetBeautyOptionsEvent;
import com.prireren.agora.event.UpdateBeautyOptionsEvent;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeautyPresenterImpl extends YRBasePresenter<BeautyView> implements BeautyPresenter{

    private boolean beautyEnabled;
    /**
     * loadBeautyState fills this with every BeautyOption, and update events add or overwrite
     * single entries.
     */
    HashMap<BeautyOption, Float> optionValues = new HashMap<>();
    private BeautyFilterItem currentFilter;
    /**
     * Starts true. It is cleared by any update event, or by a toggle that differs from the stored
     * switch, and only resetBeauty sets it back.
     */
    private boolean exitAllowed = true;

    public BeautyPresenterImpl(Context context,BeautyView view) {
        super(context,view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void resetBeauty() {
        exitAllowed = true;
        BeautySettings.setEnabled(mContext, beautyEnabled);
        for (BeautyOption option : optionValues.keySet()) {
            // Entries with null values are skipped, so those stored options keep their previous
            // values.
            if (optionValues.get(option) != null) {
                BeautySettings.setOptionValue(mContext, option, optionValues.get(option));
            }
        }
        // With no current filter, the stored filter is left as it was.
        if (currentFilter != null) {
            BeautySettings.setFilter(mContext, currentFilter);
        }

        mView.toastMessage(StringHelper.decode(""));
    }

    @Override
    public void toggleBeauty() {
        beautyEnabled = !beautyEnabled;
        mView.setBeautyEnabled(beautyEnabled);
        // Toggling back to the stored state does not set exitAllowed again, so two toggles in a
        // row still prompt on exit.
        if (BeautySettings.isEnabled(mContext) != beautyEnabled) {
            exitAllowed = false;
        }
    }

    @Override
    public void loadBeautyState() {
        beautyEnabled = BeautySettings.isEnabled(mContext);
        mView.setBeautyEnabled(beautyEnabled);
        for (BeautyOption option : BeautyOption.values()) {
            float value = BeautySettings.getOptionValue(mContext, option);
            optionValues.put(option, value);
            mView.setBeautyOptionValue(option, value);
        }
        currentFilter = BeautySettings.getFilter(mContext);
        if (currentFilter != null) {
            // Filter strength is always applied as 1.
            mView.setFilterValue(currentFilter, 1);
        }
    }

    @Override
    public boolean isExitAllowed() {
        return exitAllowed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetBeautyOptionsEvent(ResetBeautyOptionsEvent event) {
        // Reloading from storage overwrites the in-memory copy but leaves exitAllowed unchanged.
        loadBeautyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCameraBeautyOptions(UpdateBeautyOptionsEvent event) {
        // This is cleared before the type check, so even an event of an unhandled type, or one
        // with a null item, blocks exit.
        exitAllowed = false;
        // Type 0 carries an option item and type 1 a filter item; any other type changes nothing
        // else.
        switch (event.getType()) {
            // beauty option changed
            case 0:
                BeautyOptionsItem beautyOptionsItem = event.getBeautyOptionsItem();
                if (beautyOptionsItem != null) {
                    optionValues.put(beautyOptionsItem.getBeautyOptionTabItem(), beautyOptionsItem.getProgress());
                    mView.setBeautyOptionValue(beautyOptionsItem.getBeautyOptionTabItem(), beautyOptionsItem.getProgress());
                }
                break;
            // filter changed
            case 1:
                // A null filter item clears currentFilter, and resetBeauty then leaves the stored
                // filter untouched.
                currentFilter = event.getBeautyFilterItem();
                if (currentFilter != null) {
                    mView.setFilterValue(currentFilter, 1);
                }
                break;
        }
    }
}
