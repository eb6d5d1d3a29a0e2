/*
 * Shows a centered tip row whose button opens another screen through the router, passing two fixed
 * int extras, 6 and 0. Nothing from the message itself is read, so every such row looks and
 * behaves the same.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;

public class MsgViewHolderMiZuTips extends MsgViewHolderBase {

    private TextView tx_button_open_mizu;

    public MsgViewHolderMiZuTips(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // The listener is set again on each bind and replaces the previous one. It uses only the
        // holder's context, so a recycled row keeps working the same way.
        tx_button_open_mizu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));

                routeBuilder.withInt(StringHelper.decode(""),6);
                routeBuilder.withInt(StringHelper.decode(""),0);
                routeBuilder.navigate(context);



            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_mizutips;
    }

    @Override
    protected void inflateContentView() {

        tx_button_open_mizu = findViewById(R.id.tx_button_open_mizu);
    }

    /**
     * Returning true makes the base class lay this row out as a middle item rather than a left or
     * right bubble.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        // No read receipt is shown under tip rows.
        return false;
    }


    private void handleTextNotification(String text) {


    }


}
