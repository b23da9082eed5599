// Stands in for the EasyHttp library (com.hjq.http), which no registry serves: a small working replacement.
package com.hjq.http.config;

import java.util.Map;

/** Sees (and may change) the parameters and headers before the request is built. */
public interface IRequestInterceptor {

    void interceptArguments(IRequestApi api, Map<String, Object> params, Map<String, String> headers);
}
