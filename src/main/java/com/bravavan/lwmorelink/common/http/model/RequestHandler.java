/*
 * Turns each raw response into the callback's type, or into an exception with a message for the
 * user, and maps failures to network or HTTP exceptions. A String type gets the body as it is;
 * other types are parsed with Gson. For HttpData the status field is checked before the HTTP code,
 * so a 401 status clears the saved login even on an error reply. interceptArguments adds the saved
 * access token to the headers when a login with a token is stored.
 */
package com.bravavan.lwmorelink.common.http.model;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.TokenException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's handling of replies (Gson into the callback's type; HttpData status 0 = success,
 * 401 = login expired, other = failure) and of failures; also adds the login token to requests.
 */
public final class RequestHandler implements IRequestHandler, IRequestInterceptor {

    private final Application mApplication;
    private final Gson mGson = new Gson();

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        ResponseBody body = response.body();
        // The whole body is read as text once; a missing body counts as empty.
        String text = body == null ? "" : body.string();
        if (type == String.class) {
            return text;
        }
        Object result;
        try {
            result = mGson.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new HttpException(mApplication.getString(response.isSuccessful()
                    ? R.string.http_data_error : R.string.http_server_error), e);
        }
        if (result instanceof HttpData) {
            HttpData<?> data = (HttpData<?>) result;
            if (data.getStatus() == 401) {
                // Dropping the saved login before throwing means interceptArguments sends no token
                // afterwards.
                HawkUtil.getInstance().remove(HawkUtil.LOGIN_INFO);
                throw new TokenException(mApplication.getString(R.string.http_login_expired));
            }
            if (data.getStatus() != 0) {
                // Shows the server's msg, or a generic server error when msg is empty, and passes
                // the parsed data along in the exception.
                throw new ResultException(TextUtils.isEmpty(data.getMsg())
                        ? mApplication.getString(R.string.http_server_error) : data.getMsg(), data);
            }
        }
        // An HttpData with status 0 still fails here when the HTTP code is not 2xx.
        if (!response.isSuccessful()) {
            throw new HttpException(mApplication.getString(R.string.http_server_error));
        }
        // An empty body parses to null, passes the checks above, and ends here as a data error.
        if (result == null) {
            throw new HttpException(mApplication.getString(R.string.http_data_error));
        }
        return result;
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        if (e instanceof HttpException) {
            return e;
        }
        // SocketTimeoutException is an IOException, so it must be tested before the general IO
        // case to get the timeout message.
        if (e instanceof SocketTimeoutException) {
            return new NetworkException(mApplication.getString(R.string.http_timeout), e);
        }
        if (e instanceof IOException) {
            ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Application.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // Chooses the message by whether a connected network exists, separating a failed
            // request from no connection.
            boolean online = info != null && info.isConnected();
            return new NetworkException(mApplication.getString(online
                    ? R.string.http_network_error : R.string.common_network_hint), e);
        }
        return new HttpException(e.getMessage(), e);
    }

    @Override
    public void interceptArguments(IRequestApi api, Map<String, Object> params, Map<String, String> headers) {
        Object login = HawkUtil.getInstance().getSaveData(HawkUtil.LOGIN_INFO);
        // Only a LoginInfoEntry with a non-empty token sets Authorization, using the raw token
        // value.
        if (login instanceof LoginInfoEntry) {
            String token = ((LoginInfoEntry) login).getAccessToken();
            if (!TextUtils.isEmpty(token)) {
                headers.put("Authorization", token);
            }
        }
    }
}
