// Stands in for the EasyHttp library (com.hjq.http), which no registry serves: a small working replacement.
package com.hjq.http.exception;

/** The login is missing or expired. */
public class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }
}
