/*
 * Reads one JSON object into a new JSONParsable instance by matching each property name to a field
 * annotated with JsonField and converting its value by the annotation's type code. The instance's
 * callbacks can transform each matched value before it is stored, and can consume names that match
 * no field.
 */
package com.galviria.data.jsonparsable;

import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

public interface JSONParsable {

    String JSONPARSABLE_CREATOR_NAME = "JSONPARSABLE_CREATOR";

    interface JsonParsableCreator<T extends JSONParsable> {
        T newInstance(Context context);
    }

    boolean onUnknownName(String name, JsonReader jsonReader, Context context) throws IOException;

    Object onFieldParsed(String name, Object value, Context context);

    static <T extends JSONParsable> T parse(JsonReader jsonReader, Class<T> type, Context context) throws Exception {
        // The class must declare a public static field, named by JSONPARSABLE_CREATOR_NAME, that
        // holds a JsonParsableCreator. getField finds only public fields, so a missing or
        // non-public creator throws.
        T instance = type.cast(((JsonParsableCreator<?>) type.getField(JSONPARSABLE_CREATOR_NAME).get(null)).newInstance(context));
        jsonReader.beginObject();
        names:
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // Only fields declared directly on type are searched, not inherited ones. The first
            // annotated field whose name matches wins, and the labelled continue moves on to the
            // next property.
            for (Field field : type.getDeclaredFields()) {
                JsonField jsonField = field.getAnnotation(JsonField.class);
                if (jsonField == null || !jsonField.name().equals(name)) continue;
                field.setAccessible(true);
                field.set(instance, instance.onFieldParsed(name, read(jsonReader, jsonField.type(), jsonField.subType()), context));
                continue names;
            }
            // If the callback returns true, it must have consumed the value itself. Otherwise the
            // next nextName call finds a value where a name is expected.
            if (!instance.onUnknownName(name, jsonReader, context)) jsonReader.skipValue();
        }
        jsonReader.endObject();
        return instance;
    }

    static Object read(JsonReader jsonReader, String type, String subType) throws IOException {
        switch (type) {
            case JsonField.STRING: return jsonReader.nextString();
            case JsonField.INT: return jsonReader.nextInt();
            case JsonField.LONG: return jsonReader.nextLong();
            case JsonField.FLOAT: return (float) jsonReader.nextDouble();
            case JsonField.DOUBLE: return jsonReader.nextDouble();
            case JsonField.BOOLEAN: return jsonReader.nextBoolean();
        }
        // ARRAY_LIST
        ArrayList<Object> list = new ArrayList<>();
        // Any type code not matched above, not just ARRAY_LIST, is read as an array, and each
        // element is read with subType as its type code.
        jsonReader.beginArray();
        while (jsonReader.hasNext()) list.add(read(jsonReader, subType, ""));
        jsonReader.endArray();
        return list;
    }

}
