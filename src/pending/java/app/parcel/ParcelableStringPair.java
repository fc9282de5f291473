/*
 * Parcelable pair of strings built either from a Parcel or from two strings, both passed to
 * superclass b_2. CREATOR is a k_2 constructed with 13.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import h1.b_2;

import j1.k_2;

public final class ParcelableStringPair extends b_2 {

    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new k_2(13);

    public ParcelableStringPair(Parcel parcel) {
        super(parcel);
    }

    public ParcelableStringPair(String first, String second) {
        super(first, second);
    }
}
