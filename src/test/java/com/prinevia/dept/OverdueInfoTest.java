/*
 * Drives the overdue-information list and its detail screen under Robolectric. The first test
 * waits for the list to get its adapter and expects two rows. It taps the second row and follows
 * the intent that tap starts into YQZXDetailActivity, where it checks the title and the HTML
 * handed to the WebView. The second test seeds an empty list and expects the empty view to stay,
 * with no adapter set.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.dept.view.YQZXDetailActivity;
import com.prinevia.dept.view.YuQiZiXunActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Job 13: the overdue-information list, a row's detail (title, image, HTML), and the empty view. */
public class OverdueInfoTest extends JobTest {

    @Test
    public void listRowOpensItsDetail() throws Exception {
        YuQiZiXunActivity a = start(YuQiZiXunActivity.class, null);
        RecyclerView list = a.findViewById(R.id.yuqirecycle);
        // As the empty case below shows, an adapter is set only when rows arrive, so waiting for
        // one is how the test knows loading has finished.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, a.findViewById(R.id.llyuqi_empty).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        Ui.row(list, 1).performClick();
        Intent detail = opened(a, YQZXDetailActivity.class);
        // Position 1 is the second row, and its intent carries the id 82 into the detail screen.
        assertEquals("82", detail.getStringExtra("id"));

        YQZXDetailActivity d = start(YQZXDetailActivity.class, detail);
        TextView title = d.findViewById(R.id.yuqidetailtitle);
        // The title is filled in after the screen starts, so the test waits for non-empty text
        // before comparing.
        waitFor(() -> title.length() > 0);
        assertEquals("网贷逾期怎么办", title.getText().toString());
        // Robolectric's WebView renders nothing, so the content is read from the last
        // loadDataWithBaseURL call its shadow recorded.
        assertTrue(shadowOf((WebView) d.findViewById(R.id.yuqidetailcouese)).getLastLoadDataWithBaseURL().data.contains("先与平台沟通"));
    }

    @Test
    public void emptyListKeepsTheEmptyView() {
        inline();
        seed("infos", "[]");
        YuQiZiXunActivity a = start(YuQiZiXunActivity.class, null);
        // One idle of the main looper lets the load finish; with no rows the list keeps no
        // adapter.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, a.findViewById(R.id.llyuqi_empty).getVisibility());
        assertNull(((RecyclerView) a.findViewById(R.id.yuqirecycle)).getAdapter());
    }
}
