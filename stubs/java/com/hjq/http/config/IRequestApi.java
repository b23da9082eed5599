// Stands in for the EasyHttp library (com.hjq.http), which no registry serves: a small working replacement.
package com.hjq.http.config;

public interface IRequestApi {

    /** The path, relative to the server set in EasyConfig (or a full http(s) URL). */
    String getApi();
}
