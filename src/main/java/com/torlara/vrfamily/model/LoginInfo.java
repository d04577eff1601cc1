/*
 * Keeps the logged-in user's profile in a static field backed by SPUtils under one key:
 * saveLoginInfo writes both, getLoginInfo reads the static copy and loads from storage only while
 * it is null, and clear removes both. The login name and password are saved under their own keys,
 * which clear() leaves in place.
 */
package com.torlara.vrfamily.model;

import com.google.gson.reflect.TypeToken;
import com.torlara.vrfamily.util.SPUtils;

public class LoginInfo {
    private static final String KEY_LOGININFO = "key_loginInfo";
    private int id = 3;
    private String account = "abc";
    private String name = "张三";
    private String gender = "female";
    private String lastTime;
    private String mobile;
    private String token;

    public int getId() {
        return id;
    }

    /**
     * Produces text such as "ID：3", with a full-width colon.
     */
    public String formatId() {
        return "ID：" + id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getGender() {
        return gender;
    }

    public String getLastTime() {
        return lastTime;
    }


    private static LoginInfo sLoginInfo;

    public static void saveLoginInfo(LoginInfo loginInfo) {
        sLoginInfo = loginInfo;
        // The anonymous TypeToken subclass carries the full LoginInfo type to SPUtils for
        // conversion.
        SPUtils.putBean(KEY_LOGININFO, loginInfo, new TypeToken<LoginInfo>() {
        });
    }

    public static LoginInfo getLoginInfo() {
        if (sLoginInfo == null) {
            sLoginInfo = SPUtils.getBean(KEY_LOGININFO, new TypeToken<LoginInfo>() {
            });
        }
        return sLoginInfo;
    }

    public static void clear() {
        SPUtils.remove(KEY_LOGININFO);
        sLoginInfo = null;
    }

    public static void saveLoginName(String loginName) {
        SPUtils.putString("loginName", loginName);
    }

    public static void savePassword(String password) {
        SPUtils.putString("password", password);
    }

    public static String getPassword() {
        return SPUtils.getString("password", null);
    }

    public static String getLoginName() {
        return SPUtils.getString("loginName", null);
    }
}
