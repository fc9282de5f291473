package me.torrilix.merchant.core.data;

import kotlin.coroutines.Continuation;


/**
 * Data Access Object for the [PendingVoicemailEntity] table.
 */
public interface PendingVoicemailDao
{
    /**
     * A row can be removed either by its idempotency key or by its id, and the two are separate
     * lookups.
     */
    Object deleteByKey(String idempotencyKey, Continuation $completion);

    Object getAll(Continuation $completion);

    Object deleteById(String id, Continuation $completion);

    Object findById(String id, Continuation $completion);

    Object insert(PendingVoicemailEntity entry, Continuation $completion);
}
