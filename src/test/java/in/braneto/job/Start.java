/*
 * Starts Register and prints each visible TextView in its window's view tree, depth first, as
 * field, button or text followed by its text, or by its hint when the text is empty.
 */
package in.braneto.job;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start, Register, run under Robolectric against the stand-in; prints what the screen shows. */
public class Start extends AppTest {

    @Test
    public void run() {
        show(Robolectric.setupActivity(Register.class).getWindow().getDecorView());
    }

    private static void show(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // EditText and Button both extend TextView, so they are tested before the plain text
            // case.
            String kind = view instanceof EditText ? "field" : view instanceof Button ? "button" : "text";
            System.out.println(kind + ": " + (text.length() > 0 ? text.getText() : text.getHint()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            show(((ViewGroup) view).getChildAt(i));
        }
    }
}
