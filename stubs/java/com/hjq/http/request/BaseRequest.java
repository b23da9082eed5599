// Stands in for the EasyHttp library (com.hjq.http), which no registry serves: a small working replacement.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request: url = server + api.getApi(), parameters = the api object's fields. Sent with OkHttp's
 * enqueue; onStart, onSucceed/onFail and onEnd run on the main looper, and not at all once the
 * owner is destroyed (which also cancels the call).
 */
public abstract class BaseRequest<T extends BaseRequest<?>> {

    private final LifecycleOwner mOwner;
    private IRequestApi mApi;

    protected BaseRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mApi = api;
        return (T) this;
    }

    protected abstract Request createRequest(Request.Builder builder, String url, Map<String, Object> params, IRequestApi api);

    /**
     * This stub builds and sends the call at once. EasyHttp's request classes also offer delay()
     * to postpone the send, and this stub has no such option.
     */
    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        runOnMain(() -> start((OnHttpListener<Object>) listener));
    }

    private void start(OnHttpListener<Object> listener) {
        if (isDestroyed()) {
            return;
        }
        EasyConfig config = EasyConfig.getInstance();
        Call call;
        try {
            Map<String, Object> params = collectParams(mApi);
            Map<String, String> headers = new LinkedHashMap<>();
            IRequestInterceptor interceptor = config.getInterceptor();
            if (interceptor != null) {
                interceptor.interceptArguments(mApi, params, headers);
            }
            String path = mApi.getApi();
            String url = path.startsWith("http://") || path.startsWith("https://") ? path : config.getServer() + path;
            Request.Builder builder = new Request.Builder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            call = config.getClient().newCall(createRequest(builder, url, params, mApi));
        } catch (Exception e) {
            // Nothing was sent, so there is no call: onFail and onEnd(null) only.
            finish(listener, null, null, null, fail(config, e));
            return;
        }
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                call.cancel();
            }
        };
        if (mOwner != null) {
            mOwner.getLifecycle().addObserver(observer);
        }
        listener.onStart(call);
        Type type = resultType(listener);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call c, IOException e) {
                finish(listener, call, observer, null, fail(config, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                Object result;
                try (Response r = response) {
                    IRequestHandler handler = config.getHandler();
                    result = handler != null ? handler.requestSucceed(mOwner, mApi, r, type) : parse(r, type);
                } catch (Exception e) {
                    finish(listener, call, observer, null, fail(config, e));
                    return;
                }
                finish(listener, call, observer, result, null);
            }
        });
    }

    private Exception fail(EasyConfig config, Exception e) {
        IRequestHandler handler = config.getHandler();
        Exception mapped = handler != null ? handler.requestFail(mOwner, mApi, e) : null;
        return mapped != null ? mapped : e;
    }

    private void finish(OnHttpListener<Object> listener, Call call, LifecycleEventObserver observer, Object result, Exception error) {
        runOnMain(() -> {
            if (mOwner != null && observer != null) {
                mOwner.getLifecycle().removeObserver(observer);
            }
            if (isDestroyed()) {
                return;
            }
            if (error == null) {
                listener.onSucceed(result);
            } else {
                listener.onFail(error);
            }
            listener.onEnd(call);
        });
    }

    private boolean isDestroyed() {
        return mOwner != null && mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    /** Used when no handler is set: plain Gson parsing of the body. */
    private static Object parse(Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new HttpException("服务器请求失败（" + response.code() + "）");
        }
        String body = response.body() != null ? response.body().string() : "";
        return type == String.class ? body : new Gson().fromJson(body, type);
    }

    /** Every non-static, non-@HttpIgnore field with a value, superclasses included. */
    static Map<String, Object> collectParams(Object api) throws IllegalAccessException {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class) || params.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(api);
                if (value != null) {
                    // Keys here are always the plain field name. EasyHttp also lets a field be
                    // sent under another name through its @HttpRename annotation, which this stub
                    // does not read.
                    params.put(field.getName(), value);
                }
            }
        }
        return params;
    }

    /** The T of the HttpCallback<T> (or OnHttpListener<T>) the listener's class extends; else Object. */
    static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type parent = c.getGenericSuperclass();
            if (parent instanceof ParameterizedType && ((ParameterizedType) parent).getRawType() == HttpCallback.class) {
                return argument((ParameterizedType) parent);
            }
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return argument((ParameterizedType) type);
                }
            }
        }
        return Object.class;
    }

    private static Type argument(ParameterizedType type) {
        Type argument = type.getActualTypeArguments()[0];
        return argument instanceof TypeVariable || argument instanceof WildcardType ? Object.class : argument;
    }

    static HttpUrl withQuery(String url, Map<String, Object> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
