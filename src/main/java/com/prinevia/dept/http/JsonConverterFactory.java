/*
 * Converts Retrofit response bodies declared as BaseResponse by reading the JSON code and
 * flattening data to a string, leaving other types to other converters.
 */
package com.prinevia.dept.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns the envelope {"code":...,"data":...} into a BaseResponse.
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit try the next registered converter factory for every other
        // type.
        if (type != BaseResponse.class) {
            return null;
        }
        return (Converter<ResponseBody, BaseResponse>) body -> {
            try {
                // A body that isn't a JSON object throws here, and a missing "code" fails at the
                // constructor call below.
                JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                JsonElement data = json.get("data");
                String text = null;
                if (data != null && !data.isJsonNull()) {
                    // Primitives lose their quotes and objects or arrays keep their JSON text:
                    // "data":"ok" gives ok, while "data":{"a":1} gives {"a":1}.
                    text = data.isJsonPrimitive() ? data.getAsString() : data.toString();
                }
                return new BaseResponse(json.get("code").getAsInt(), text);
            } finally {
                // Closes the body even when parsing throws.
                body.close();
            }
        };
    }
}
