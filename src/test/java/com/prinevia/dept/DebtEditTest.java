/*
 * Exercises the debt list screen, started with a type extra (0 and 1 here), and the editor it
 * opens, against the test backend. One test edits a loan through each picker dialog and the image
 * picker, saves, then reopens the row. It reads the JSON handed back to the editor and compares
 * the stored image with the picked file byte for byte. Another adds a debt through the backend,
 * deletes it through the confirmation dialog, and expects the empty view once the debts table is
 * emptied. The third builds the editor's JSON by hand to check required fields, a kept image URL
 * and the upload wait dialog.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.view.BulkAddActivity;
import com.prinevia.dept.view.NewDeptAppActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Job 20: card and loan debts (BulkAddActivity) and editing one (NewDeptAppActivity). */
public class DebtEditTest extends JobTest {

    /**
     * Starts the list for the given type and idles the main looper once, so queued work has run
     * before the caller reads rows.
     */
    private static BulkAddActivity debts(int type) {
        BulkAddActivity a = start(BulkAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), BulkAddActivity.class).putExtra("type", type));
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static RecyclerView rows(BulkAddActivity a) {
        return a.findViewById(R.id.recycle);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a small PNG through the editor's image picker. */
    private static File pickImage(NewDeptAppActivity e) throws Exception {
        // The picker takes no tap within 0.6 s of its last one, kept in a static that outlives each test's clock.
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A zero last-click time puts the previous tap far in the past, and the one-second idle
        // also moves the looper clock beyond the guard window.
        last.set(null, 0L);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        e.findViewById(R.id.frame_add_image).performClick();
        // Only the picker's launch is checked; its result is then delivered through the selector
        // config's result listener instead of its screens.
        opened(e, PictureSelectorSupporterActivity.class);
        File png = File.createTempFile("overdue", ".png");
        // A handful of bytes is enough here, because the upload is checked by comparing the stored
        // bytes exactly.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia pick = new LocalMedia();
        pick.setPath(png.getPath());
        pick.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(pick);
        // Calls the listener the editor registered, as the picker would on confirm, with a list
        // holding the single picked file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        return png;
    }

    @Test
    public void loanDetailsOpenTheEditorWhosePickersUploadAndSaveReloadTheList() throws Exception {
        inline();
        signIn();
        BulkAddActivity list = debts(1);
        Ui.tap(rows(list), "详情");
        Intent edit = opened(list, NewDeptAppActivity.class);
        // The editor is started from the intent the list produced, so it receives the row exactly
        // as the list passes it.
        NewDeptAppActivity e = start(NewDeptAppActivity.class, edit);
        ShadowLooper.idleMainLooper();
        assertEquals("张三", text(e, R.id.et_name));

        e.findViewById(R.id.ll_plat_name).performClick();
        Ui.tap(Ui.dialog().getWindow().getDecorView(), "借呗");
        e.findViewById(R.id.ll_data).performClick();
        Ui.tap(Ui.dialog().getWindow().getDecorView(), "确定");
        e.findViewById(R.id.ll_back_data).performClick();
        Ui.tap(Ui.dialog().getWindow().getDecorView(), "6");
        e.findViewById(R.id.ll_line_overdue).performClick();
        Ui.tap(Ui.dialog().getWindow().getDecorView(), "是");
        // The date text uses month and day without leading zeros.
        assertEquals("2024-3-1", text(e, R.id.tv_time));

        File png = pickImage(e);
        // A picked image makes the preview visible before any save.
        assertEquals(View.VISIBLE, e.findViewById(R.id.image).getVisibility());

        e.findViewById(R.id.btn_commit).performClick();
        waitFor(e::isFinishing);
        assertEquals("修改成功", Ui.toast());
        ShadowLooper.idleMainLooper();
        Ui.tap(rows(list), "详情");
        // The list hands each row to the editor as Gson JSON in the object extra, so parsing that
        // extra shows what the reloaded list holds after the save.
        DeptBean.ListDTO saved = new Gson().fromJson(opened(list, NewDeptAppActivity.class).getStringExtra("object"), DeptBean.ListDTO.class);
        assertEquals("借呗", saved.getPlatform());
        assertEquals("6", saved.getRepaymentDate());
        assertTrue(saved.isOverdue());
        // Fetches the saved image URL and compares its bytes with the picked file's, so the upload
        // must have stored exactly those bytes.
        assertArrayEquals(Files.readAllBytes(png.toPath()), ConvertUtils.inputStream2Bytes(new URL(saved.getOverdueImg()).openStream()));
    }

    @Test
    public void deleteAsksFirstThenReloadsAndNoDebtsShowTheEmptyView() throws Exception {
        inline();
        signIn();
        // Adds a type-0 debt with amount 1 through the backend, so the row deleted below is one
        // this test created.
        ask("/userDebt?type=0&platform=%E6%B5%8B%E8%AF%95%E9%93%B6%E8%A1%8C&amount=1");
        BulkAddActivity list = debts(0);
        int count = rows(list).getAdapter().getItemCount();
        // The match is a view inside a row; the loop below climbs to the list's direct child, so
        // later taps search the whole row.
        View added = Ui.find(rows(list), "测试银行");
        while (added.getParent() != rows(list)) added = (View) added.getParent();

        Ui.tap(added, "删除");
        // Cancelling must leave the count unchanged; only the second, confirmed delete removes the
        // row.
        Ui.tap(Ui.dialog().getWindow().getDecorView(), "取消");
        assertEquals(count, rows(list).getAdapter().getItemCount());
        Ui.tap(added, "删除");
        Ui.tap(Ui.dialog().getWindow().getDecorView(), "确定");
        ShadowLooper.idleMainLooper();
        assertEquals(count - 1, rows(list).getAdapter().getItemCount());
        assertEquals(null, Ui.find(rows(list), "测试银行"));
        // Other debts remain, so the empty view stays hidden; it is expected only after the table
        // is seeded empty and the list is started again.
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());

        seed("debts", "[]");
        assertEquals(View.VISIBLE, debts(0).findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void editorWantsTheRequiredFieldsAndKeepsTheImageItHas() throws Exception {
        inline();
        signIn();
        String img = backend.url() + "/img/kept.png";
        // remainingAmount is empty, which the first commit must reject; overdueImg already holds a
        // URL, which the save must keep as is.
        String object = "{\"id\":\"12\",\"realname\":\"张三\",\"platform\":\"花呗\",\"amount\":\"8000\",\"remainingAmount\":\"\",\"overdueImg\":\"" + img + "\"}";
        NewDeptAppActivity e = start(NewDeptAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewDeptAppActivity.class).putExtra("object", object));
        // With no overdue or monthly payment in the JSON, the overdue row shows the negative
        // option and the payment text stays empty.
        assertEquals("否", text(e, R.id.tv_line_overdue));
        assertEquals("", text(e, R.id.tv_month_pay));

        e.findViewById(R.id.btn_commit).performClick();
        assertTrue(Ui.find(Ui.dialog().getWindow().getDecorView(), "请将必填项信息完成，才可进行下一步操作！") != null);
        assertFalse(e.isFinishing());

        ((TextView) e.findViewById(R.id.et_not_yet)).setText("5000");
        e.findViewById(R.id.btn_commit).performClick();
        waitFor(e::isFinishing);
        DeptBean.ListDTO saved = null;
        // Reads the debt list straight from the backend and takes the entry with id 12, the one
        // the editor saved.
        for (DeptBean.ListDTO d : new Gson().fromJson(ask("/userDebt/debtList"), DeptBean.class).getList()) {
            if ("12".equals(d.getId())) saved = d;
        }
        assertEquals(img, saved.getOverdueImg());
        assertEquals("5000", saved.getRemainingAmount());

        // A picked image is uploaded first, under the wait dialog; the required-field prompt then hides it.
        NewDeptAppActivity picked = start(NewDeptAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewDeptAppActivity.class).putExtra("object", object.replace(img, "")));
        pickImage(picked);
        picked.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请将必填项信息完成，才可进行下一步操作！") != null);
        // Every dialog shown so far is checked: none may still be showing with the upload message
        // once the prompt appears.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("the wait dialog stays", d.isShowing() && Ui.find(d.getWindow().getDecorView(), "正在上传图片") != null);
        }
    }
}
