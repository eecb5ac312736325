/*
 * Lists the user's debts of the kind given by the "type" extra: 0 for credit cards, any other
 * value for loans, sent to the server as a string. getUserDept fills the adapter and toggles the
 * empty view. A delete asks for confirmation, calls the server and then reloads the list; a
 * details tap hands the row to NewDeptAppActivity as JSON. Every request treats 200 as success,
 * 8001 as an expired login and anything else as a message to toast; network errors are only
 * logged.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.AddDebtAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.ActBulkAddBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.event.ChangeSuccessEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The user's debts of one kind: "type" 0 credit cards, 1 loans. Each row can be deleted or opened
 * in NewDeptAppActivity, whose save reloads this list through ChangeSuccessEvent.
 */
public class BulkAddActivity extends BaseAppActivity {
    private ActBulkAddBinding binding;
    private AddDebtAdapter adapter;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActBulkAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        // Defaults to 0 when the extra is missing, so the screen then shows credit cards.
        type = getIntent().getIntExtra("type", 0);
        binding.titleBar.setTitle(type == 0 ? "信用卡债务" : "网贷债务");
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        // Adapter type 0 shows the delete and details actions on every row.
        adapter = new AddDebtAdapter(this, 0);
        adapter.setListener(new AddDebtAdapter.OnChildListener() {
            @Override
            public void onChildDelete(int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onChildDetails(int position) {
                Intent intent = new Intent(BulkAddActivity.this, NewDeptAppActivity.class);
                // The whole row travels serialized with Gson under "object"; no id lookup is done
                // here.
                intent.putExtra("object", new Gson().toJson(adapter.getItem(position)));
                startActivity(intent);
            }
        });
        binding.recycle.setAdapter(adapter);
        getUserDept();
    }

    public void getUserDept() {
        HttpModule.getInstance().getUserDept(String.valueOf(type)).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                DeptBean bean = new Gson().fromJson(baseResponse.getData(), DeptBean.class);
                // A null body and a null or empty list all count as empty: the empty view shows
                // and the adapter receives the list as it is.
                List<DeptBean.ListDTO> list = bean == null ? null : bean.getList();
                binding.llEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setData(list);
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                // On failure the server's data field is used as the error text.
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> Log.e("baseResponse", t.toString()));
    }

    /**
     * Only the confirm button acts; cancel does nothing beyond closing the dialog.
     */
    public void showDeleteDialog(int position) {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认是否删除")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        deleteDept(position);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    public void deleteDept(int position) {
        // Reads the id from the row at the position tapped; the shown list stays unchanged until
        // the server answers.
        HttpModule.getInstance().delete(adapter.getItem(position).getId()).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // Reloaded rather than removed in place: the adapter's row listeners keep the
                // positions they were bound with.
                getUserDept();
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> Log.e("baseResponse", t.toString()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSuccess(ChangeSuccessEvent event) {
        getUserDept();
    }
}
