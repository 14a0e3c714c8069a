/*
 * fastjson property pre-filter. For instances of one target class, it keeps only the property
 * names taken from that class's own @JSONField-annotated fields, minus any excluded names. The
 * constructor collects those names once by reflection, and the serializer calls apply for each
 * property.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    private final Set<String> jsonFieldNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;

    /**
     * Only fields declared on targetClass itself are scanned, not inherited ones. An empty
     * annotation name falls back to the Java field name.
     */
    public JsonFieldFilter(Class<? extends BaseResponse> targetClass) {
        this.targetClass = targetClass;
        Field[] declaredFields = targetClass.getDeclaredFields();
        for (Field field : declaredFields) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if (jsonField != null) {
                jsonFieldNames.add(jsonField.name().isEmpty() ? field.getName() : jsonField.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        if (source == null) {
            return true;
        }
        // Objects of any other type are serialized unfiltered.
        if (targetClass != null && !targetClass.isInstance(source)) {
            return true;
        }
        // Exclusions win over the allowed names. Callers fill them through the live set returned
        // by getExcludedNames.
        if (excludedNames.contains(name)) {
            return false;
        }
        // With no annotated fields, every name that is not excluded is kept.
        if (jsonFieldNames.size() == 0) {
            return true;
        }
        return jsonFieldNames.contains(name);
    }

    public Set<String> getExcludedNames() {
        return excludedNames;
    }

    public Set<String> getJsonFieldNames() {
        return jsonFieldNames;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }
}
