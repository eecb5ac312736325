/*
 * Signs in, opens the case list and waits for its three rows, then checks the second row's name
 * and that tapping the row opens the article screen with id 72.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.dept.view.CaseShowActivity;
import com.prinevia.dept.view.ContentDetailActivity;

import org.junit.Test;

/** Job 12: every case in two columns; a tap opens the case's article. */
public class CaseShowTest extends JobTest {

    @Test
    public void casesListOpensTheCaseArticle() throws Exception {
        signIn();
        CaseShowActivity a = start(CaseShowActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recycle);
        // The rows arrive after an asynchronous load, so the count is polled instead of read once.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View second = Ui.row(list, 1);
        assertEquals("网贷停催", ((TextView) second.findViewById(R.id.item_name)).getText().toString());
        second.performClick();
        assertEquals("72", opened(a, ContentDetailActivity.class).getStringExtra("id"));
    }
}
