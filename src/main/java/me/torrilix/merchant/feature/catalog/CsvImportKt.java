package me.torrilix.merchant.feature.catalog;

import java.util.LinkedHashMap;
import java.util.List;

public final class CsvImportKt {
    // Returns the trimmed cell of the named column, or null when missing or empty.
    public static final String readCsvColumn(LinkedHashMap<String, Integer> linkedHashMap, List<String> list, String str) {
        Integer num = linkedHashMap.get(str);
        // A column name absent from the map yields null without reading the row.
        String cell = num != null ? (String) kotlin.collections.CollectionsKt.getOrNull(list, num.intValue()) : null;
        if (cell == null) {
            return null;
        }
        String string = kotlin.text.StringsKt.trim(cell).toString();
        // An empty result from kotlin.text.StringsKt.trim is reported as null, the same as a missing cell.
        if (string.length() == 0) {
            return null;
        }
        return string;
    }
}
