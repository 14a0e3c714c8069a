/*
 * Turns the fields of an object that carry AutoSensorsField into a JSONObject, using each
 * annotation's value as the key and keeping numbers, strings, characters and JSON values as they
 * are.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.statistics.AutoSensorsField;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnotatedJsonBuilder {
    /**
     * Reads only the fields declared on clazz, not its superclasses; returns null when clazz
     * declares no fields and an empty object when none of them is annotated.
     */
    public static JSONObject toJsonObject(JsonSerializable cls, Class<?> clazz){
        JSONObject jsonObject = null;
        Field[] fields = clazz.getDeclaredFields();
        if (fields != null && fields.length > 0){
            //全部改为可访问的
            Field.setAccessible(fields, true);

            jsonObject = new JSONObject();
            for (Field field : fields){
                try {
                    AutoSensorsField fieldViewId = field.getAnnotation(AutoSensorsField.class);
                    if (fieldViewId == null){
                        continue;
                    }

                    Object value = field.get(cls);
                    // Null values are skipped, so their key is left out instead of being written
                    // as null.
                    if (value == null){
                        continue;
                    }

                    String id = fieldViewId.value();
                    if (value instanceof String){
                        jsonObject.put(id, value);
                    } else if (value instanceof Long){
                        jsonObject.put(id, ((Long) value).longValue());
                    } else if (value instanceof Integer){
                        jsonObject.put(id, ((Integer) value).intValue());
                    }else if (value instanceof Double){
                        jsonObject.put(id, ((Double) value).doubleValue());
                    } else if (value instanceof Float){
                        jsonObject.put(id, ((Float) value).floatValue());
                    } else if (value instanceof Character){
                        jsonObject.put(id, ((Character) value).charValue());
                    } else if (value instanceof JSONObject || value instanceof JSONArray){
                        jsonObject.put(id, value);
                    } else {
                        // Any other type, such as a nested bean or a list, is stored as a fastjson
                        // string, not as a nested JSON object.
                        String data = JSON.toJSONString(value);
                        jsonObject.put(id, data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }
}
