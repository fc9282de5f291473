/*
 * Creates an ActivityRepository from three providers: the API client, the activity DAO and the
 * session store.
 */
package me.torrilix.merchant.feature.activity;

import me.torrilix.merchant.core.data.ActivityDao;
import me.torrilix.merchant.core.session.SessionStore;

/** Builds an ActivityRepository from its providers. */
public final class ActivityRepository_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider activityApiProvider;

  private dagger.internal.Provider daoProvider;

  private dagger.internal.Provider sessionStoreProvider;

  @Override
  public final Object get() {
    ActivityApi activityApi = (ActivityApi) activityApiProvider.get();
    ActivityDao dao = (ActivityDao) daoProvider.get();
    SessionStore sessionStore = (SessionStore) sessionStoreProvider.get();
    return new ActivityRepository(activityApi, dao, sessionStore);
  }
}
