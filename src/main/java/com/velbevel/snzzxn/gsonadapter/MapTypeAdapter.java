/*
 * Converts a Gson JSON tree into untyped Java collections. deserialize checks the root and then
 * hands it to the recursive read, which builds a LinkedHashMap for each object, an ArrayList for
 * each array and a boxed value for each leaf. Register it with Gson for Map<String, Object> so
 * that nested data keeps its key order and its numbers keep their shape.
 */
package com.velbevel.snzzxn.gsonadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Reads a JSON object into plain maps, lists, strings, booleans and numbers (whole ones as Long,
// so they are written back without ".0").
public class MapTypeAdapter implements JsonDeserializer<Map<String, Object>> {

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Arrays, primitives and JSON null at the root fail here, so the unchecked cast below only
        // ever receives a map.
        if (!json.isJsonObject()) throw new JsonParseException("Expected a JSON object: " + json);
        return (Map<String, Object>) read(json);
    }

    private static Object read(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            // Each value recurses. LinkedHashMap keeps the keys in the order the JSON lists them.
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) map.put(entry.getKey(), read(entry.getValue()));
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) list.add(read(item));
            return list;
        }
        if (element.isJsonNull()) return null;
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        // Only numbers reach this point. For example, 3 and 3.0 both give Long 3, while 2.5, or a
        // whole value beyond the long range, falls back to double.
        BigDecimal decimal = primitive.getAsBigDecimal();
        try {
            return decimal.longValueExact();
        } catch (ArithmeticException notWhole) {
            return decimal.doubleValue();
        }
    }
}
