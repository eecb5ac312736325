/*
 * Configures the request library to send form-encoded bodies to the dept.api.host host, under the
 * api/ path.
 */
package com.prinevia.dept.http;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

public class RequestServer implements IRequestServer {

    @Override
    public BodyType getType() {
        // 指定表单提交
        return BodyType.FORM;
    }

    @Override
    public String getHost() {
        return System.getProperty("dept.api.host", "https://app.service.example");
    }

    @Override
    public String getPath() {
        return "api/";
    }
}
