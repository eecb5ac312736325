package com.prinevia.dept.http;

import android.app.Application;

import com.hjq.http.config.IRequestHandler;

/**
 * The response handler installed in EasyConfig; the app's own calls go through HttpModule.
 */
public class RequestHandler implements IRequestHandler {

    public RequestHandler(Application application) {
    }
}
