package app.pqp.com;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.pqp.com";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 34;
  public static final String VERSION_NAME = "1.3.4";
  public static final String PROJECT_ID = "pqpapp-17582";
  public static final boolean IS_DEBUG = false;
}
