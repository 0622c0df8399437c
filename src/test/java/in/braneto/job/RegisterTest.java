/*
 * Drives the Register form against JobBoardServer: register fills in name, mobile and email,
 * clicks Register and returns the toast that answers. The tests then check the loggedin_job flag
 * in the braneto_jobdesk preferences and whether Category was opened. The server object is shared
 * by all tests and keeps the users it registers, so each call uses a mobile and an email not used
 * before.
 */
package in.braneto.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {
    private Register register;

    /** Fills the form, taps Register and waits for the toast that answers. */
    private String register(String mobile, String email) throws Exception {
        register = Robolectric.setupActivity(Register.class);
        ((EditText) register.findViewById(R.id.editTextName)).setText("Ravi");
        ((EditText) register.findViewById(R.id.editTextmobile)).setText(mobile);
        ((EditText) register.findViewById(R.id.editTextEmail)).setText(email);
        register.findViewById(R.id.buttonRegister).performClick();
        // The answer comes back asynchronously, so the toast is awaited by idling the main looper.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("braneto_jobdesk", Context.MODE_PRIVATE);
    }

    @Test
    public void startShowsTheRegistrationForm() {
        register = Robolectric.setupActivity(Register.class);
        for (int id : new int[]{R.id.editTextName, R.id.editTextmobile, R.id.editTextEmail, R.id.buttonRegister}) {
            assertTrue(register.findViewById(id).isShown());
        }
        // No activity started, so a new user stays on the form.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void newUserIsRegisteredAndChoosesACategory() throws Exception {
        assertEquals("Successfully Registered", register("9123456780", "ravi@mail.example"));
        assertTrue(prefs().getBoolean("loggedin_job", false));
        assertOpens(register, Category.class);
        assertTrue(register.isFinishing());
    }

    @Test
    public void knownMobileOrEmailIsRefused() throws Exception {
        // Expects this mobile or email to be known to the server already, which then refuses the
        // user.
        assertEquals("Mobile or Email already exists in our database", register("9000011111", "asha@mail.example"));
        assertFalse(prefs().getBoolean("loggedin_job", false));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void noAnswerShowsTheError() throws Exception {
        // The test expects no answer on port 1; AppTest's setup points the proxy back at the
        // server before the next test.
        System.setProperty("http.proxyPort", "1");
        assertTrue(register("9123456781", "ravi1@mail.example").startsWith("retrofit.RetrofitError"));
        assertFalse(prefs().getBoolean("loggedin_job", false));
    }

    @Test
    public void emptyAnswerAsksToTryAgain() throws Exception {
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every request with 200 and a length of -1, which HttpServer sends as no body.
        empty.createContext("/", exchange -> exchange.sendResponseHeaders(200, -1));
        empty.start();
        System.setProperty("http.proxyPort", String.valueOf(empty.getAddress().getPort()));
        assertEquals("Oops! Please try again", register("9123456782", "ravi2@mail.example"));
        empty.stop(0);
    }

    @Test
    public void registeredUserSkipsRegistering() {
        // commit writes synchronously, so the flag is stored before the activity reads it at
        // start.
        prefs().edit().putBoolean("loggedin_job", true).commit();
        register = Robolectric.setupActivity(Register.class);
        assertOpens(register, Category.class);
        assertTrue(register.isFinishing());
    }
}
