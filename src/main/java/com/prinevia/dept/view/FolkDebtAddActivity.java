/*
 * Collects one private-debt record and posts it to the server. Per side, list dialogs set whether
 * it is creditor or debtor and whether it is a person or a company, a third dialog sets overdue,
 * and text boxes supply the names and the amount. Each dialog writes both the visible label and a
 * code string into a field, and userAdjust combines those fields with the text boxes into one map.
 * It refuses to send while a required entry is empty; on success it opens DeptRecordActivity and
 * closes. On opening, a yes/no prompt is shown until a stored flag records an answer.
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
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActFolkDebtAddBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.dialog.NotCompletedDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * dec：民间债信息输入界面
 */
public class FolkDebtAddActivity extends BaseAppActivity {
    private ActFolkDebtAddBinding binding;
    private String weType;//债权方
    private String weBelongType;//个人还是企业
    /**
     * Code for the other side, written by the same dialogs with the same codes as weType and
     * weBelongType; it stays null until its dialog is used, which blocks submission.
     */
    private String otherType;
    private String otherBelongType;
    /**
     * "1" or "0" from the overdue dialog, null until chosen.
     */
    private String overdue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActFolkDebtAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        initData();
    }

    private void initData() {
        // Returns at once when the stored flag is already set, so the prompt appears only until
        // one answer is given.
        showInadmissDialog();
        binding.btnCommit.setOnClickListener(listener);
        binding.llWetype.setOnClickListener(listener);
        binding.llWebelongtype.setOnClickListener(listener);
        binding.llOthertype.setOnClickListener(listener);
        binding.llOtherbelongtype.setOnClickListener(listener);
        binding.llOverdue.setOnClickListener(listener);
        // Only the amount box gets the shared input filter from MyUtils; the name boxes take any
        // text.
        binding.etAmount.setFilters(new InputFilter[]{MyUtils.lengthFilter});
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The checks are separate ifs, but a click comes from one view, so at most one branch
            // runs.
            int id = view.getId();
            if (id == R.id.btn_commit) {//提交
                userAdjust();
            }
            if (id == R.id.ll_wetype) {//我方债权方
                // The argument picks which side the shared dialog edits: 0 writes the we-fields
                // and labels, 1 the other-fields and labels.
                showWeTypeDialog(0);
            }
            if (id == R.id.ll_webelongtype) {//个人还是企业
                showWeBelongTypeDialog(0);
            }
            if (id == R.id.ll_othertype) {//对方债权方
                showWeTypeDialog(1);
            }
            if (id == R.id.ll_otherbelongtype) {//个人还是企业
                showWeBelongTypeDialog(1);
            }
            if (id == R.id.ll_overdue) {//是否逾期
                showoverdueDialog();
            }
        }
    };

    /**
     * Builds the request from the code fields set by the dialogs and the trimmed text boxes, so it
     * always sends the latest choices. The dialog codes start as null and count as empty in the
     * check below.
     */
    public void userAdjust() {
        HashMap<String, String> map = new HashMap<>();
        map.put("weType", weType);
        map.put("weBelongType", weBelongType);
        map.put("weName", binding.etWename.getText().toString().trim());
        map.put("otherType", otherType);
        map.put("otherBelongType", otherBelongType);
        map.put("otherName", binding.etOthername.getText().toString().trim());
        map.put("amount", binding.etAmount.getText().toString().trim());
        map.put("overdue", overdue);
        // Seven entries must be non-empty before anything is sent; otherwise only the hint dialog
        // is shown and no request is made.
        if (TextUtils.isEmpty(map.get("weType")) || TextUtils.isEmpty(map.get("weBelongType")) || TextUtils.isEmpty(map.get("weName"))
                || TextUtils.isEmpty(map.get("otherType")) || TextUtils.isEmpty(map.get("otherBelongType")) || TextUtils.isEmpty(map.get("otherName"))
                || TextUtils.isEmpty(map.get("overdue"))) {
            showNotCompletedDialog();
            return;
        }
        // Success opens DeptRecordActivity with extra "from" = 1 and finishes this screen, so Back
        // does not return to the filled form.
        HttpModule.getInstance()
                .userAdjust(map)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(this, DeptRecordActivity.class);
                        intent.putExtra("from", 1);
                        startActivity(intent);
                        finish();
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        // For any other code, the response data string is shown as the message.
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, thr -> Log.e("baseResponse", thr.toString()));
    }

    public void showoverdueDialog() {
        List<String> list = new ArrayList<>();
        list.add("是");
        list.add("否");

        // The current label is passed as the default string so the list can mark the present
        // choice.
        String defaultValue = binding.tvOverdue.getText().toString();

        new ListDialog.Builder(this)
                .setDefaultString(defaultValue)
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        binding.tvOverdue.setText(list.get(position));
                        // The first entry stores "1" and the second "0": choosing "是" gives
                        // overdue = "1". This is the reverse of the other dialogs.
                        if (position == 0) {
                            overdue = "1";
                        } else {
                            overdue = "0";
                        }
                    }
                })
                .show();
    }

    /**
     * The type argument chooses between our side and the other side as in showWeTypeDialog; the
     * label is read untrimmed here.
     */
    public void showWeBelongTypeDialog(int type) {
        List<String> list = new ArrayList<>();
        list.add("个人");
        list.add("企业");

        String defaultValue;
        if (type == 0) {
            defaultValue = binding.tvWebelongtype.getText().toString();
        } else {
            defaultValue = binding.tvOtherbelongtype.getText().toString();
        }

        new ListDialog.Builder(this)
                .setDefaultString(defaultValue)
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        if (type == 0) {
                            binding.tvWebelongtype.setText(list.get(position));
                            // Position 0 ("个人") stores "0" and position 1 ("企业") stores "1".
                            if (position == 0) {
                                weBelongType = "0";
                            } else {
                                weBelongType = "1";
                            }
                        } else {
                            binding.tvOtherbelongtype.setText(list.get(position));
                            if (position == 0) {
                                otherBelongType = "0";
                            } else {
                                otherBelongType = "1";
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * The label is trimmed before it is used as the default, so padding around the text does not
     * affect matching the current choice.
     */
    public void showWeTypeDialog(int type) {
        List<String> list = new ArrayList<>();
        list.add("债权方");
        list.add("债务方");

        String defaultValue;
        if (type == 0) {
            defaultValue = binding.tvWetype.getText().toString().trim();
        } else {
            defaultValue = binding.tvOthertype.getText().toString().trim();
        }

        new ListDialog.Builder(this)
                .setDefaultString(defaultValue)
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        if (type == 0) {
                            binding.tvWetype.setText(list.get(position));
                            // Position 0 ("债权方") stores "0" and position 1 ("债务方") stores "1"; for
                            // example, marking the other side as debtor sets otherType = "1".
                            if (position == 0) {
                                weType = "0";
                            } else {
                                weType = "1";
                            }
                        } else {
                            binding.tvOthertype.setText(list.get(position));
                            if (position == 0) {
                                otherType = "0";
                            } else {
                                otherType = "1";
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * 资料未完善提示弹窗
     */
    private void showNotCompletedDialog() {
        // A single-button notice; its confirm listener does nothing further.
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
        // The flag is read with a default of false, so a fresh install always shows the prompt.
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
                        // Yes posts 1 and No posts 0.
                        setInadmissible(1);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        setInadmissible(0);
                    }
                }).setContentListener(new MessageDialog.OnContentListener() {
            @Override
            public void onListener() {
                // The linked text opens ContentDetailActivity only when the stored id is neither
                // empty nor the literal text "null"; otherwise tapping it does nothing.
                String id = SPUtils.getInstance().getString("fourContentId");
                if (!TextUtils.isEmpty(id) && !"null".equals(id)) {
                    Intent intent = new Intent(FolkDebtAddActivity.this, ContentDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        })
                .show();
    }


    /**
     * 设置四类界对象
     */
    public void setInadmissible(int value) {
        // The flag is saved before the request, so the prompt will not appear again even if the
        // request fails. A failure only shows a retry message.
        SPUtils.getInstance().put("inadmissible", true);
        HttpModule.getInstance()
                .setInadmissible(String.valueOf(value))
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }

                }, thr -> Toast.makeText(this, "上传失败请重试", Toast.LENGTH_SHORT).show());
    }
}
