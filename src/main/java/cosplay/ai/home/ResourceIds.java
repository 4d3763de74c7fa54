/*
 * Fixed int resource ids declared as static final compile-time constants. Callers have the values
 * compiled into them, so changing a value here takes effect only after those callers are rebuilt.
 */
package cosplay.ai.home;

public final class ResourceIds {

    public static final int com_android_billingclient_heterodyne_info = 0x7f130003;

    public static final int com_android_billingclient_registration_info = 0x7f130004;

    public static final int firebase_common_keep = 0x7f130005;

    public static final int firebase_crashlytics_keep = 0x7f130006;

    public static final int homefluxvideo = 0x7f130007;

    public static final int paywallvideo = 0x7f130009;

    public static final int roket_lottie = 0x7f13000a;

    public static final int sketch = 0x7f13000b;

    public static final int surveylib_json_model = 0x7f13000e;

    public static final int welcomevideo = 0x7f13000f;
}
