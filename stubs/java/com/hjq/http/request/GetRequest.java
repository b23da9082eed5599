// Stands in for the EasyHttp library (com.hjq.http), which no registry serves: a small working replacement.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.config.IRequestApi;

import java.util.Map;

import okhttp3.Request;

/** GET: the parameters go into the query. */
public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Request createRequest(Request.Builder builder, String url, Map<String, Object> params, IRequestApi api) {
        return builder.url(withQuery(url, params)).get().build();
    }
}
