package kefu;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

/**
 * Stand-in for the customer-service (kefu) chat SDK that FileHelper.initKefu/openKefu wrap. The
 * real vendor is unknown and no registry here serves it; this keeps the calls working offline and
 * reaches no server.
 */
public final class KefuSdk {

    private static Application application;

    private KefuSdk() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Shows that the chat is not available in this build. */
    public static void openChat(Activity activity) {
        Toast.makeText(activity, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
