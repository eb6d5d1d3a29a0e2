/*
 * Implements the base MVP view with every method doing nothing except the two toast methods, which
 * append to the public toasts list so a presenter test can read back what it showed.
 */
package testsupport;

import android.view.View;

import com.mivatia.base.mvp.YRBaseContract;

import java.util.ArrayList;
import java.util.List;

/** A view of the MVP contract that records the toasts it is asked to show. */
public class RecordingView implements YRBaseContract.BaseView {

    public final List<CharSequence> toasts = new ArrayList<>();

    @Override public void showLoadingView() { }
    @Override public void showLoadingView(CharSequence info) { }
    @Override public void hideLoadingView() { }
    @Override public void showSoftKeyboard(View view) { }
    @Override public void showSoftKeyboard() { }
    @Override public void hideSoftKeyboard() { }
    @Override public void closeCurrPage() { }
    @Override public void toastMessage(CharSequence msg) { toasts.add(msg); }
    /**
     * A toast given by resource id is stored as the id's decimal text, so tests compare it against
     * String.valueOf(id).
     */
    @Override public void toastMessage(int resId) { toasts.add(String.valueOf(resId)); }
}
