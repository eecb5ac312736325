/*
 * Builds one shared Retrofit proxy of BaseAPIService over an OkHttp client that sets a sanitized
 * User-Agent header on each request. getInstance hands out the single BaseHttp. baseAPIService
 * builds the proxy on its first call and returns the same proxy afterwards. The base URL comes
 * from the dept.api.host system property, with a fixed fallback.
 */
package com.prinevia.dept.http;

import android.webkit.WebSettings;

import com.prinevia.dept.MainApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class BaseHttp {

    private static final Object LOCK = new Object();
    private static BaseHttp baseHttp;
    private BaseAPIService baseAPIService;
    private BaseAPIService baseAPIService1;

    private boolean isProduce = false;

    /**
     * The outer null test skips the lock once the instance exists, and the second test under LOCK
     * stops two racing threads from each creating one.
     */
    public static BaseHttp getInstance() {
        if (baseHttp == null) {
            synchronized (LOCK) {
                if (baseHttp == null) {
                    baseHttp = new BaseHttp();
                }
            }
        }
        return baseHttp;
    }

    public void setProduceUrl(boolean isProduces) {
        isProduce = isProduces;
    }

    public BaseAPIService baseAPIService() {
        if (baseAPIService == null) {

            Interceptor userAgentInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Removing the header before adding it leaves exactly one User-Agent value,
                    // rather than a second one next to whatever the request already had.
                    Request requestWithUserAgent = chain.request().newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", BaseHttp.getUserAgent())
                            .build();
                    return chain.proceed(requestWithUserAgent);
                }
            };
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(50, TimeUnit.SECONDS);
            builder.readTimeout(120, TimeUnit.SECONDS);
            // 15L * 60 * 60 gives 54000 seconds, which is fifteen hours of allowed write time.
            builder.writeTimeout(15L * 60 * 60, TimeUnit.SECONDS);
            builder.addInterceptor(userAgentInterceptor);

            Retrofit retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(System.getProperty("dept.api.host", "https://app.service.example"))
                    .addConverterFactory(JsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseAPIService = retrofit.create(BaseAPIService.class);
        }

        return baseAPIService;
    }

    /**
     * 获取请求头 User-Agent，非 ASCII 可见字符转为 \\uXXXX
     */
    private static String getUserAgent() {
        String userAgent = "";
        try {
            userAgent = WebSettings.getDefaultUserAgent(MainApplication.mContext);
        } catch (Exception e) {
            // If the WebView lookup throws, the JVM http.agent property is used instead.
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
