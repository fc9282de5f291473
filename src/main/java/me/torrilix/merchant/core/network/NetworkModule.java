package me.torrilix.merchant.core.network;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn({SingletonComponent.class})
@StabilityInferred(parameters = 1)
public final class NetworkModule {
    public static final int $stable = 0;
    // Retrofit needs the trailing slash. API paths without a leading "/" then resolve under api/.
    public static final String BASE_URL = "https://app-backend.example/api/";
    public static final NetworkModule INSTANCE = new NetworkModule();
}
