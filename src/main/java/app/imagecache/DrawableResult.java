/*
 * Immutable value that pairs a BitmapDrawable with a flag recording whether it came from cache.
 * Both fields take part in equality and hashing.
 */
package app.imagecache;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableResult {

    public final BitmapDrawable drawable;
    public final boolean fromCache;

    public DrawableResult(BitmapDrawable drawable, boolean fromCache) {
        this.drawable = drawable;
        this.fromCache = fromCache;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableResult)) {
            return false;
        }
        DrawableResult drawableResult = (DrawableResult) obj;
        // The drawable is compared with equals rather than identity, and drawable must be non-null
        // because it is dereferenced here and in hashCode.
        if (drawable.equals(drawableResult.drawable) && fromCache == drawableResult.fromCache) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // For a drawable hash h, the result is h*31 + 1231 when fromCache is true and h*31 + 1237
        // when it is false, so results that are equal hash alike.
        return Boolean.hashCode(fromCache) + drawable.hashCode() * 31;
    }
}
