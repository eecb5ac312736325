/*
 * Collects a business debt entry (platform, amount, repayment day, name and phone) and submits it
 * with type "2", then opens DeptRecordActivity. On start it may show a yes/no question whose
 * answer is recorded both in SPUtils and on the server. It also fetches the platform names that
 * fill the platform picker. Both pickers write their choice into TextViews, and setUserDept reads
 * the whole form back from the bound views.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.BankBean;
import com.prinevia.dept.databinding.ActBusinessDebtAddBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.dialog.NotCompletedDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusinessDebtAddActivity extends BaseAppActivity {
    private ActBusinessDebtAddBinding binding;
    /**
     * Filled by getPlatformList and read by showBankDialog. It stays empty until a 200 reply
     * arrives, and it is cleared before each refill so that repeated loads do not duplicate names.
     */
    private List<String> platformNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActBusinessDebtAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        initData();
    }

    private void initData() {
        showInadmissDialog();
        binding.btnCommit.setOnClickListener(listener);
        binding.llWetype.setOnClickListener(listener);
        binding.llLineBackData.setOnClickListener(listener);
        // Limits what the amount field accepts using MyUtils.lengthFilter, whose limit is defined
        // in that class.
        binding.etAmount.setFilters(new InputFilter[]{MyUtils.lengthFilter});

        getPlatformList();
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // These are separate ifs rather than else-ifs, but a view has only one id, so at most
            // one branch runs per click.
            int id = v.getId();
            if (id == R.id.btn_commit) {
                setUserDept();
            }
            if (id == R.id.ll_wetype) {
                showBankDialog();
            }
            if (id == R.id.ll_line_back_data) {
                showBackDialog();
            }

        }
    };

    public void setUserDept() {
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", binding.tvWetype.getText().toString());
        map.put("amount", binding.etAmount.getText().toString());
        map.put("repaymentDate", binding.tvLineBackData.getText().toString());
        map.put("realname", binding.etName.getText().toString());
        map.put("contactPhone", binding.etPhone.getText().toString());
        // The repayment date is the one field not checked, so it can be submitted empty. If any
        // other field is blank, the incomplete dialog shows and nothing is sent.
        if (TextUtils.isEmpty(map.get("platform")) || TextUtils.isEmpty(map.get("amount"))
                || TextUtils.isEmpty(map.get("realname"))
                || TextUtils.isEmpty(map.get("contactPhone"))) {
            showNotCompletedDialog();
            return;
        }
        // "type" is added only after validation, so it never takes part in the empty checks. The
        // same "2" is also passed to getPlatformList.
        map.put("type", "2");
        HttpModule.getInstance().setUserDept(map).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {

                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                // On success the record screen opens with "from" set to 1 and this form finishes,
                // so pressing back does not return to the submitted form.
                Intent intent = new Intent(this, DeptRecordActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
                finish();

            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> {
            Log.e("baseResponse", t.toString());
        });
    }

    public void showBackDialog() {
        // Local list of days 1 to 31.
        List<Integer> days = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            days.add(i);
        }
        new ListDialog.Builder(this)
                .setTitle("请选择还款日")
                .setDefaultString(binding.tvLineBackData.getText().toString())
                .setList(days)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object data) {
                        // position indexes days, so position 0 writes "1" and position 30 writes
                        // "31".
                        binding.tvLineBackData.setText(String.valueOf(days.get(position)));
                    }
                })
                .show();
    }

    public void getPlatformList() {

        HttpModule.getInstance().getPlatformList("2").subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                ArrayList<BankBean> bankBeans = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<BankBean>>() {
                }.getType());
                if (bankBeans != null) {
                    if (platformNames != null) {
                        platformNames.clear();
                    }
                    for (BankBean bankBean : bankBeans) {
                        // Only the names are kept, so the platform that gets submitted is the
                        // displayed name text rather than any other BankBean field.
                        platformNames.add(bankBean.getName());
                    }
                }
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> {
            Log.e("baseResponse", t.toString());
        });
    }

    public void showBankDialog() {
        // Until the platforms arrive, only the toast shows.
        if (platformNames == null || platformNames.size() == 0) {
            Toast.makeText(this, "正在加载请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        new ListDialog.Builder(this)
                .setDefaultString(binding.tvWetype.getText().toString())
                .setList(platformNames)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object data) {
                        binding.tvWetype.setText(platformNames.get(position));
                    }
                })
                .show();
    }

    private void showNotCompletedDialog() {
        new NotCompletedDialog.Builder(this)
                .setIcon(R.mipmap.ic_not_completed)
                .setMessage("请将必填项信息完成，才可进行下一步操作！")
                .setOneButton(true, "确定")
                .setListener(new NotCompletedDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }

    public void showInadmissDialog() {
        // Once the flag is true, the question is never shown again.
        boolean answered = SPUtils.getInstance().getBoolean("inadmissible", false);
        if (answered) {
            return;
        }

        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请确定您是否为")
                .setMessageLink("四类不受理对象")
                .setConfirm(getString(R.string.common_yes))
                .setCancel(getString(R.string.common_no))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Tapping yes sends 1 and tapping no sends 0, each as a string.
                        setInadmissible(1);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        setInadmissible(0);
                    }
                })
                .setContentListener(new MessageDialog.OnContentListener() {
                    @Override
                    public void onListener() {
                        String fourContentId = SPUtils.getInstance().getString("fourContentId");
                        // The link opens a content page only when a stored fourContentId exists
                        // and is not the literal string "null".
                        if (!TextUtils.isEmpty(fourContentId) && !"null".equals(fourContentId)) {
                            Intent intent = new Intent(BusinessDebtAddActivity.this, ContentDetailActivity.class);
                            intent.putExtra("id", fourContentId);
                            startActivity(intent);
                        }
                    }
                })
                .show();
    }

    public void setInadmissible( int value) {
        // The flag is stored before the server call and whatever the result, so a failed upload
        // still suppresses the question next time.
        SPUtils.getInstance().put("inadmissible",true);
        HttpModule.getInstance().setInadmissible(String.valueOf(value)).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> {
            Toast.makeText(this, "上传失败请重试", Toast.LENGTH_SHORT).show();
        });

    }
}
