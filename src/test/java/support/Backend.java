package support;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;
import bean.User;
import util.ShareParam;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in with fresh state for a test class, signs in, and waits for replies. */
public final class Backend {
    /**
     * These must match the seed account that State.load provides. findAccount(PHONE) and the login
     * test rely on it.
     */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    private Backend() {
    }

    /** A fresh stand-in on a free port; the app's requests go to it through server.url. */
    public static BackendServer start() throws Exception {
        // start(0) takes any free port. Each test class starts its own server and overwrites
        // server.url, and any request made before this line has no address.
        BackendServer server = new BackendServer(State.load()).start(0);
        System.setProperty("server.url", server.url());
        return server;
    }

    /**
     * Saves the seed worker as the signed-in user, as LoginActivity does after a login. The host
     * also gives the installed app a signing certificate, which the order detail screen reads.
     */
    public static User signIn(BackendServer server) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        User user = new User();
        // The token is issued in the server state directly, so no login screen or request is
        // involved.
        user.setLogin_token(server.state().signIn(server.state().findAccount(PHONE)).token);
        user.setAccount(PHONE);
        // Screens read the signed-in user back under the key "user".
        ShareParam.putObjectToShare(context, user, "user");
        return user;
    }

    /** Idles the main looper until the condition holds, for a few seconds at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        // Each pass runs whatever the background requests posted to the main looper, then sleeps
        // 20 ms to let them progress. One last check runs after the 8000 ms.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** A Handler on the main looper that keeps the messages OkHttpUtil sends it. */
    public static class Replies extends Handler {
        public final List<Message> got = new ArrayList<>();
        private int read;

        public Replies() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Android recycles a Message once handleMessage returns, so the list keeps a copy
            // rather than msg itself.
            Message copy = new Message();
            copy.copyFrom(msg);
            got.add(copy);
        }

        /** The next message not read yet, waiting for it. */
        public Message next() {
            if (!waitFor(() -> got.size() > read)) {
                throw new AssertionError("no reply");
            }
            // Each message is returned once, in arrival order.
            return got.get(read++);
        }
    }
}
