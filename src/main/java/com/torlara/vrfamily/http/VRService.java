/*
 * Declares the app's Retrofit endpoints for verification codes, registration, login and logout,
 * password reset, following and switching patients, live and historical workout data, and an APK
 * download. Each returns a Call2, and its type argument decides how GsonResponseBodyConverter
 * reads the reply. Tip gives back the code and message. String and Boolean take the data field as
 * it is. Other types are parsed from data by Gson.
 */
package com.torlara.vrfamily.http;

import com.torlara.vrfamily.model.CurrentWorkout;
import com.torlara.vrfamily.model.Game;
import com.torlara.vrfamily.model.HisWorkout;
import com.torlara.vrfamily.model.LoginInfo;
import com.torlara.vrfamily.model.Tip;
import com.xcheng.retrofit.Call2;

import java.io.File;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Path parameters fill the URL template in the order they are named. For example, getHisWorkout
 * with patId 7 fills the patient segment with 7, followed by the week-or-month and date segments.
 * Field parameters are form-encoded into the request body and need FormUrlEncoded, which switchPat
 * combines with PUT. Relative paths resolve against the Retrofit base URL, while endpoints written
 * with a full URL ignore it, and loadApk takes its whole address from its Url argument.
 */
public interface VRService {

    // -------------------------------------------------------- 基础模块

    /**
     * 获取验证码
     */
    @GET("api/v1/code/{mobile}")
    Call2<Boolean> getVerifyCode(@Path("mobile") String mobile);

    /**
     * 验证码校验
     * @param mobile
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/code/verify")
    Call2<Boolean> checkVerifyCode(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/v1/register")
    Call2<Tip> register(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/v1/login")
    Call2<LoginInfo> login(@Field("username") String username, @Field("password") String password);

    /**
     * 退出
     * @param auth
     * @return
     */
    @PUT("api/v1/login/{token}")
    Call2<Tip> exit(@Path("token") String auth);

    /**
     * 密码重置
     * @param mobile
     * @param code
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/user/modifyPwd")
    Call2<Tip> modifyPwd(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    // -------------------------------------------------------- 医生用户模块

    @GET("http://203.0.113.10:8083/game")
    Call2<List<Game>> getAllGames();

    /**
     * 关注对象
     * @param uid
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/user/attention")
    Call2<Tip> attentionPat(@Field("uid") String uid, @Field("pid") String pid);

    /**
     * 获取当前关注对象
     * @param uid
     * @return
     */
    @GET("api/v1/user/current/{uid}")
    Call2<Tip> currentPat(@Path("uid") String uid);

    /**
     * 切换关注对象
     * @param uid
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @PUT("api/v1/user/switch")
    Call2<Tip> switchPat(@Field("uid") String uid, @Field("pid") String pid);

    // -------------------------------------------------------- 患者用户模块

    /**
     * 获取实时的运动数据
     */
    @GET("http://203.0.113.10:8083/patient/currentData/{patId}")
    Call2<CurrentWorkout> getCurrentWorkout(@Path("patId") int patId);

    /**
     * 查看历史数据(周、月)
     */
    @GET("http://203.0.113.10:8083/workout/history/{patId}/{weekOrMonth}/{date}")
    Call2<HisWorkout> getHisWorkout(@Path("patId") int patId, @Path("weekOrMonth") String weekOrMonth, @Path("date") String date);


    // -------------------------------------------------------- 工具类接口

    @GET
    Call2<File> loadApk(@Url String url);
}
