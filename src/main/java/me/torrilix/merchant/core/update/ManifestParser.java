/*
 * Turns raw manifest JSON into a VersionHistoryDto using one Gson instance that is shared through
 * static state and created in the static initializer. Parsing never throws to the caller: blank
 * text, Gson runtime failures and results with nothing usable all return null.
 */
package me.torrilix.merchant.core.update;

import com.google.gson.Gson;
import kotlin.text.StringsKt;


import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Collection;


@StabilityInferred(
   parameters = 0
)
public final class ManifestParser {
   public static final int $stable = 8;
   public static final ManifestParser INSTANCE;
   private static final Gson gson;

   /** Returns null for blank or unparseable input, and for a manifest with neither a latest entry nor any history. */
   public static VersionHistoryDto parseVersionHistory(String raw) {
      if (StringsKt.isBlank(raw)) {
         return null;
      } else {
         VersionHistoryDto parsed;
         try {
            parsed = (VersionHistoryDto)gson.fromJson(raw, VersionHistoryDto.class);
         } catch (RuntimeException e) {
            return null;
         }

         // Gson returns null for non-blank input such as the JSON literal null.
         if (parsed == null) {
            return null;
         } else {
            Collection history = parsed.getHistory();
            boolean historyEmpty;
            if (history == null || history.isEmpty()) {
               historyEmpty = true;
            } else {
               historyEmpty = false;
            }

            if (parsed.getLatest() == null && historyEmpty) {
               parsed = null;
            }

            return parsed;
         }
      }
   }

   static {
      ManifestParser parser = new ManifestParser();
      INSTANCE = parser;
      gson = new Gson();
   }
}
