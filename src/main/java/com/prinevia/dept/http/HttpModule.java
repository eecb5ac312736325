/*
 * Wraps every server request the app makes behind one shared instance. Each public method gets the
 * API interface, adds the saved login token and the fixed channel, package and type codes where
 * the endpoint takes them, and passes the Retrofit observable to on(). on() makes it run on the io
 * scheduler and deliver to the main thread. Callers subscribe and read the BaseResponse code and
 * data themselves; nothing here checks codes, retries or parses data. The token is read from
 * preferences at each call, so a token saved after login applies to every later request.
 */
package com.prinevia.dept.http;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The app's calls to BaseAPIService. Each adds the saved token and the fixed channel and package
 * values where the API takes them, runs on the io scheduler and answers on the main thread.
 */
public class HttpModule {

    /** The app's channel code. */
    public static final String CHANNEL = "5";
    /** The app's package id. */
    public static final String PACKAGE_ID = "1";
    /** The app type sent with the version queries. */
    private static final String TYPE = "1";

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile HttpModule instance;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from creating two.
     */
    public static HttpModule getInstance() {
        if (instance == null) {
            synchronized (HttpModule.class) {
                if (instance == null) {
                    instance = new HttpModule();
                }
            }
        }
        return instance;
    }

    /**
     * Asked of BaseHttp on every call rather than held in a field, so this class keeps no API
     * reference of its own.
     */
    private BaseAPIService api() {
        return BaseHttp.getInstance().baseAPIService();
    }

    /**
     * Read fresh each time under the key "token", so a token saved or cleared after login changes
     * the very next request.
     */
    private String token() {
        return SPUtils.getInstance().getString("token");
    }

    /**
     * Shared tail of every call: the network work runs on the io pool and subscribers get results
     * on the Android main thread, so they may update views directly.
     */
    private static Observable<BaseResponse> on(Observable<BaseResponse> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> oaidKey(String packageId) {
        return on(api().oaidKey(packageId));
    }

    public Observable<BaseResponse> userOaid(String oaid) {
        // Sends the device maker and model from Build with the oaid, plus the fixed channel and
        // package codes.
        return on(api().userOaid(CHANNEL, oaid, Build.MANUFACTURER, Build.MODEL, PACKAGE_ID));
    }

    public Observable<BaseResponse> wxLogin(String code, String oaid) {
        // No token is sent here, and the last argument is passed as null.
        return on(api().wxLogin(code, CHANNEL, oaid, null));
    }

    public Observable<BaseResponse> sendCode(String phone, String findPWD, String oaid) {
        return on(api().getSendCode(findPWD, phone, CHANNEL, oaid));
    }

    /**
     * Unlike the other calls, the channel comes from the caller instead of CHANNEL, and the fifth
     * argument is null.
     */
    public Observable<BaseResponse> login(String phone, String code, String channel, String oaid) {
        return on(api().login(code, phone, channel, oaid, null, PACKAGE_ID));
    }

    /** loginToken is the carrier sign-in token; the saved token goes in the header. */
    public Observable<BaseResponse> oneLogins(String loginToken, String oaid) {
        return on(api().oneLogins(token(), loginToken, CHANNEL, PACKAGE_ID, null, oaid));
    }

    public Observable<BaseResponse> setLogout() {
        return on(api().setLogout(token()));
    }

    public Observable<BaseResponse> channel() {
        return on(api().channel(CHANNEL));
    }

    public Observable<BaseResponse> click(String trackId, String oaid) {
        return on(api().click(trackId, oaid, CHANNEL));
    }

    public Observable<BaseResponse> setInadmissible(String inadmissible) {
        return on(api().setInadmissible(token(), inadmissible));
    }

    public Observable<BaseResponse> getKeFu() {
        return on(api().getKeFu(PACKAGE_ID));
    }

    public Observable<BaseResponse> findByTypeAndVersion() {
        // Sends the installed version name from AppUtils together with the token, TYPE and
        // CHANNEL.
        return on(api().findByTypeAndVersion(token(), TYPE, AppUtils.getAppVersionName(), CHANNEL));
    }

    public Observable<BaseResponse> appVersionInfoV2() {
        // Same version values without a token; the argument order differs from
        // findByTypeAndVersion.
        return on(api().appVersionInfoV2(CHANNEL, AppUtils.getAppVersionName(), TYPE));
    }

    public Observable<BaseResponse> getProtocol(String type) {
        return on(api().getProtocol(type));
    }

    public Observable<BaseResponse> newUserDebtApply(String debtAmount, String debtType, String overdue, String id) {
        return on(api().newUserDebtApply(token(), debtAmount, debtType, overdue, id));
    }

    public Observable<BaseResponse> caseList() {
        return on(api().caseList(token()));
    }

    public Observable<BaseResponse> delete(String id) {
        return on(api().delete(token(), id));
    }

    public Observable<BaseResponse> update(HashMap<String, String> map) {
        return on(api().update(token(), map));
    }

    public Observable<BaseResponse> getUserDept(String type) {
        return on(api().getUserDept(token(), type));
    }

    public Observable<BaseResponse> getIscs() {
        // The second argument is always passed as null.
        return on(api().getIscs(token(), null));
    }

    public Observable<BaseResponse> setUserDept(HashMap<String, String> params) {
        return on(api().setUserDept(token(), params));
    }

    public Observable<BaseResponse> getPlatformList(String type) {
        return on(api().getPlatformList(token(), type));
    }

    public Observable<BaseResponse> getSignData(String id) {
        return on(api().getSignData(token(), id));
    }

    /** Uploads the first picked file as the multipart part "file". */
    public Observable<BaseResponse> uploadFile(ArrayList<LocalMedia> media) {
        // Only the first item is sent; an empty list throws IndexOutOfBoundsException here before
        // any request is built.
        LocalMedia first = media.get(0);
        // Prefers the picker's real file path and falls back to its plain path when the real path
        // is null or empty.
        String path = TextUtils.isEmpty(first.getRealPath()) ? first.getPath() : first.getRealPath();
        File file = new File(path);
        String mime = TextUtils.isEmpty(first.getMimeType()) ? "image/*" : first.getMimeType();
        // One form-data part named "file" carries the file's bytes under its own file name. For
        // example, a picked IMG_01.jpg of type image/jpeg goes up as file=IMG_01.jpg with that
        // type.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mime), file))
                .build();
        return on(api().uploadFile(token(), body));
    }

    public Observable<BaseResponse> userAdjust(HashMap<String, String> params) {
        return on(api().userAdjust(token(), params));
    }

    public Observable<BaseResponse> userAdjustList() {
        return on(api().userAdjustList(token()));
    }

    public Observable<BaseResponse> getHomeBanner(String type) {
        // Despite the method name, this calls getHomeData with the given type and PACKAGE_ID.
        return on(api().getHomeData(token(), type, PACKAGE_ID));
    }

    public Observable<BaseResponse> cases() {
        return on(api().cases(token(), PACKAGE_ID));
    }

    public Observable<BaseResponse> cooperationsByType(String type) {
        return on(api().cooperationsByType(token(), type));
    }

    public Observable<BaseResponse> onByServiceId(String id) {
        // Sent without the token.
        return on(api().getByServiceId(id));
    }

    public Observable<BaseResponse> getByArticleId(String id) {
        return on(api().getByArticleId(token(), id));
    }

    public Observable<BaseResponse> getInfoList(String packageId) {
        return on(api().getInfoList(packageId));
    }

    public Observable<BaseResponse> handler() {
        return on(api().handler());
    }

    public Observable<BaseResponse> getAddress() {
        return on(api().getAddress(token()));
    }

    public Observable<BaseResponse> getAddressData() {
        return on(api().getAddressData(token()));
    }

    public Observable<BaseResponse> addAddressData(HashMap<String, String> params) {
        return on(api().addAddressData(token(), params));
    }

    public Observable<BaseResponse> editAddressData(HashMap<String, String> params) {
        return on(api().editAddressData(token(), params));
    }

    public Observable<BaseResponse> setAddressDefault(String id) {
        return on(api().setAddressDefault(token(), id));
    }

    public Observable<BaseResponse> deleteAddress(String id) {
        return on(api().deleteAddress(token(), id));
    }

    public Observable<BaseResponse> programList() {
        return on(api().programList(token()));
    }

    public Observable<BaseResponse> payOrder(String id, String payChannel, String payWay, String payment) {
        return on(api().payOrder(token(), id, payChannel, payWay, payment));
    }

    public Observable<BaseResponse> payEntrust(String amount, String payChannel, String payWay, String payment) {
        return on(api().payEntrust(token(), amount, payChannel, payWay, payment));
    }

    public Observable<BaseResponse> getPayResult(String id, String payment) {
        return on(api().getPayResult(token(), id, payment));
    }

    public Observable<BaseResponse> payEntrustResult(String orderNo) {
        return on(api().payEntrustResult(token(), orderNo));
    }

    public Observable<BaseResponse> getUserProgram(String type) {
        return on(api().getUserProgram(token(), type));
    }

    public Observable<BaseResponse> getProgramDetail(String id) {
        return on(api().getProgramDetail(token(), id));
    }

    public Observable<BaseResponse> getUserInfo() {
        return on(api().getUserInfo(token()));
    }

    public Observable<BaseResponse> claimRecordApp(String pageNum, String pageSize) {
        // The paging values go first and the token last, as in the other reward calls.
        return on(api().claimRecordApp(pageNum, pageSize, token()));
    }

    public Observable<BaseResponse> claimRewardsApp(String amount) {
        return on(api().claimRewardsApp(amount, token()));
    }

    public Observable<BaseResponse> inviteRecordApp(String pageNum, String pageSize) {
        return on(api().inviteRecordApp(pageNum, pageSize, token()));
    }
}
