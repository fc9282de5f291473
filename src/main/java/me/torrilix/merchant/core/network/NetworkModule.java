package me.torrilix.merchant.core.network;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn({SingletonComponent.class})
@StabilityInferred(parameters = 1)
public final class NetworkModule {
    public static final int $stable = 0;
    // The one setting for every server the app calls: the system property "torrilix.backend"
    // (scheme://host:port). Its default is the backend stand-in on this machine (stubs/backend).
    public static final String ORIGIN = System.getProperty("torrilix.backend", "http://127.0.0.1:8787");
    // Retrofit needs the trailing slash. API paths without a leading "/" then resolve under api/.
    public static final String BASE_URL = ORIGIN + "/api/";
    public static final NetworkModule INSTANCE = new NetworkModule();
}
