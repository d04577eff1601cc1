/*
 * Turns a JSON reply with an outer envelope into T. It reads code and the message. A non-zero code
 * becomes an HttpError that carries a Tip. A Tip target returns the envelope itself. Otherwise it
 * returns the data field: directly for String and Boolean, and through Gson for other types.
 * Malformed JSON becomes an HttpError that carries the raw text.
 */
package com.torlara.vrfamily.http;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.orhanobut.logger.Logger;
import com.torlara.vrfamily.model.Tip;
import com.xcheng.retrofit.HttpError;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;
    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.type = type;
        this.gson = gson;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        String json = value.string();
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);

            int code = jsonObject.getInt("code");
            // The "message" key is preferred, with "msg" as the fallback. If neither exists,
            // getString throws JSONException and the reply is reported as a parse error.
            String messageKey = jsonObject.has("message") ? "message" : "msg";
            String msg = jsonObject.getString(messageKey);
            Tip tip = new Tip(code, msg);

            // 请求失败
            if (code != 0) {
                throw new HttpError(msg, tip);
            }
            // Generic targets reduce to their raw class, so List<Game> gives List. Only an exact
            // Tip, String or Boolean target takes the shortcuts below.
            Class<?> cls = $Gson$Types.getRawType(type);
            if (Tip.class == cls) return (T) tip;

            // 开始解析 data
            Object data = jsonObject.get("data");
            // A null data field is an error even when code is 0. A missing data key makes get
            // throw JSONException instead.
            if (data == JSONObject.NULL) {
                throw new HttpError("暂无数据", tip);
            } else if (String.class == cls) {
                return (T) data.toString();
            } else if (Boolean.class == cls) {
                return (T) data;
            }

            // Gson parses data's JSON text against the full generic type, so the element types of
            // a list are kept.
            T t = gson.fromJson(data.toString(), type);

            if (t == null) {
                throw new HttpError("数据异常", tip);
            }

            return t;
        } catch (JSONException e) {
            throw new HttpError("解析异常", json);
        }
    }
}
