/*
 * Stand-in for the beauty SDK's BeautyOptionsDialog (beauty.sdk.core.ui.dialog): the SDK's beauty
 * panel, shown as an empty bottom DialogFragment (the SDK's panel and its effects are not here).
 */
package beauty.sdk.core.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BeautyOptionsDialog extends DialogFragment {

    public static BeautyOptionsDialog newInstance() {
        return new BeautyOptionsDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
