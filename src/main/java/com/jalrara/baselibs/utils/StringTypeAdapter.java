/*
 * Gson adapter that reads any JSON value into a String: scalars become their text, null stays
 * null, and arrays or objects are written back out as JSON text. Writing emits the value as a JSON
 * string.
 */
package com.jalrara.baselibs.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringTypeAdapter extends TypeAdapter<String> {

    public final Gson gson;

    public StringTypeAdapter() {
        gson = new Gson();
    }

    // 反序列化(读)
    @Override
    public String read(JsonReader reader) throws IOException {
        JsonToken jsonToken = reader.peek();
        switch (jsonToken) {
            case STRING:
            case NUMBER:
                // nextString returns a number's literal text, so 1.50 stays "1.50".
                return reader.nextString();
            case BOOLEAN:
                return Boolean.toString(reader.nextBoolean());
            case NULL:
                reader.nextNull();
                return null;
            case BEGIN_ARRAY:
            case BEGIN_OBJECT:
                // 数组与对象，解析为 JsonElement 之后 -> 重新序列化为 json 字符串
                JsonElement element = Streams.parse(reader);
                return gson.toJson(element);
            default:
                // Other tokens, such as a field name or end of array, are skipped before the
                // exception is thrown.
                reader.skipValue();
                throw new IllegalArgumentException("The current parser is of type String, but the data is of type " + jsonToken);
        }
    }

    // 序列化（写）
    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        writer.value(value);
    }
}
