/*
 * Thin wrappers over fastjson's JSON class that parse text into a class or into a generic type
 * captured by a TypeReference, and serialize an object back to JSON text.
 */
package mlnx.com.fangutils.Utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * JSON 解析与序列化（fastjson）。
 */
public class JsonUtils {

    /**
     * 按泛型类型解析，例如 new TypeReference&lt;YqFilmApiResponse&lt;X&gt;&gt;(){}。
     */
    public static <T> T parse(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
