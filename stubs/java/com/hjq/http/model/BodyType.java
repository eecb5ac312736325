// Stand-in for the HTTP library's request body type (library not served by any registry).
package com.hjq.http.model;

public enum BodyType {
    /** Form fields. */
    FORM
}
