package me.torrilix.merchant.core.data;

import G4.d_2;

import I4.c_2;

import java.util.ArrayList;

/**
 * Data Access Object for the [PageCacheEntity] table.
 */
public interface PageCacheDao
{
    /**
     * Each method takes a Kotlin continuation last and returns Object, which is how suspend
     * functions look from Java.
     */
    Object insertAll(ArrayList pages, d_2 $completion);

    Object getAll(d_2 $completion);

    Object deleteById(String id, d_2 $completion);

    Object getById(String id, c_2 $completion);

    Object insert(PageCacheEntity page, d_2 $completion);
}
