/*
 * Opens the pet screen the way the live room does: it calls AppNavigator.openKeepingPets on a
 * throwaway activity and builds the pet activity from the intent that call started. It then checks
 * the loaded anchor pet and each kind of feed answer: a success that updates power and balance,
 * refusals that toast or show the balance-out popup, and prizes that fill the gift bubbles. Every
 * test starts from the same main-info answer stubbed before it, and each test stubs /v1/pet/feed
 * itself before tapping feed.
 */
package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallazo.messagecenter.common.ShowBalanceOutPop;
import com.dranonor.agora.business.pet.KeepingPetsActivity;
import com.mivatia.base.bean.AppInitEvent;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * Pets: the live room opens the pet screen with AppNavigator.openKeepingPets(roomId). It loads
 * GET /v1/pet/main-info for the room's anchor, shows the anchor pet (fighting power, level, balance,
 * first food and count), and "feed" posts /v1/pet/feed. Feeding answers: 1006 → the server's text is
 * toasted, 1001 → the balance-out popup; the prizes of a feed show in gift bubbles.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepingPetsTest extends AgoraTestBase {

    /**
     * One pet used for both anchor and user: fighting 870, one food (g7, Carrot, price 20) and one
     * number entry of 5. The feed request must carry these as send_gift_id=g7 and num=5.
     */
    private static final String PET = "{\"level\":3,\"pet_exp_percent\":40,\"is_rampage\":0,\"fighting\":\"870\","
            + "\"feed_list\":[{\"id\":\"g7\",\"title\":\"Carrot\",\"price\":\"20\"}],\"num_list\":[{\"number\":5}]}";
    /**
     * The main-info answer, with balance 120 shown as the pet balance.
     */
    private static final String MAIN = "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":120,\"rampage_num\":\"\","
            + "\"pet_type_anchor\":" + PET + ",\"pet_type_user\":" + PET + "}}";

    /**
     * Stubbed before each test, so every openPets load gets MAIN.
     */
    @Before
    public void answerPets() throws IOException {
        server.answer("/v1/pet/main-info", MAIN);
    }

    /**
     * Uses the navigator's own intent, so the room id reaches the pet screen by the same path a
     * live room uses. The id is later sent as anchor_id.
     */
    private static KeepingPetsActivity openPets(String roomId) {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openKeepingPets(room, roomId);
        // The intent openKeepingPets started from the throwaway room.
        Intent intent = shadowOf(room).getNextStartedActivity();
        KeepingPetsActivity pets = opened(Robolectric.buildActivity(KeepingPetsActivity.class, intent).setup()).get();
        Host.run(3000);
        return pets;
    }

    @Test
    public void loadsTheAnchorPetAndFeedsTheChosenFood() throws IOException {
        KeepingPetsActivity pets = openPets("55");

        assertTrue(requests().contains("GET /v1/pet/main-info?anchor_id=55"));
        assertEquals("870", text(pets, R.id.iv_anchor_fighting));
        assertEquals("120", text(pets, R.id.tv_pet_balance));
        assertEquals("Carrot", text(pets, R.id.tv_food_name));
        assertEquals("20", text(pets, R.id.tv_food_price));
        assertEquals("5", text(pets, R.id.tv_food_number));

        // In the feed answer the pet's 870 is replaced by 990 and the balance is 20. Both are
        // expected to replace the values shown before.
        server.answer("/v1/pet/feed", "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":20,"
                + "\"pet_info\":" + PET.replace("870", "990") + ",\"prize_list\":[]}}");
        pets.findViewById(R.id.iv_send_food).performClick();
        Host.run(2000);

        // pet_type is decode(anchorMode ? "" : "") = "" (KeepingPetsActivity:249)
        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.startsWith("POST /v1/pet/feed")
                && r.contains("anchor_id=55") && r.contains("send_gift_id=g7") && r.contains("num=5")));
        // Fighting power shows 990 from the feed answer's pet_info, no longer 870.
        assertEquals("990", text(pets, R.id.iv_anchor_fighting));
        assertEquals("20", text(pets, R.id.tv_pet_balance));
    }

    @Test
    public void feedRefusalsToastTheTextOrOfferARecharge() throws IOException {
        KeepingPetsActivity pets = openPets("55");

        // Code 1006: the server's message is toasted.
        server.answer("/v1/pet/feed", "{\"code\":1006,\"message\":\"pet is asleep\",\"data\":null}");
        pets.findViewById(R.id.iv_send_food).performClick();
        Host.run(2000);
        assertEquals("pet is asleep", ShadowToast.getTextOfLatestToast());

        // Code 1001: the balance-out popup shows instead, with the server's message as its tip
        // text.
        server.answer("/v1/pet/feed", "{\"code\":1001,\"message\":\"not enough coins\",\"data\":null}");
        pets.findViewById(R.id.iv_send_food).performClick();
        Host.run(2000);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof ShowBalanceOutPop);
        assertTrue(popup.isShowing());
        assertEquals("not enough coins", ((TextView) popup.findViewById(
                com.dallazo.messagecenter.R.id.tip_text)).getText().toString());
    }

    /** The digit image a gift bubble shows (0 when it shows none). */
    private static int digit(Activity pets, int id) {
        // Reads the resource id the drawable was created from; an ImageView with no drawable
        // counts as 0.
        Drawable shown = ((ImageView) pets.findViewById(id)).getDrawable();
        return shown == null ? 0 : shadowOf(shown).getCreatedFromResId();
    }

    @Test
    public void aFeedsPrizesShowInGiftBubbles() throws IOException {
        KeepingPetsActivity pets = openPets("55");

        // Two prizes: 12 needs a tens digit and a units digit of 2, while 3 has only a units digit
        // of 3.
        server.answer("/v1/pet/feed", "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":20,\"pet_info\":" + PET
                + ",\"prize_list\":[{\"id\":\"p1\",\"num\":12},{\"id\":\"p2\",\"num\":3}]}}");
        pets.findViewById(R.id.iv_send_food).performClick();
        Host.run(2000);

        assertFalse(pets.isFinishing());
        // The first bubble's tens digit shows, because its prize count 12 has two digits.
        assertEquals(View.VISIBLE, pets.findViewById(R.id.iv_gift_number_decade_1).getVisibility());
        // The units digits are 2 for the first prize (12) and 3 for the second, each drawn from
        // the matching mipmap.
        assertEquals(R.mipmap.agora_pet_2, digit(pets, R.id.iv_gift_number_unit_1));
        assertEquals(R.mipmap.agora_pet_3, digit(pets, R.id.iv_gift_number_unit_2));
    }
}
