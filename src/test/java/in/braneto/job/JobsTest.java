/*
 * Opens Jobs for a category with an intent like the one Category_adapter builds. The tests then
 * check how text posts and image posts appear in the list and in Jobs_detail, what happens for a
 * category with no jobs, and that a pinch zooms the detail image. open sets the jobs and list
 * fields that row and details read, so each test calls it first.
 */
package in.braneto.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class JobsTest extends AppTest {
    private Jobs jobs;
    private RecyclerView list;

    /** Opens the jobs of a category as Category does, and waits for their rows. */
    private void open(String category, int rows) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Jobs.class)
                .putExtra("category_name", category).putExtra("batch_name", "2025");
        jobs = Robolectric.buildActivity(Jobs.class, intent).setup().get();
        list = jobs.findViewById(R.id.listView_job);
        // Counting laid-out rows rather than checking the adapter lets row find holders; with 0
        // rows the condition holds at once, so a test for an empty category must wait on something
        // else.
        await(() -> list.getChildCount() == rows);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // asking past the awaited rows fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Asserts the texts of the views with the given ids, and that each is shown or gone. */
    private static void assertTexts(View parent, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            TextView view = parent.findViewById(ids[i]);
            // ids and texts pair by index: a null text means the view must be gone, and any other
            // text means it is visible with exactly that text.
            assertEquals(texts[i] == null ? View.GONE : View.VISIBLE, view.getVisibility());
            if (texts[i] != null) {
                assertEquals(texts[i], view.getText().toString());
            }
        }
    }

    private static void awaitImage(View parent, int id) throws Exception {
        await(() -> ((ImageView) parent.findViewById(id)).getDrawable() != null);
    }

    /** Taps a row (an image post's image) and opens the job's details with what the row hands on. */
    private Jobs_detail details(int position) {
        View image = row(position).findViewById(R.id.job_image);
        // An image post's image view takes the touches itself, so it gets a down and an up at one
        // point, which TouchImageView turns into performClick since nothing scaled.
        if (image.getVisibility() == View.VISIBLE) {
            image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
            image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 10));
        } else {
            row(position).performClick();
        }
        // The detail screen is built from the very intent that Jobs started, so it sees the extras
        // the row handed on.
        return Robolectric.buildActivity(Jobs_detail.class, assertOpens(jobs, Jobs_detail.class)).setup().get();
    }

    @Test
    public void textPostRowsShowTheirPartsAndHideEmptyOnes() throws Exception {
        open("IT", 3);
        int[] ids = {R.id.name_text, R.id.title_text, R.id.location_text, R.id.exp_text, R.id.skill_text};
        // The expected skill text is the 66-character requirements checked on the detail screen,
        // cut to its first 50 characters and followed by "...".
        assertTexts(row(0), ids, "Acme Soft", "Android Developer", "Bengaluru", "2-4 years", "Java, Android SDK, REST APIs, Git and a good eye f...");
        assertTexts(row(1), ids, "Byte Works", "Backend Intern", null, null, "PHP, MySQL...");
        assertEquals(View.GONE, row(1).findViewById(R.id.loc_logo).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.job_image).getVisibility());
        awaitImage(row(0), R.id.logo);
    }

    @Test
    public void imagePostRowShowsTheImageAlone() throws Exception {
        open("IT", 3);
        assertTexts(row(2), new int[]{R.id.name_text, R.id.title_text, R.id.skill_text}, null, null, null);
        assertEquals(View.GONE, row(2).findViewById(R.id.logo).getVisibility());
        awaitImage(row(2), R.id.job_image);
    }

    @Test
    public void jobMissingAFieldIsLeftOut() throws Exception {
        // One row, although CategoryTest expects a count of 2 Banking jobs: the job whose row
        // lacks a field is expected to be left out.
        open("Banking", 1);
        assertTexts(row(0), new int[]{R.id.title_text}, "Bank Clerk");
    }

    @Test
    public void categoryWithoutJobsGoesBack() throws Exception {
        open("Teaching", 0);
        // open returned at once because 0 rows was already true, so this waits for the toast
        // instead.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Sorry, currently no openings in this category", ShadowToast.getTextOfLatestToast());
        assertOpens(jobs, Category.class);
        assertTrue(jobs.isFinishing());
    }

    @Test
    public void textPostDetailsShowEveryField() throws Exception {
        open("IT", 3);
        Jobs_detail detail = details(0);
        assertEquals("Android Developer", detail.getSupportActionBar().getSubtitle());
        View screen = detail.findViewById(R.id.scroll);
        assertTexts(screen, new int[]{R.id.detail_compname, R.id.detail_address, R.id.detail_email, R.id.detail_exp, R.id.detail_link,
                        R.id.detail_mobile, R.id.detail_profile, R.id.detail_salary, R.id.detail_posted_on, R.id.detail_sector},
                "Acme Soft", "12 MG Road, Bengaluru", "hr@acmesoft.example", "2-4 years", "http://acmesoft.example/careers",
                "9000000001", "Java, Android SDK, REST APIs, Git and a good eye for clean screens", "6 LPA", "2026-12-01", "IT");
        assertEquals(View.GONE, detail.findViewById(R.id.job_image).getVisibility());
        awaitImage(screen, R.id.detail_logo);
    }

    @Test
    public void imagePostDetailsShowTheImageAndItsDate() throws Exception {
        open("IT", 3);
        // The decor view is searched because the scroll view is expected to be gone, with the
        // image and its date outside it.
        View screen = details(2).getWindow().getDecorView();
        assertEquals(View.GONE, screen.findViewById(R.id.scroll).getVisibility());
        assertTexts(screen, new int[]{R.id.image_posted_on}, "2026-12-10");
        awaitImage(screen, R.id.job_image);
    }

    @Test
    public void pinchZoomsTheJobImage() throws Exception {
        open("IT", 3);
        TouchImageView image = details(2).findViewById(R.id.job_image);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // A second finger, at pointer index 1, goes down; the index is encoded in the action's
        // pointer index bits.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 120, 120));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 40, 200, 200));
        // The fingers' span grows from about 28 px to about 226 and then 410, so the test expects
        // the horizontal scale to exceed 1.5.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 10, 300, 300));
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertTrue(values[Matrix.MSCALE_X] > 1.5f);
    }

    /** A touch with a finger at each x, y pair. */
    private static MotionEvent touch(int action, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
