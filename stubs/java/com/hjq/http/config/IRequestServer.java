// Stand-in for the HTTP library's server config type (library not served by any registry): host, path and body type of requests.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer {

    String getHost();

    String getPath();

    BodyType getType();
}
