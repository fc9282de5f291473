/*
 * Parses a string into a map with Gson and returns either that map or a Kotlin Result failure
 * object, so callers must check which one they got instead of catching an exception.
 */
package me.torrilix.merchant.feature.setup;

import com.google.gson.JsonParseException;
import kotlin.text.StringsKt;




import java.util.Map;

public final class SetupViewModelKt {
    // Parses a JSON object; a blank input yields an empty map, any error a failure value.
    public static final Object parseJsonObject(String str) {
        Object result;
        Map map;
        try {
            String trimmed = StringsKt.trim(str).toString();
            if (trimmed.length() == 0) {
                map = kotlin.collections.MapsKt.emptyMap();
            } else {
                map = (Map) new com.google.gson.Gson().fromJson(trimmed, Map.class);
                // Gson returns null for the literal input null, which is turned into a
                // JsonParseException and so into a failure value.
                if (map == null) {
                    throw new JsonParseException("Not a JSON object");
                }
                if (!(map instanceof Map)) {
                    map = null;
                }
                if (map == null) {
                    throw new JsonParseException("Not a JSON object");
                }
            }
            result = map;
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        return result;
    }
}
