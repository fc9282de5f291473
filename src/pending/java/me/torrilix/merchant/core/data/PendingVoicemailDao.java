package me.torrilix.merchant.core.data;

import G4.d_2;

/**
 * Data Access Object for the [PendingVoicemailEntity] table.
 */
public interface PendingVoicemailDao
{
    /**
     * A row can be removed either by its idempotency key or by its id, and the two are separate
     * lookups.
     */
    Object deleteByKey(String idempotencyKey, d_2 $completion);

    Object getAll(d_2 $completion);

    Object deleteById(String id, d_2 $completion);

    Object findById(String id, d_2 $completion);

    Object insert(PendingVoicemailEntity entry, d_2 $completion);
}
