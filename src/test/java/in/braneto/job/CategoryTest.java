/*
 * Starts Category against JobBoardServer and waits until both lists are filled. It checks the
 * subtitle, the batch count and the second category row, then picks the second batch and taps that
 * row to check the extras passed to Jobs.
 */
package in.braneto.job;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoryTest extends AppTest {

    @Test
    public void showsCategoriesAndBatchesAndOpensTheJobsOfOne() throws Exception {
        Category category = Robolectric.setupActivity(Category.class);
        RecyclerView list = category.findViewById(R.id.listView_category);
        Spinner batches = category.findViewById(R.id.spinner_batch);
        // Waiting for three laid-out rows, not just an adapter, ensures that
        // findViewHolderForAdapterPosition below finds a holder.
        await(() -> list.getAdapter() != null && batches.getAdapter() != null && list.getChildCount() == 3);
        assertEquals("Choose a category", category.getSupportActionBar().getSubtitle());
        assertEquals(3, batches.getCount());
        RecyclerView.ViewHolder banking = list.findViewHolderForAdapterPosition(1);
        assertEquals("Banking", ((TextView) banking.itemView.findViewById(R.id.category_name)).getText().toString());
        assertEquals("2", ((TextView) banking.itemView.findViewById(R.id.category_number)).getText().toString());

        // Position 1 is the second batch, which the test expects to be named "2025".
        batches.setSelection(1);
        banking.itemView.performClick();
        Intent next = assertOpens(category, Jobs.class);
        assertEquals("Banking", next.getStringExtra("category_name"));
        assertEquals("2025", next.getStringExtra("batch_name"));
    }
}
