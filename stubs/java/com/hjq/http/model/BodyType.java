// Stands in for the EasyHttp library (com.hjq.http), which no registry serves: a small working replacement.
package com.hjq.http.model;

public enum BodyType {
    FORM, JSON
}
