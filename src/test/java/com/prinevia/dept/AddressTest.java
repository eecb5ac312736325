/*
 * Drives the address screens under Robolectric. AddressActivity's list is read through its
 * AddressAdapter, and EditAddressActivity is started from the intent the list asked to open. After
 * a save, the list receives RESULT_OK for that intent so it reloads. The helpers rely on that
 * order: rows before counting, and fill and pick before save. The last test stores an expired
 * token to check that both screens send the user to LoginTwoActivity.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.adapter.AddressAdapter;
import com.prinevia.dept.bean.AddressBean;
import com.prinevia.dept.view.AddressActivity;
import com.prinevia.dept.view.EditAddressActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 16: the address list, its default and delete, and the editor with its region dialog. */
@Config(shadows = Ui.StartIfNeeded.class)
public class AddressTest extends JobTest {

    private static AddressAdapter rows(Activity list) throws Exception {
        AddressAdapter rows = (AddressAdapter) list.<RecyclerView>findViewById(R.id.recycle_address).getAdapter();
        // The signed-in account is expected to hold at least one address already; the helper waits
        // until the adapter has rows.
        waitFor(() -> rows.getItemCount() > 0);
        return rows;
    }

    private static int indexOf(AddressAdapter rows, String name) {
        // Names are compared exactly, and -1 means no row carries that name.
        for (int i = 0; i < rows.getItemCount(); i++) if (name.equals(rows.getItem(i).getName())) return i;
        return -1;
    }

    private static void fill(Activity edit, String name, String phone, String detail) {
        edit.<EditText>findViewById(R.id.et_name).setText(name);
        edit.<EditText>findViewById(R.id.et_phone).setText(phone);
        edit.<EditText>findViewById(R.id.et_delite_address).setText(detail);
    }

    private static String region(Activity edit) {
        return edit.<EditText>findViewById(R.id.et_address).getText().toString();
    }

    /** Picks the regions in the editor's dialog. */
    private static void pick(Activity edit, String... names) throws Exception {
        edit.findViewById(R.id.et_address).performClick();
        // Ui.dialog() is taken as the region dialog that the click just opened; the names are
        // tapped in order, one level each.
        View dialog = Ui.dialog().getWindow().getDecorView();
        for (String name : names) Ui.tap(dialog, name);
    }

    /** Saves in the editor, then lets the list reload as on the editor's return. */
    private static void save(AddressActivity list, Intent opened, Activity edit) throws Exception {
        assertTrue(edit.findViewById(R.id.btn_commit).isEnabled());
        edit.findViewById(R.id.btn_commit).performClick();
        waitFor(edit::isFinishing);
        // Robolectric does not return activity results on its own, so the list's result for the
        // editor's intent is delivered here with RESULT_OK and no data.
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, null);
    }

    @Test
    public void addSetDefaultAndDelete() throws Exception {
        signIn();
        AddressActivity list = start(AddressActivity.class, null);
        AddressAdapter rows = rows(list);
        // The empty placeholder is hidden because the list already has rows.
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());
        int before = rows.getItemCount();

        list.findViewById(R.id.btn_add).performClick();
        Intent add = opened(list, EditAddressActivity.class);
        EditAddressActivity edit = start(EditAddressActivity.class, add);
        fill(edit, "王五", "13700137000", "深南大道3号");
        // Name, phone and detail alone leave commit disabled while the region is still blank.
        assertFalse(edit.findViewById(R.id.btn_commit).isEnabled());
        pick(edit, "广东省", "深圳市", "福田区");
        // The picked names are joined with no separator.
        assertEquals("广东省深圳市福田区", region(edit));
        save(list, add, edit);
        waitFor(() -> rows.getItemCount() == before + 1);

        int mine = indexOf(rows, "王五");
        RecyclerView view = list.findViewById(R.id.recycle_address);
        // mine is the index taken before the default changes; tapping its checkbox makes this row
        // the default.
        Ui.row(view, mine).findViewById(R.id.checkbox).performClick();
        waitFor(() -> rows.getItem(mine).getDefault());
        // There is exactly one default: every other row, including any earlier default, reads
        // false.
        for (int i = 0; i < rows.getItemCount(); i++) assertEquals(i == mine, rows.getItem(i).getDefault());

        Ui.row(view, mine).findViewById(R.id.tv_delete).performClick();
        // The row is deleted only after the dialog's confirm button is pressed.
        Ui.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        waitFor(() -> rows.getItemCount() == before);
        assertEquals(-1, indexOf(rows, "王五"));
    }

    /** A region without areas is stored as province, province, city; the editor shows it once and keeps it on save. */
    @Test
    public void twoLevelRegionShiftsOnAddAndStaysOnEdit() throws Exception {
        signIn();
        AddressActivity list = start(AddressActivity.class, null);
        AddressAdapter rows = rows(list);
        list.findViewById(R.id.btn_add).performClick();
        Intent add = opened(list, EditAddressActivity.class);
        EditAddressActivity edit = start(EditAddressActivity.class, add);
        fill(edit, "赵六", "13600136000", "中关村4号");
        pick(edit, "北京市", "海淀区");
        assertEquals("北京市海淀区", region(edit));
        edit.<CheckBox>findViewById(R.id.checkbox).setChecked(true);
        save(list, add, edit);
        waitFor(() -> indexOf(rows, "赵六") >= 0);
        AddressBean saved = rows.getItem(indexOf(rows, "赵六"));
        assertEquals("北京市/北京市/海淀区", saved.getProvince() + "/" + saved.getCity() + "/" + saved.getArea());
        assertTrue(saved.getDefault());

        // Tapping the row itself opens the editor for that address.
        Ui.row(list.findViewById(R.id.recycle_address), indexOf(rows, "赵六")).performClick();
        Intent change = opened(list, EditAddressActivity.class);
        edit = start(EditAddressActivity.class, change);
        assertEquals("北京市海淀区", region(edit));
        // The stored default flag comes back into the checkbox.
        assertTrue(edit.<CheckBox>findViewById(R.id.checkbox).isChecked());
        edit.<EditText>findViewById(R.id.et_name).setText("赵六六");
        save(list, change, edit);
        waitFor(() -> indexOf(rows, "赵六六") >= 0);
        saved = rows.getItem(indexOf(rows, "赵六六"));
        assertEquals("北京市/北京市/海淀区", saved.getProvince() + "/" + saved.getCity() + "/" + saved.getArea());
    }

    @Test
    public void commitNeedsEveryFieldAndAPhoneNumber() {
        signIn();
        EditAddressActivity edit = start(EditAddressActivity.class, null);
        View commit = edit.findViewById(R.id.btn_commit);
        // The region is typed straight into et_address, bypassing the dialog, so only the commit
        // check is exercised.
        edit.<EditText>findViewById(R.id.et_address).setText("广东省深圳市南山区");
        fill(edit, "张三", "1380013800", "科技园一路1号");
        // 1380013800 has ten digits and keeps commit off; the eleven-digit 13800138000 turns it
        // on.
        assertFalse(commit.isEnabled());
        edit.<EditText>findViewById(R.id.et_phone).setText("13800138000");
        assertTrue(commit.isEnabled());
        // A name made of one space counts as empty.
        edit.<EditText>findViewById(R.id.et_name).setText(" ");
        assertFalse(commit.isEnabled());
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        SPUtils.getInstance().put("token", "expired");
        AddressActivity list = start(AddressActivity.class, null);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        opened(list, LoginTwoActivity.class);

        // The token is stored again so that the editor's commit also goes out with the expired
        // token.
        SPUtils.getInstance().put("token", "expired");
        EditAddressActivity edit = start(EditAddressActivity.class, null);
        fill(edit, "王五", "13700137000", "深南大道3号");
        pick(edit, "广东省", "广州市", "天河区");
        edit.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        opened(edit, LoginTwoActivity.class);
        // The redirect leaves the editor open; only a successful save finishes it.
        assertFalse(edit.isFinishing());
    }
}
