package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.business.task.UseMiFanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import testsupport.Host;

/**
 * Mi-fan exchange: the welfare anchor-task's "use" button opens UseMiFanActivity (AnchorTaskFragment:77).
 * It loads GET /v1/prop-exchange/mifen-list, lists the exchangeable gifts under the header, a tap picks
 * one, and "exchange" posts /v1/prop-exchange/exchange with its id; a refusal toasts the server's text.
 * The answer carries no user_info: with one, setData throws at Color.parseColor("") (UseMiFanActivity:200).
 */
@RunWith(RobolectricTestRunner.class)
public class MiFanExchangeTest extends AgoraTestBase {

    @Test
    public void exchangesTheTappedGiftAndToastsTheServersAnswer() throws IOException {
        // No user_info in this answer: with one, the screen throws while filling in its data and
        // the list never shows.
        server.answer("/v1/prop-exchange/mifen-list", "{\"code\":200,\"message\":\"\",\"data\":{"
                + "\"exchange_config\":{\"status\":1},\"turntable_config\":{\"status\":0},\"list\":["
                + "{\"id\":31,\"gift_name\":\"Rose\",\"num\":10},{\"id\":32,\"gift_name\":\"Car\",\"num\":300}]}}");
        // A non-200 code makes the exchange a refusal, so the toast shows this message text as is.
        server.answer("/v1/prop-exchange/exchange", "{\"code\":1001,\"message\":\"not enough mi-fans\",\"data\":null}");
        Activity task = Robolectric.buildActivity(Activity.class).setup().get();
        UseMiFanActivity screen = opened(Robolectric.buildActivity(UseMiFanActivity.class,
                new Intent(task, UseMiFanActivity.class)).setup()).get();
        Host.run(3000);

        assertTrue(requests().contains("GET /v1/prop-exchange/mifen-list"));
        RecyclerView list = screen.findViewById(R.id.rv_task_list);
        assertEquals(3, list.getAdapter().getItemCount()); // header and two gifts
        // Position 0 is the header, so position 2 is the second gift, "Car" with id 32; the posted
        // exchange_id must match it.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Only a gift picked first gives the exchange button an id to post.
        screen.findViewById(R.id.iv_btn_exchange).performClick();
        Host.run(2000);

        assertTrue(requests().toString(), requests().contains("POST /v1/prop-exchange/exchange exchange_id=32"));
        assertEquals("not enough mi-fans", ShadowToast.getTextOfLatestToast());
    }
}
