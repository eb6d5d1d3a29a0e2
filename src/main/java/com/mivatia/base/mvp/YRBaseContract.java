/*
 * Groups the MVP base interfaces: presenters get view-creation and teardown callbacks, and views
 * expose loading indicators, soft keyboard control, page closing and toasts.
 */
package com.mivatia.base.mvp;

import android.view.View;

/**
 * mvp契约类
 */
public interface YRBaseContract {

    interface BasePresenter {

        void onViewCreated();

        void onDestroyView();

        void onDestroy();
    }

    interface BaseView {

        void showLoadingView();

        void showLoadingView(CharSequence info);

        void hideLoadingView();

        void showSoftKeyboard(View view);

        void showSoftKeyboard();

        void hideSoftKeyboard();

        void closeCurrPage();

        void toastMessage(CharSequence msg);

        /**
         * Takes a string resource id rather than text.
         */
        void toastMessage(final int resId);
    }
}
