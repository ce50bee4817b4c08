package infront.clubapp.sampdoria;

import java.util.ArrayList;
import java.util.List;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.infront.sampdoria";
  public static final String KENTICO_URL = System.getProperty("KENTICO_URL", "https://cms-gateway.example/cms-service-api/");
  public static final String CONFIG_HEADER = "YOUR_CONFIG_HEADER";
  public static final String CONFIG_URL = System.getProperty("CONFIG_URL", "https://cms-gateway.example/cms-service-api/items/init_app?depth=4");
  public static final String NEWS_BASE_URL = System.getProperty("NEWS_BASE_URL", "https://sports-api.example/api/news/club");
  public static final String OPTA_BASE_URL = System.getProperty("OPTA_BASE_URL", "https://sports-api.example/api/proxy/optasd/");
  public static final String YOUTUBE_BASE_URL = System.getProperty("YOUTUBE_BASE_URL", "https://sports-api.example/api/youtube/club/");
  public static final List<String> SUPPORTED_LANGUAGES = new ArrayList<String>() {{add("it");}};
  public static final String FIREBASE_TOPIC_PREFIX = "sampdoria";
  public static final int VERSION_CODE = 169;
  public static final String VERSION_NAME = "2.2.1";
  public static final String FLAVOR = "production";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_FIREBASE_TOPIC = "production";
}
