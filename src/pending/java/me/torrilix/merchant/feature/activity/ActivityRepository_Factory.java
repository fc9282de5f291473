package me.torrilix.merchant.feature.activity;

import me.torrilix.merchant.core.data.ActivityDao;
import me.torrilix.merchant.core.session.SessionStore;

/** Builds an ActivityRepository from its providers. */
public final class ActivityRepository_Factory implements y4.b_2 {
  private y4.b_2 activityApiProvider;

  private y4.b_2 daoProvider;

  private y4.b_2 sessionStoreProvider;

  /**
   * Each call asks all three providers anew and builds a new repository. A provider yielding
   * another type fails at its cast.
   */
  @Override
  public final Object get() {
    ActivityApi activityApi = (ActivityApi) activityApiProvider.get();
    ActivityDao dao = (ActivityDao) daoProvider.get();
    SessionStore sessionStore = (SessionStore) sessionStoreProvider.get();
    return new ActivityRepository(activityApi, dao, sessionStore);
  }
}
