// Stand-in for the HTTP library's request interceptor (library not served by any registry): may add parameters and headers to each request.
package com.hjq.http.config;

import java.util.Map;

public interface IRequestInterceptor {

    void interceptArguments(String api, Map<String, Object> params, Map<String, String> headers);
}
