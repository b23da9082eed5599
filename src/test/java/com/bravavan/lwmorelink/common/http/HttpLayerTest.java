/*
 * Sends real EasyHttp requests to the in-JVM server and checks how the app's HTTP layer handles
 * them. It covers code sending, registration, password login, a profile fetch that carries the
 * stored token, a failure status turned into an exception, and an unknown token. Each send notes
 * the size of the shared results list and fires the request. It then pumps the main looper until a
 * callback appends, so results hold replies in sending order and last() is always the reply to the
 * latest send.
 */
package com.bravavan.lwmorelink.common.http;

import androidx.fragment.app.FragmentActivity;

import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.module.api.user.GetUserInfoApi;
import com.bravavan.lwmorelink.module.api.user.PassLoginApi;
import com.bravavan.lwmorelink.module.api.user.RegisterApi;
import com.bravavan.lwmorelink.module.api.user.RegisterSendCodeApi;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.TokenException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.BaseRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's HTTP layer (EasyHttp stand-in, RequestHandler, token) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /** A screen as UserInfoSource expects its context: a LifecycleOwner and an OnHttpListener. */
    public static class Screen extends FragmentActivity implements OnHttpListener<Object> {
        /**
         * Filled when code uses the screen itself as its listener; kept apart from the test's own
         * results list.
         */
        final List<Object> results = new ArrayList<>();

        @Override
        public void onSucceed(Object result) {
            results.add(result);
        }

        @Override
        public void onFail(Exception e) {
            results.add(e);
        }
    }

    private Screen screen;
    /**
     * Filled by the callbacks built in send; since each send waits for its reply, entries line up
     * with the order of requests.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        // A freshly set-up activity per test serves as the lifecycle owner and context the
        // requests are bound to.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    private void send(BaseRequest<?> request) {
        // Both success and failure append, so a failing request also ends the wait in the other
        // send overload.
        send(request, new HttpCallback<HttpData<Object>>(screen) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                results.add(result);
            }

            @Override
            public void onFail(Exception e) {
                results.add(e);
            }
        });
    }

    private void send(BaseRequest<?> request, HttpCallback<?> callback) {
        // The size is captured before the request so the wait looks for growth; if no callback
        // ever appends, await fails after ten seconds.
        int size = results.size();
        request.request(callback);
        TestAppApplication.await(() -> results.size() > size);
    }

    private Object last() {
        // Throws if nothing has arrived yet; callers use it only after a send has returned.
        return results.get(results.size() - 1);
    }

    @Test
    public void registerLoginAndProfileCarryParametersAndToken() {
        String phone = "13911112222";
        // Sending the code first makes the server hold one for this phone, which smsCode then
        // reads back.
        send(EasyHttp.get(screen).api(new RegisterSendCodeApi().setParam(phone)));
        String code = TestAppApplication.server().smsCode(phone);
        send(EasyHttp.post(screen).api(new RegisterApi().setParam(code, "abc123", phone)));
        // A status of 0 is the server's success reply for the registration.
        assertEquals(0, ((HttpData<?>) last()).getStatus());

        // This callback unwraps the data, so last() is the LoginInfoEntry itself rather than its
        // HttpData envelope.
        send(EasyHttp.post(screen).api(new PassLoginApi().setParam(phone, "abc123")),
                new HttpCallback<HttpData<LoginInfoEntry>>(screen) {
                    @Override
                    public void onSucceed(HttpData<LoginInfoEntry> result) {
                        results.add(result.getData());
                    }
                });
        LoginInfoEntry login = (LoginInfoEntry) last();
        assertEquals(phone, login.getUsername());
        // Storing the login as the login screen would lets later requests carry its token.
        HawkUtil.getInstance().saveData(HawkUtil.LOGIN_INFO, login);

        UserInfoSource.getData(screen);
        // The profile fetch answers asynchronously and stores the user, so the test waits until
        // stored user info appears.
        TestAppApplication.await(() -> UserInfoSource.getUserInfo() != null);
        assertEquals(phone, UserInfoSource.getUserInfo().getUsername());
    }

    @Test
    public void failureStatusReachesOnFailWithTheServersMessage() {
        String phone = "13911113333";
        send(EasyHttp.get(screen).api(new RegisterSendCodeApi().setParam(phone)));
        // "000000" is not the code the server sent, so the registration is refused and the failure
        // arrives as a ResultException carrying the server's message about the code.
        send(EasyHttp.post(screen).api(new RegisterApi().setParam("000000", "abc123", phone)));
        assertTrue(last() instanceof ResultException);
        assertTrue(((Exception) last()).getMessage().contains("验证码"));
    }

    @Test
    public void expiredLoginIsForgottenAndReportedAsTokenFailure() {
        // A login whose token the server has never issued.
        HawkUtil.getInstance().saveData(HawkUtil.LOGIN_INFO,
                new com.google.gson.Gson().fromJson("{\"accessToken\":\"stale\"}", LoginInfoEntry.class));
        send(EasyHttp.get(screen).api(new GetUserInfoApi()));
        assertTrue(last() instanceof TokenException);
        // Besides the TokenException, the stored login must be gone, so the app treats the user as
        // logged out.
        assertNull(HawkUtil.getInstance().getSaveData(HawkUtil.LOGIN_INFO));
    }
}
