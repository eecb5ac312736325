package com.prinevia.dept.http;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BaseAPIService {

    /**
     * 初始化
     * @param packageId 包id
     * @return
     */
    @GET("/oaidKey")
    Observable<BaseResponse> oaidKey(@Query("packageId") String packageId);

    /**
     * 用户渠道码
     * @param packageId 包id
     * @param oaid	设备OAID
     * @param manufacturer	手机制造商
     * @param model	手机型号
     * @return
     */
    @POST("/users/oaid")
    Observable<BaseResponse> userOaid(@Query("channel") String channel, @Query("oaid") String oaid,
                                      @Query("manufacturer") String manufacturer, @Query("model") String model,
                                      @Query("packageId") String packageId);


    /**
     * 获取随机key
     * @param token token
     * @return
     */
    @GET("/oaidKey")
    Observable<BaseResponse> getOaidKey(@Header("token") String token);


    /**
     * 微信登录
     * @param code
     * @param channel
     * @param oaid
     * @param qywxId
     * @return
     */
    @POST("/users/wxLogin")
    Observable<BaseResponse> wxLogin(@Query("code") String code,
                                     @Query("channel") String channel,
                                     @Query("oaid") String oaid,
                                     @Query("qywxId") String qywxId);

    /**
     * 发送验证码
     * @param phone 手机号
     * @param findPWD 1:忘记密码 2：非忘记密码
     * @param channel 	渠道码
     * @return
     */
    @POST("/users/sendCode")
    Observable<BaseResponse> getSendCode(@Query("findPWD") String findPWD,
                                         @Query("phone") String phone,
                                         @Query("channel") String channel,
                                         @Query("oaid") String oaid);

    /**
     * 验证码登录
     * @param code
     * @param phone
     * @param channel
     * @param oaid
     * @param qywxId
     * @param packageId
     * @return
     */
    @POST("/users/loginOrReg")
    Observable<BaseResponse> login(@Query("code") String code,
                                   @Query("phone") String phone,
                                   @Query("channel") String channel,
                                   @Query("oaid") String oaid,
                                   @Query("qywxId") String qywxId,
                                   @Query("packageId") String packageId);

    /**
     * 一键登录
     * @param channel
     * @param data
     * @param oaid
     * @param token 秘钥
     * @return
     */
    @POST("/users/oneLogin")
    Observable<BaseResponse> oneLogin(@Query("channel") String channel,
                                        @Query("data") String data,
                                        @Query("oaid") String oaid,
                                        @Header("token") String token);

    /**
     * 一键登录
     * @param token
     * @param loginToken
     * @param channel
     * @param packageId
     * @param qywxId
     * @param oaid
     * @return
     */
    @POST("/users/oneLogin")
    Observable<BaseResponse> oneLogins(@Header("token") String token,
                                      @Query("token") String loginToken,
                                      @Query("channel") String channel,
                                      @Query("packageId") String packageId,
                                      @Query("qywxId") String qywxId,
                                      @Query("oaid") String oaid);

    /**
     * 退出登录
     * @param token token
     * @return
     */
    @POST("/users/logout")
    Observable<BaseResponse> setLogout(@Header("token") String token);

    /**
     * 查看渠道码
     * @param code
     * @return
     */
    @GET("/channel")
    Observable<BaseResponse> channel(@Query("code") String code);

    /**
     * 发起认证
     * @param idcard	身份证号码
     * @param realname	真实姓名
     * @param token
     * @return
     */
    @POST("/users/realname")
    Observable<BaseResponse> setRealName(@Header("token") String token, @Query("idcard") String idcard, @Query("realname") String realname);

    /**
     * 新增不适合外呼内容
     * @param inadmissible
     * @param token token
     * @return
     */
    @POST("/users/inadmissible")
    Observable<BaseResponse> setInadmissible(@Header("token") String token, @Query("inadmissible") String inadmissible);

    /**
     * 客服信息
     * @param id 待定
     * @return
     */
    @GET("/kf")
    Observable<BaseResponse> getKeFu(@Query("id") String id);

    /**
     * @param token token
     * @param type type
     * @param version version
     * @param channel channel
     * @return
     */
    @GET("/findByTypeAndVersion")
    Observable<BaseResponse> findByTypeAndVersion(@Header("token") String token,
                                                  @Query("type") String type,
                                                  @Query("version") String version,
                                                  @Query("channel") String channel);



    /**
     * 新版本查询
     * @param token token
     * @param channel 渠道码
     * @param type type
     * @param version version
     * @return
     */
    @GET("/appVersionInfo")
    Observable<BaseResponse> appVersionInfo(@Header("token") String token,
                                            @Query("channel") String channel,
                                            @Query("type") String type,
                                            @Query("version") String version);

    /**
     * 新版本查询
     * @param channel 渠道码
     * @param version version
     * @param type type
     * @return
     */
    @GET("/findByTypeAndVersion")
    Observable<BaseResponse> appVersionInfoV2(@Query("channel") String channel,
                                              @Query("version") String version,
                                              @Query("type") String type);

    /**
     * 获取协议
     * @param type type
     * @return
     */
    @GET("/protocol")
    Observable<BaseResponse> getProtocol(@Query("type") String type);

    /**
     * 点击上报
     * @param trackId
     * @param oaid
     * @param channel
     * @return
     */
    @GET("/huawei")
    Observable<BaseResponse> click(@Query("trackId") String trackId,
                                            @Query("oaid") String oaid,
                                            @Query("channel") String channel);


    /**
     * 账单接口
     * @param token token
     * @return
     */
    @GET("/userDebt/debtList")
    Observable<BaseResponse> debtList(@Header("token") String token);

    /**
     * 账单接口
     * @param token token
     * @param id id
     * @return
     */
    @GET("/userDebt/applyDetail")
    Observable<BaseResponse> applyDetail(@Header("token") String token,
                                         @Query("id") String id);

    /**
     * 发起减免申请
     * @param token token
     * @param id id
     * @return
     */
    @POST("/userDebt/addUserDebtApply")
    Observable<BaseResponse> addUserDebtApply(@Header("token") String token,
                                              @Query("ids") String id);

    /**
     * 再次申请
     * @param token token
     * @param id id
     * @return
     */
    @POST("/userDebt/newUserDebtApply")
    Observable<BaseResponse> newUserDebtApply(@Header("token") String token,
                                              @Query("debtAmount") String debtAmount,
                                              @Query("debtType") String debtType,
                                              @Query("overdue") String overdue,
                                              @Query("id") String id);

    /**
     * 减免记录
     * @param token token
     * @return
     */
    @GET("/userDebt/applyList")
    Observable<BaseResponse> applyList(@Header("token") String token);

    /**
     * 案例
     * @param token token
     * @return
     */
    @GET("/homepage/caseList")
    Observable<BaseResponse> caseList(@Header("token") String token);

    /**
     * 删除减免记录
     * @param token token
     * @return
     */
    @POST("/userDebt/delete")
    Observable<BaseResponse> delete(@Header("token") String token,
                                    @Query("id") String id);

    @POST("/userDebt/update")
    Observable<BaseResponse> update(@Header("token") String token, @QueryMap HashMap<String, String> map);

    /**
     * GET on the same path that setUserDept posts to. type is the only query parameter, and a null
     * type is omitted from the URL.
     */
    @GET("/userDebt")
    Observable<BaseResponse> getUserDept(@Header("token") String token, @Query("type") String type);

    /**
     * Sends the token header and type as a query parameter. A null type is left off the URL.
     */
    @GET("/iscs")
    Observable<BaseResponse> getIscs(@Header("token") String token, @Query("type") String type);

    /**
     * POST to /userDebt with every field in the query string rather than a body. The null rules
     * described for update apply to params here as well.
     */
    @POST("/userDebt")
    Observable<BaseResponse> setUserDept(@Header("token") String token,
                                         @QueryMap HashMap<String, String> params);

    /**
     * 平台接口申请
     * @param token token
     * @param type type
     * @return
     */
    @POST("/userDebt/platformList")
    Observable<BaseResponse> getPlatformList(@Header("token") String token,
                                             @Query("type") String type);

    /**
     * id goes out as a query parameter. A null id is omitted, so the request carries only the
     * token header.
     */
    @GET("/userDebt/signData")
    Observable<BaseResponse> getSignData(@Header("token") String token,
                                         @Query("id") String id);

    /**
     * 上传文件
     * @param token info
     * @param multipartBody info
     * @return
     */
    @POST("/upload")
    Observable<BaseResponse> uploadFile(@Header("token") String token,
                                        @Body MultipartBody multipartBody);

    /**
     * 用户心愿
     * @param token token
     * @return
     */
    @POST("/userAdjust")
    Observable<BaseResponse> userAdjust(@Header("token") String token,
                                        @QueryMap HashMap<String, String> params);
    /**
     * 宽带解决方案
     * @param token token
     * @return
     */
    @GET("/userAdjust/list")
    Observable<BaseResponse> userAdjustList(@Header("token") String token);

    /**
     * 首页数据
     * @param token token
     * @return
     */
    @GET("/homepage/banners")
    Observable<BaseResponse> getHomeData(@Header("token") String token,
                                         @Query("type") String type,
                                         @Query("packageId") String packageId);

    /**
     * 案例
     * @param token token
     * @return
     */
    @GET("/homepage/cases")
    Observable<BaseResponse> cases(@Header("token") String token,
                                   @Query("packageId") String packageId);

    /**
     * 办卡渠道
     * @param token token
     * @return
     */
    @GET("/homepage/cooperations")
    Observable<BaseResponse> cooperations(@Header("token") String token);

    /**
     * 合作的信息
     * @param token token
     * @param type type
     * @return
     */
    @GET("/homepage/cooperationsByType")
    Observable<BaseResponse> cooperationsByType(@Header("token") String token,
                                                @Query("type") String type);

    /**
     * 推荐文章
     * @param id id
     * @return
     */
    @GET("/homepage/getByInfoId")
    Observable<BaseResponse> getByServiceId(@Query("id") String id);

    /**
     * 推荐文章
     * @param token token
     * @param id id
     * @return
     */
    @GET("/homepage/getByArticleId")
    Observable<BaseResponse> getByArticleId(@Header("token") String token,
                                            @Query("id") String id);

    /**
     * 推荐文章
     * @param packageId id
     * @return
     */
    @GET("/homepage/getInfoList")
    Observable<BaseResponse> getInfoList(@Query("packageId") String packageId);

    /**
     * 轮询
     * @return
     */
    @GET("/homepage/handler")
    Observable<BaseResponse> handler();

    /**
     * 地址列表
     * @return
     */
    @GET("/userAddresses")
    Observable<BaseResponse> getAddress(@Header("token") String token);

    /**
     * 地址信息
     * @param token token
     * @return
     */
    @GET("/addressInfo")
    Observable<BaseResponse> getAddressData(@Header("token") String token);

    /**
     * 新增地址
     * @param token token
     * @param params params
     * @return
     */
    @POST("/userAddresses")
    Observable<BaseResponse> addAddressData(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * 编辑地址
     * @param token token
     * @param params params
     * @return
     */
    @POST("/userAddresses/edit")
    Observable<BaseResponse> editAddressData(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * 设置默认地址
     * @param token token
     * @param id id
     * @return
     */
    @POST("/userAddresses/setDefault")
    Observable<BaseResponse> setAddressDefault(@Header("token") String token, @Query("id") String id);

    /**
     * 删除地址
     * @param token token
     * @param id id
     * @return
     */
    @POST("/userAddresses/delete")
    Observable<BaseResponse> deleteAddress(@Header("token") String token, @Query("id") String id);


    /**
     * 创建订单
     * @param token token
     * @return
     */
    @POST("/userProgram/payment")
    Observable<BaseResponse> getPayment(@Header("token") String token);

    /**
     * 创建订单
     * @param id
     * @return
     */
    @POST("/userProgram/payOrderById")
    Observable<BaseResponse> payOrderById(@Header("token") String token,
                                          @Query("id") String id);

    /**
     * 签约
     * @param token token
     * @return
     */
    @POST("/userProgram/programList")
    Observable<BaseResponse> programList(@Header("token") String token);

    /**
     * 创建订单
     * @param id
     * @param payChannel 代付渠道[ falipay 支付宝打款, csbpay 超市宝代付, manual 人工代付(申请提现)]
     * @param payWay 支付方案[ bankcard 银行卡, alipay 支付宝 ]
     * @param payment 	定向支付平台[ wxpay 微信支付，alipay 支付宝支付 ]
     * @return
     * `支付宝支付时 payway alipay payChannel manual 走人工逻辑
     */
    @POST("/userProgram/payOrder")
    Observable<BaseResponse> payOrder(@Header("token") String token,
                                      @Query("id") String id,
                                      @Query("payChannel") String payChannel,
                                      @Query("payWay") String payWay,
                                      @Query("payment") String payment);

    /**
     * 创建订单 提现
     * @param amount
     * @param payChannel 代付渠道[ falipay 支付宝打款, csbpay 超市宝代付, manual 人工代付(申请提现)]
     * @param payWay 支付方案[ bankcard 银行卡, alipay 支付宝 ]
     * @param payment 	定向支付平台[ wxpay 微信支付，alipay 支付宝支付 ]
     * @return
     */
    @POST("/userProgram/payEntrust")
    Observable<BaseResponse> payEntrust(@Header("token") String token,
                                      @Query("amount") String amount,
                                      @Query("payChannel") String payChannel,
                                      @Query("payWay") String payWay,
                                      @Query("payment") String payment);

    /**
     * 支付结果
     * @param id
     * @return
     */
    @POST("/userProgram/result")
    Observable<BaseResponse> getPayResult(@Header("token") String token,
                                          @Query("id") String id, @Query("payment") String payment);

    /**
     * 支付结果
     * @param orderNo
     * @return
     */
    @POST("/userProgram/payEntrustResult")
    Observable<BaseResponse> payEntrustResult(@Header("token") String token,
                                          @Query("orderNo") String orderNo);

    /**
     * 订单列表
     * @param type
     * @return
     */
    @GET("/userProgram/orders")
    Observable<BaseResponse> getUserProgram(@Header("token") String token, @Query("type") String type);

    /**
     * 订单详情
     * @param id
     * @return
     */
    @GET("/userProgram/detail")
    Observable<BaseResponse> getProgramDetail(@Header("token") String token, @Query("id") String id);

    /**
     * 用户信息
     * @param token token
     * @return
     */
    @GET("/users/getUserInfo")
    Observable<BaseResponse> getUserInfo(@Header("token") String token);


    /**
     * 平台信息
     * @param token token
     * @return
     */
    @GET("/platformInfo")
    Observable<BaseResponse> getPlatformInfo(@Header("token") String token);

    /**
     * 薪酬记录
     * @param token token
     * @return
     */
    @POST("/users/claimRecordApp")
    Observable<BaseResponse> claimRecordApp(@Query("pageNum") String pageNum,
                                            @Query("pageSize") String pageSize,
                                            @Header("token") String token);

    /**
     * 领取奖励
     * @param token token
     * @return
     */
    @POST("/users/claimRewardsApp")
    Observable<BaseResponse> claimRewardsApp(@Query("amount") String amount, @Header("token") String token);

    /**
     * 邀请记录
     * @param token token
     * @return
     */
    @POST("/users/inviteRecordApp")
    Observable<BaseResponse> inviteRecordApp(@Query("pageNum") String pageNum,
                                            @Query("pageSize") String pageSize,
                                            @Header("token") String token);
}
