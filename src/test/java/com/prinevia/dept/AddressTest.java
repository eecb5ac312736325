package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.dept.adapter.AddressAdapter;
import com.prinevia.dept.view.AddressActivity;
import com.prinevia.dept.view.EditAddressActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 16: the address list, its default and delete, and the editor with its region dialog. */
@Config(shadows = Ui.StartIfNeeded.class)
public class AddressTest extends JobTest {

    private static AddressAdapter rows(Activity list) {
        return (AddressAdapter) list.<RecyclerView>findViewById(R.id.recycle_address).getAdapter();
    }

    private static int indexOf(AddressAdapter rows, String name) {
        for (int i = 0; i < rows.getItemCount(); i++) if (name.equals(rows.getItem(i).getName())) return i;
        return -1;
    }

    private static void fill(Activity edit, int id, String text) {
        edit.<EditText>findViewById(id).setText(text);
    }

    @Test
    public void addSetDefaultAndDelete() throws Exception {
        signIn();
        AddressActivity list = start(AddressActivity.class, null);
        AddressAdapter rows = rows(list);
        waitFor(() -> rows.getItemCount() > 0);
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());
        int before = rows.getItemCount();

        list.findViewById(R.id.btn_add).performClick();
        Intent add = opened(list, EditAddressActivity.class);
        EditAddressActivity edit = start(EditAddressActivity.class, add);
        fill(edit, R.id.et_name, "王五");
        fill(edit, R.id.et_phone, "13700137000");
        fill(edit, R.id.et_delite_address, "深南大道3号");
        View commit = edit.findViewById(R.id.btn_commit);
        assertFalse(commit.isEnabled());
        edit.findViewById(R.id.et_address).performClick();
        View regions = Ui.dialog().getWindow().getDecorView();
        Ui.tap(regions, "广东省");
        Ui.tap(regions, "深圳市");
        Ui.tap(regions, "福田区");
        assertEquals("广东省深圳市福田区", edit.<EditText>findViewById(R.id.et_address).getText().toString());
        assertTrue(commit.isEnabled());
        commit.performClick();
        waitFor(edit::isFinishing);

        shadowOf(list).receiveResult(add, Activity.RESULT_CANCELED, null);
        waitFor(() -> rows.getItemCount() == before + 1);
        int mine = indexOf(rows, "王五");
        list.<RecyclerView>findViewById(R.id.recycle_address).findViewHolderForAdapterPosition(mine)
                .itemView.findViewById(R.id.checkbox).performClick();
        waitFor(() -> rows.getItem(mine).getDefault());
        for (int i = 0; i < rows.getItemCount(); i++) assertEquals(i == mine, rows.getItem(i).getDefault());
    }
}
