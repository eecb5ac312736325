package com.prinevia.dept;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.dept.view.CaseShowActivity;
import com.prinevia.dept.view.ContentDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 12: every case in two columns; a tap opens the case's article. */
public class CaseShowTest extends JobTest {

    @Test
    public void casesListOpensTheCaseArticle() throws Exception {
        signIn();
        CaseShowActivity a = start(CaseShowActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("网贷停催", ((TextView) second.itemView.findViewById(R.id.item_name)).getText().toString());
        second.itemView.performClick();
        assertEquals("72", opened(a, ContentDetailActivity.class).getStringExtra("id"));
    }
}
