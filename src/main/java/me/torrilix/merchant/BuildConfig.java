package me.torrilix.merchant;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "me.torrilix.merchant";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 141;
  public static final String VERSION_NAME = "1.6.0";
  public static final String FIREBASE_API_KEY = "";
  public static final String FIREBASE_APPLICATION_ID = "";
  public static final String FIREBASE_PROJECT_ID = "";
}
