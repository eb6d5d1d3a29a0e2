/*
 * Covers the profile screen reached after a first login. Each test stores a user still at
 * NotSelectSex, opens the screen through the intent LoginNavigator starts, fills the screen in,
 * and checks the requests, the stored user and the next screen. Submitting only shows a
 * confirmation dialog, and the positive button alone sends /v1/login/perfect-info. The status from
 * the answer is written to the stored user before the main screen opens. The avatar test drives
 * the action sheet and the picker intent, then feeds back a camera result to check the upload
 * request.
 */
package com.torrivia.loginmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.AppInitEvent;
import com.mjaa.aajm.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvirix.MainActivity;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;
import com.pelvora.usermanager.type.Gender;
import com.pelvora.usermanager.type.PerfectInfoStatus;
import com.torrivia.loginmodule.business.sexchoose.SexChooseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * Completing the profile after a first login: gender and nickname go to /v1/login/perfect-info
 * after a confirmation, the answer marks the user HaveSelectSex and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SexChooseTest {

    private static ApiServer server;
    /**
     * The server's request count once setUp has finished; requests() returns only what came after
     * it.
     */
    private int mark;

    @BeforeClass
    public static void startApiServer() throws IOException {
        // Each test registers its own answer before opening the screen, because the answer decides
        // the outcome.
        server = new ApiServer(Files.createTempDirectory("sex-choose-api").toFile(), 0);
        // Set before any screen opens so that the profile request reaches this server.
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Registers the device's gallery and permission screens; with checkActivities on, an
        // intent that nothing answers would fail to start.
        Host.install();
        // as on a device, a screen the manifest does not declare can't be started
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // what the launch screen posts before any login screen opens: the SDKs get set up
        EventBus.getDefault().post(new AppInitEvent());
        // a new account just logged in, profile not completed yet
        UserInfo user = new UserInfo();
        // User 7 is saved with a token. The profile answer carries no user_id, so the check that
        // the id is still "7" shows the answer is merged into this user and does not replace it.
        user.setUserId("7");
        user.setAccessToken("token-7");
        user.setPerfectInfoStatus(PerfectInfoStatus.NotSelectSex);
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        // Taken after the user is saved, so nothing setUp does is counted as a test's request.
        mark = server.requests().size();
    }

    private List<String> requests() {
        List<String> all = server.requests();
        return all.subList(mark, all.size());
    }

    /**
     * A plain Activity serves as the launching screen. The navigator starts its intent from it,
     * and the profile screen is built from that very intent, so the extras the navigator sets are
     * what the screen reads.
     */
    private static SexChooseActivity open(Consumer<Activity> navigate) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        navigate.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(SexChooseActivity.class, intent).setup().get();
    }

    /** Types the nickname, picks the girl, presses submit; returns the confirmation dialog. */
    private static Dialog submitGirl(SexChooseActivity screen, String nickname) {
        ((EditText) screen.findViewById(R.id.et_nickname)).setText(nickname);
        // The click picks the girl option, which is sent as gender=2.
        screen.findViewById(R.id.rb_sex_girl).performClick();
        screen.findViewById(R.id.submit).performClick();
        // Submitting shows the dialog at once, so the latest dialog is the confirmation without
        // running the looper.
        return ShadowDialog.getLatestDialog();
    }

    private static UserInfo user() {
        Application app = RuntimeEnvironment.getApplication();
        return UserInfoManager.getInstance(app).getUserInfo();
    }

    @Test
    public void confirmedProfileIsSavedAndMainOpens() throws IOException {
        // Answers gender 2 with perfect_info_status 1; the assertions below expect HaveSelectSex
        // and WuMan from this.
        server.answer("/v1/login/perfect-info",
                "{\"code\":200,\"message\":\"\",\"data\":{\"gender\":2,\"perfect_info_status\":1}}");
        SexChooseActivity screen = open(LoginNavigator::openPerfectInfo);

        // Padded with spaces: the request below carries "Lily", so the nickname is trimmed before
        // sending.
        Dialog confirm = submitGirl(screen, " Lily ");
        assertEquals(screen.getString(R.string.login_register_warm),
                ((TextView) confirm.findViewById(R.id.txt_dialog_msg)).getText().toString());
        // Nothing is sent until the dialog is confirmed.
        assertTrue(requests().isEmpty());
        confirm.findViewById(R.id.btn_dialog_pos).performClick();
        // Gives the request and its answer time to travel and come back on the main thread.
        Host.run(1500);

        assertEquals(List.of("POST /v1/login/perfect-info gender=2&nickname=Lily"), requests());
        assertEquals(PerfectInfoStatus.HaveSelectSex, user().getPerfectInfoStatus());
        assertEquals(Gender.WuMan, user().getLoginGender());
        assertEquals("7", user().getUserId());
        // The first-register flag is set only on success; the refusal test expects it to stay
        // false.
        assertTrue(YRBaseBizAppLike.getInstance().isFirstRegister());
        assertEquals(MainActivity.class.getName(), Host.nextScreen(screen).getComponent().getClassName());
        // The profile screen closes itself after opening the main screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledConfirmationSendsNothing() {
        SexChooseActivity screen = open(LoginNavigator::openPerfectInfo);

        // The negative button dismisses the dialog without sending anything.
        submitGirl(screen, "Lily").findViewById(R.id.btn_dialog_neg).performClick();
        Host.run(1000);

        assertTrue(requests().isEmpty());
        assertNull(Host.nextScreen(screen));
    }

    @Test
    public void serverRefusalIsToastedAndTheScreenStays() throws IOException {
        // A refusal carries its reason in message, and that reason is what gets toasted.
        server.answer("/v1/login/perfect-info", "{\"code\":500,\"message\":\"nickname taken\",\"data\":null}");
        SexChooseActivity screen = open(LoginNavigator::openPerfectInfo);

        submitGirl(screen, "Lily").findViewById(R.id.btn_dialog_pos).performClick();
        Host.run(1500);

        assertEquals(1, requests().size());
        assertEquals("nickname taken", ShadowToast.getTextOfLatestToast());
        // The stored status stays NotSelectSex, so the user must complete the profile again.
        assertEquals(PerfectInfoStatus.NotSelectSex, user().getPerfectInfoStatus());
        assertFalse(YRBaseBizAppLike.getInstance().isFirstRegister());
        assertNull(Host.nextScreen(screen));
        assertFalse(screen.isFinishing());
    }

    /**
     * Hidden-string stop: EXTRA_NICKNAME and EXTRA_AVATAR both decode to "", so the avatar written
     * second replaces the third-party nickname and the nickname field shows the avatar address.
     */
    @Test
    public void thirdPartyNicknameIsLostUnderTheSharedExtraKey() {
        // A lambda passes the nickname and avatar arguments; the screen is built from whatever
        // intent that call starts.
        SexChooseActivity screen = open(from ->
                LoginNavigator.openPerfectInfo(from, "Lily", "file:///nowhere/avatar.png"));

        assertEquals("file:///nowhere/avatar.png",
                ((EditText) screen.findViewById(R.id.et_nickname)).getText().toString());
    }

    /**
     * Avatar: the action sheet offers two options (both hidden strings, ""), and either one takes
     * the camera branch; the picture the camera gives back goes to /v1/upload/avatar.
     */
    @Test
    public void avatarSheetUploadsThePictureTheCameraGivesBack() throws IOException {
        SexChooseActivity screen = open(LoginNavigator::openPerfectInfo);

        // Tapping the avatar shows a list dialog whose items are read back below.
        screen.findViewById(R.id.iv_avatar).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rv_dialog_list);
        // RecyclerView creates its item views only during layout, so the list is measured and laid
        // out by hand at 480 × 800 before its children are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        // Clicking an item dismisses the sheet and starts the picker intent.
        list.getChildAt(1).performClick();
        assertFalse(sheet.isShowing());
        // The picker intent is answered by the gallery screen that Host registered; the "camera"
        // extra marks it as a camera capture.
        Intent camera = Host.nextScreen(screen);
        assertEquals(PictureSelector.ACTION_PICK, camera.getAction());
        assertTrue(camera.getBooleanExtra("camera", false));
        assertTrue(requests().isEmpty());

        // A three-byte temp file is enough for the upload to read and send.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        ArrayList<LocalMedia> taken = new ArrayList<>(List.of(new LocalMedia(picture.getPath(), 0, 1, "image/png")));
        // Delivers the picture as the picker's result, in the same shape PictureSelector returns.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, taken));
        Host.run(1500);

        assertEquals(1, requests().size());
        // The request itself is the failure message, so a wrong path shows what was sent.
        assertTrue(requests().get(0), requests().get(0).startsWith("POST /v1/upload/avatar "));
        // The multipart body names the file by its temp name, which shows it is this picture being
        // uploaded.
        assertTrue(requests().get(0).contains("filename=\"" + picture.getName() + "\""));
    }
}
