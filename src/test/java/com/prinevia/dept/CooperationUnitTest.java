/*
 * Checks the partner screen, which sorts the server's partners into three grids, each with its own
 * heading. A shared empty view is shown only while every grid is empty. The first test reads the
 * seeded backend. The second seeds an empty list and then a single type-1 partner, and checks
 * which headings and empty view are shown.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.dept.adapter.CooperationUnitAdapter;
import com.prinevia.dept.view.CooperationUnitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Job 11: one grid per partner type (2, 0, 1), and the empty view only while no type has any. */
public class CooperationUnitTest extends JobTest {

    /**
     * Returns the first item's title and the item count joined by a slash, so one entry gives
     * title/1. It returns null while the grid is empty, and the wait below treats null as not yet
     * loaded.
     */
    private static String first(Activity a, int grid) {
        CooperationUnitAdapter adapter = (CooperationUnitAdapter) ((RecyclerView) a.findViewById(grid)).getAdapter();
        return adapter.getItemCount() == 0 ? null : adapter.getItem(0).getTitle() + "/" + adapter.getItemCount();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void threeTypedGrids() throws Exception {
        signIn();
        CooperationUnitActivity a = start(CooperationUnitActivity.class, null);
        waitFor(() -> first(a, R.id.recycle_one) != null && first(a, R.id.recycle_two) != null && first(a, R.id.recycle_three) != null);
        assertEquals("律师事务所/1", first(a, R.id.recycle_one));
        assertEquals("招商银行/1", first(a, R.id.recycle_two));
        assertEquals("花呗/1", first(a, R.id.recycle_three));
        // Visibility values are ORed: VISIBLE is 0, so the result is VISIBLE only when all three
        // headings are visible; any GONE (8) or INVISIBLE (4) makes it non-zero.
        assertEquals(View.VISIBLE, shown(a, R.id.tv_one) | shown(a, R.id.tv_two) | shown(a, R.id.tv_three));
        assertEquals(View.GONE, shown(a, R.id.ll_empty));
    }

    @Test
    public void emptyViewStaysOnlyWhileEveryTypeIsEmpty() throws Exception {
        signIn();
        inline();
        seed("cooperations", "[]");
        CooperationUnitActivity a = start(CooperationUnitActivity.class, null);
        // The visibilities are read right after idling the main looper, with no polling.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, shown(a, R.id.ll_empty));
        assertEquals(View.GONE, shown(a, R.id.tv_one));

        seed("cooperations", "[{\"id\":1,\"type\":1,\"title\":\"某平台\"}]");
        CooperationUnitActivity b = start(CooperationUnitActivity.class, null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, shown(b, R.id.ll_empty));
        // AND of two visibilities gives GONE (8) only if both are GONE; a VISIBLE (0) on either
        // side gives 0.
        assertEquals(View.GONE, shown(b, R.id.tv_one) & shown(b, R.id.tv_two));
        assertEquals(View.VISIBLE, shown(b, R.id.tv_three));
    }
}
