/*
 * Holds the string keys and integer codes shared across the app: intent extra names,
 * shared-preference entries, push data fields, login types, question types, and the server base
 * addresses with the script names requested from them. Keeping each key in one place means the
 * code that writes a preference or extra and the code that reads it always use the same spelling.
 * Most fields are final, but the base addresses and the local directory name are plain static
 * fields that any code can reassign at runtime.
 */
package app.pqp.com.util;

public class Constants {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String URL_KEY = "url_key";
    public static final String GCM_TOKEN = "gcm_token";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PROPERTY_APP_VERSION = "appVersion";
    public static final String PREF_UNIQUE_ID = "device_unique_id";
    public static final String SHARED_PREF_MY_DOWNLOADS_DELETE_TOAST = "is_shown_my_downloads_delete";
    public static final String CLICK_ACTION_ND = "NotificationDetail";
    public static final String INTENT_KEY_HIREARCHY_TITLE = "hirearchy_title";
    public static final String AD_TEST_DEVICE_ID = "25ADD630733BEA9DC791422456324610";
    public static final String INTENT_KEY_MY_DOWNLOAD = "selectedMyDownload";
    public static final String INTENT_FROM_MY_DOWNLOADS_TAG = "my_downloads";
    public static final String INTENT_FROM_SHAREQ_TAG = "share_q";
    public static final String INTENT_FROM_FAVORITES_TAG = "favorites";
    public static final String INTENT_KEY_SHARE_PID = "share_pid";
    public static final String INTENT_KEY_SHARE_SNO = "share_sno";

    public static final String INTENT_KEY_SUBJECT = "selectedSubect";
    public static final String INTENT_KEY_EXAM_TYPE = "selectedExamType";
    public static final String INTENT_KEY_CAT_NAME = "SelectedCatName";
    public static final String INTENT_KEY_FILES = "files";
    public static final String INTENT_KEY_CAT_ID = "CategoryId";
    public static final String INTENT_KEY_TYPE_ID = "typeId";
    public static final String INTENT_KEY_PAPER_ID = "paperId";
    public static final String INTENT_KEY_HIERARCY_DATA = "hierarchyData";
    public static final String INTENT_KEY_SELECTED_HIERARCY_DATA = "selectedHierarchyData";
    public static final String INTENT_KEY_SAVED_HIERARCHY = "savedHierarchy";

    /**
     * Stored true only after a successful topic subscription in BaseActivity.onCreate. A failure
     * stores false, so the next launch tries again.
     */
    public static final String SHARED_PREF_IS_SUBSCRIBED_PA_TOPIC = "subscribed_to_pqp_android";
    public static final String SHARED_PREF_IS_SUBSCRIBED_PP_TOPIC = "subscribed_to_pqp_pro_android";
    public static final String SHARED_PREF_IS_USER_DISPLAY_NAME = "userDisplayName";
    public static final String SHARED_PREF_IS_USER_LOGIN_TYPE = "loginType";
    public static final String SHARED_PREF_IS_USER_UID = "userUID";
    public static final String SHARED_PREF_MY_DOWNLOADS = "my_downloads";
    /**
     * BaseActivity watches the Firestore user document only while this email is non-empty.
     * logoutUser writes an empty string here, which stops that watch on the next resume.
     */
    public static final String SHARED_PREF_USER_EMAIL_ID = "user_email_id";
    public static final String SHARED_PREF_SUB_POP_UP_SHOWN_AT = "subscription_pop_up_shown_at";

    public static final String SHARED_PREF_IS_AUTHENTICATED_USER = "isAuthenticatedUser";
    /**
     * Read with a default of false by AdLoader and BaseActivity, and written false by logoutUser,
     * so an absent entry is treated as a non-paying user.
     */
    public static final String SHARED_PREF_IS_PAID_USER = "userSubscribed";
    public static final String SHARED_PREF_IS_SHOW_ANSWER = "isShowAnswer";

    /**
     * Keys looked up in the data map of an incoming Firebase Cloud Messaging message.
     */
    public static final String FCM_DATA_KEY_TITLE = "title";
    public static final String FCM_DATA_KEY_BODY = "body";
    public static final String FCM_DATA_KEY_ID = "id";
    public static final String FCM_DATA_KEY_IMAGE_URL = "image_url";

    /**
     * Login type codes stored under SHARED_PREF_IS_USER_LOGIN_TYPE. BaseActivity reads that entry
     * with a default of 0, which matches none of these, and acts only on GOOGLE.
     */
    public static final int GENERAL = 1;
    public static final int FACEBOOK = 2;
    public static final int GOOGLE = 3;
    public static final int ANONYMOUS = 4;

    public static final int QUESTION_TYPE_MULTIPLE = 1;
    public static final int QUESTION_TYPE_PARAGRAPH = 2;
    public static final int QUESTION_TYPE_DIRECTQ = 3;
    public static final int QUESTION_TYPE_DOC = 4;
    public static final int QUESTION_TYPE_FITB = 5;



    public static final String FROM_TAG = "FROM";
    public static final String INTENT_FROM_TAG = "from";
    public static final String RESPONSE_MESSAGES_TAG = "message";
    /**
     * File name of the Realm database.
     */
    public static final String DATABASE_NAME = "pqp.realm";


    public static final int TIMEOUT = 60;
    /**
     * BASE_TEST_URL is final and holds the same address as BASE_URL. BASE_URL, DOCS_URL and the
     * link addresses are not final, so code can switch them at runtime, and every later reader
     * sees the change.
     */
    public static  final String BASE_TEST_URL = "https://www.app-backend.example/services_v1/";

    public static String BASE_URL = "https://www.app-backend.example/services_v1/";
    public static  String DOCS_URL = "https://www.app-backend.example/doc_files/";
    public static String BASE_DYNAMIC_LINK_URL = "http://www.app-backend.example/sq/";
    public static String BASE_GSHORTEN_URL = "https://firebasedynamiclinks.googleapis.com/v1/";

    /**
     * Script file names with no scheme or host, so each must be joined to a base address before
     * use.
     */
    final public static String GET_EXAM_TYPES = "get_exam_types.php";
    final public static String GET_SUBJECTS = "get_subjects.php";
    final public static String GET_HIRARCHY = "get_hirarchy.php";
    final public static String GET_QUESTIONS = "getQuestions.php";
    final public static String USER_REGISTRATION="get_user_registration.php";
    final public static String USER_LOGIN="checkLogin.php";
    final public static String GET_USER_DETAILS="get_user_details.php";
    final public static String ADD_REPORT="report_answer.php";
    final public static String SET_FAVOURITE = "add_favourites.php";
    public static String LOCAL_QP_DIR = "qp_files";

}
