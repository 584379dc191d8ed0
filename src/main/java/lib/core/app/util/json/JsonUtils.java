package lib.core.app.util.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Turns JSON data (a fastjson object or anything fastjson writes) into beans.
 */
public class JsonUtils {

    /** The data as a bean of the class, or null for no data. */
    public static <T> T parseObject(Object data, Class<T> clazz) {
        if (data == null) {
            return null;
        }
        if (data instanceof JSONObject) {
            return ((JSONObject) data).toJavaObject(clazz);
        }
        return JSON.parseObject(data instanceof String ? (String) data : JSON.toJSONString(data), clazz);
    }
}
