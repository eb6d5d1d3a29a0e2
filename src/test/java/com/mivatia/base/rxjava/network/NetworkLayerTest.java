/*
 * Exercises the base network layer end to end against a local API server that is started fresh for
 * each test in a temporary folder. setUp stores a logged-in user, then runs YRBaseBizAppLike's
 * onCreate and initServer with one environment that names the server; the service calls and config
 * checks below depend on that setup. subscribe() maps a raw response through
 * RxUtil.handleResponseEx and records a single outcome: the result, the string empty for a null
 * result, or the error. The recording view collects toasts. Tests poll with Looping.until because
 * the outcome is set after subscribe returns.
 */
package com.mivatia.base.rxjava.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mivatia.base.BaseBizApi;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.DomainBean;
import com.mivatia.base.environment.EnvironmentBean;
import com.network.network.ServiceFactory;
import com.network.network.ServiceManager;
import com.network.network.exception.ApiException;
import com.network.network.exception.NetworkException;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import apiserver.ApiServer;
import testsupport.Looping;
import testsupport.RecordingView;

/**
 * The network layer as the app joins it: YRBaseBizAppLike.initServer builds RequestConfig and
 * ServiceManager, the Retrofit services reach the API server stand-in, and the subscribers hand the
 * answer or each kind of error to the view.
 */
// the base layer on its own: a plain Application, not the program's MiApplication
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkLayerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ApiServer server;
    /**
     * Collects what the subscribers show, such as toasts. Each test gets a new one.
     */
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws IOException {
        // A new server per test, so requests() starts empty and the request counts below are
        // exact.
        server = new ApiServer(folder.newFolder("api"), 0);
        Application app = RuntimeEnvironment.getApplication();
        // The stored user's access token and authorization are what the tests later expect in
        // ServiceManager's config.
        UserInfo user = new UserInfo();
        user.setUserId("42");
        user.setAccessToken("token-abc");
        user.setAuthorization("auth-xyz");
        UserInfoManager.getInstance(app).saveUserInfo(user);

        EnvironmentBean environment = new EnvironmentBean();
        environment.setServerApi(server.baseUrl());
        // onCreate must run before getInstance is used. initServer then takes its server address
        // from the single environment.
        new YRBaseBizAppLike().onCreate(app);
        YRBaseBizAppLike.getInstance().initServer(Collections.singletonList(environment));
    }

    @After
    public void tearDown() {
        server.stop();
        // Unregisters this test's app-like instance from the default EventBus so it does not stay
        // subscribed into later tests.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(YRBaseBizAppLike.getInstance());
    }

    /**
     * The returned reference stays null until a handler runs, which is the condition the tests'
     * Looping.until waits on.
     */
    private <T> AtomicReference<Object> subscribe(io.reactivex.Observable<BaseNewRespBean<T>> call) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        call.map(RxUtil.<T>handleResponseEx()).subscribe(new CommObservableSubscriber<T>(view) {
            @Override
            public void handleResult(T result) {
                // A null result is stored as the string empty so that a success with no data still
                // ends the wait.
                outcome.set(result == null ? "empty" : result);
            }

            @Override
            public void handleException(Throwable e, String code, String msg) {
                outcome.set(e);
            }
        });
        return outcome;
    }

    @Test
    public void serviceReachesTheServerWithTheLoginHeadersAndReadsTheAnswer() throws Exception {
        server.answer("/v1/init/domain-b",
                "{\"code\":200,\"message\":\"\",\"data\":{\"api_url\":\"http://a/\",\"statistics_url\":\"http://s/\"}}");

        // getDomainB issues GET /v1/init/domain-b, and the answer's api_url and statistics_url
        // come back in a DomainBean.
        AtomicReference<Object> outcome = subscribe(BaseBizApi.getDomainB());
        Looping.until(() -> outcome.get() != null);

        DomainBean domain = (DomainBean) outcome.get();
        assertEquals("http://a/", domain.getApi_url());
        assertEquals("http://s/", domain.getStatistics_url());
        assertEquals(1, server.requests().size());
        assertTrue(server.requests().get(0).startsWith("GET /v1/init/domain-b"));
        // The config carries the stored access token, and the stored authorization as its token.
        assertEquals("token-abc", ServiceManager.getInstance().getConfig().getAccessToken());
        assertEquals("auth-xyz", ServiceManager.getInstance().getConfig().getToken());
    }

    @Test
    public void businessErrorCodeBecomesApiExceptionAndIsToasted() throws Exception {
        // A non-success code becomes an ApiException whose code is the response code as a string,
        // and its message is toasted once.
        server.answer("/v1/init/domain-b", "{\"code\":500,\"message\":\"busy\",\"data\":null}");

        AtomicReference<Object> outcome = subscribe(BaseBizApi.getDomainB());
        Looping.until(() -> outcome.get() != null);

        ApiException error = (ApiException) outcome.get();
        assertEquals("500", error.getCode());
        assertEquals(Collections.singletonList("busy"), view.toasts);
    }

    @Test
    public void emptySuccessIsHandedOnAsAnEmptyResult() throws Exception {
        // No answer is stubbed here. The test expects a success with no data, which reaches
        // handleResult as null.
        AtomicReference<Object> outcome = subscribe(BaseBizApi.getDomainB());
        Looping.until(() -> outcome.get() != null);

        assertEquals("empty", outcome.get());
        assertTrue(view.toasts.isEmpty());
    }

    @Test
    public void unreachableServerIsANetworkErrorThatRefreshesTheDomain() throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        // The error is raised directly, without any request. The only server request afterwards is
        // the domain refresh that the network error starts.
        io.reactivex.Observable.<String>error(new NetworkException(new IOException("down")))
                .subscribe(new CommObservableSubscriber<String>(view) {
                    @Override
                    public void handleResult(String result) {
                        outcome.set(result);
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        outcome.set(e);
                    }
                });

        assertTrue(outcome.get() instanceof NetworkException);
        // Exactly one toast for the network error.
        assertEquals(1, view.toasts.size());
        // The refresh reaches the server later, so the test polls for it.
        Looping.until(() -> server.requests().size() == 1);
        assertTrue(server.requests().get(0).startsWith("GET /v1/init/domain-b"));
    }

    @Test
    public void messageWithoutDataIsTheResultAndNonSuccessWithoutDataIsAnError() throws Exception {
        // Parsed with the raw class, so data stays null.
        BaseNewRespBean<String> onlyMessage = new com.google.gson.Gson().fromJson(
                "{\"code\":200,\"message\":\"saved\"}", BaseNewRespBean.class);
        // With code 200 and no data, the message itself becomes the result.
        assertEquals("saved", RxUtil.<String>handleResponseEx().apply(onlyMessage));

        BaseNewRespBean<String> failed = new com.google.gson.Gson().fromJson(
                "{\"code\":401,\"message\":\"login\"}", BaseNewRespBean.class);
        try {
            // A 401 with no data throws an ApiException coded 401 instead of yielding the message.
            RxUtil.<String>handleResponseEx().apply(failed);
            throw new AssertionError("no error");
        } catch (ApiException e) {
            assertEquals("401", e.getCode());
        }
    }

    @Test
    public void httpsClientAcceptsNoHostThatTheServerCertificateDoesNotName() {
        // The client that ServiceFactory builds from the config initServer set up.
        OkHttpClient client = (OkHttpClient) ServiceFactory.create(ServiceManager.getInstance().getConfig()).callFactory();
        // A session whose every method throws SSLPeerUnverifiedException, so the verifier can read
        // no peer certificate and has to reject the host.
        SSLSession unverified = (SSLSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SSLSession.class}, (proxy, method, args) -> {
                    throw new SSLPeerUnverifiedException("no certificate");
                });
        assertFalse(client.hostnameVerifier().verify("api.example.com", unverified));
    }
}
