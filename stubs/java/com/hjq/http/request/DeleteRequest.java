// Stands in for the EasyHttp library (com.hjq.http), which no registry serves: a small working replacement.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.config.IRequestApi;

import java.util.Map;

import okhttp3.Request;

/** DELETE: the parameters go into the query. */
public final class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Request createRequest(Request.Builder builder, String url, Map<String, Object> params, IRequestApi api) {
        return builder.url(withQuery(url, params)).delete().build();
    }
}
