/*
 * Shows an edit form for one existing debt record and sends the edited fields back to the server.
 * The record arrives as JSON in the "object" intent extra. onCreate decodes it, wires the
 * clickable rows and the submit button to onClick, starts loading platform names, then fills the
 * form through initData. Pickers write their choices into the text views and into the overdue and
 * repaidThisMonth fields, which submit reads later. Submitting runs uploadFile, which decides the
 * image value, then setUserDept, which validates the form and posts the update; on success a
 * ChangeSuccessEvent is posted and the screen closes.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.BankBean;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.ActivityNewDeptBinding;
import com.prinevia.dept.dialog.DateDialog;
import com.prinevia.dept.dialog.NotCompletedDialog;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.event.ChangeSuccessEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.GlideEngine;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewDeptAppActivity extends BaseAppActivity implements View.OnClickListener {

    private ActivityNewDeptBinding binding;

    /**
     * Record being edited. onCreate returns before wiring any listener when decoding yields null,
     * so every click handler runs only with this set.
     */
    private DeptBean.ListDTO mLineObject;
    /**
     * Created lazily by showLoadDialog and reused; dismissed by hideLoadDialog and released in
     * onDestroy.
     */
    private BaseDialog mWaitDialog;
    private String deptId;

    /**
     * Filled by getBankList from the server response; showBankDialog refuses to open while it is
     * empty.
     */
    private List<String> platformNames = new ArrayList<>();
    /**
     * Current gallery selection, passed back to the picker as preselected data and uploaded on
     * submit when no server image URL is kept.
     */
    private ArrayList<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Flags sent to the server as 1 for yes and 0 for no; repaidThisMonth is -1 when the record
     * held neither "1" nor "0", and in that case the field is left out of the update.
     */
    private int overdue, repaidThisMonth;
    /**
     * Server URL of an already uploaded image, or empty once a new local image is picked; a
     * non-empty value lets submit skip the upload.
     */
    private String overdueImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewDeptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolBar();

        // A missing extra makes Gson return null, and the early return below leaves the form empty
        // and without listeners.
        String object = getIntent().getStringExtra("object");
        mLineObject = new Gson().fromJson(object, DeptBean.ListDTO.class);
        if (mLineObject == null) return;

        binding.llBackData.setOnClickListener(this);
        binding.llData.setOnClickListener(this);
        binding.llLineOverdue.setOnClickListener(this);
        binding.llPlatName.setOnClickListener(this);
        binding.llMonthPay.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        binding.frameAddImage.setOnClickListener(this);
        // Platform names load asynchronously; the platform picker shows a wait message until this
        // request succeeds.
        getBankList();

        initData();
    }

    /**
     * Copies each record field into its widget, showing nulls as empty text, and sets the flag
     * fields that submit reads back.
     */
    private void initData() {
        binding.etName.setText(MyUtils.nullToEmpty(mLineObject.getRealname()));

        binding.tvPlatName.setText(MyUtils.nullToEmpty(mLineObject.getPlatform()));
        binding.etContractMoney.setText(MyUtils.nullToEmpty(mLineObject.getAmount()));
        binding.etNotYet.setText(MyUtils.nullToEmpty(mLineObject.getRemainingAmount()));

        if (mLineObject.isOverdue()) {
            overdue = 1;
        } else {
            overdue = 0;
        }
        showYesAndNoView(overdue, binding.tvLineOverdue);
        binding.tvBackData.setText(MyUtils.nullToEmpty(mLineObject.getRepaymentDate()));

        binding.etGetMoney.setText(MyUtils.nullToEmpty(mLineObject.getArrivalAmount()));
        binding.tvTime.setText(MyUtils.nullToEmpty(mLineObject.getLoanTime()));
        binding.etLoanTerm.setText(MyUtils.nullToEmpty(mLineObject.getLoanTerm()));
        binding.etPayBack.setText(MyUtils.nullToEmpty(mLineObject.getMonthlyAmount()));
        binding.etRepaid.setText(MyUtils.nullToEmpty(mLineObject.getRepaidTerm()));

        // Example: "1" gives 1 and the yes label, "0" gives 0 and the no label, and null or any
        // other value gives -1 with an empty label.
        if ("1".equals(mLineObject.getRepaidThisMonth())) {
            repaidThisMonth = 1;
        } else if ("0".equals(mLineObject.getRepaidThisMonth())) {
            repaidThisMonth = 0;
        } else {
            repaidThisMonth = -1;
        }
        showYesAndNoView(repaidThisMonth, binding.tvMonthPay);

        // An existing image URL is shown directly and kept in overdueImg so submit can reuse it
        // without uploading again.
        if (!TextUtils.isEmpty(mLineObject.getOverdueImg())) {
            overdueImg = mLineObject.getOverdueImg();
            binding.image.setVisibility(View.VISIBLE);
            binding.llAddImage.setVisibility(View.GONE);
            Glide.with(this).load(overdueImg).into(binding.image);
        } else {
            overdueImg = "";
            binding.image.setVisibility(View.GONE);
            binding.llAddImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns str unchanged when it has text, otherwise a fixed placeholder label.
     */
    public static String isEmpty(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        } else {
            return "未填写";
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in turn; since each row has its own id, at most one branch runs per
        // click.
        int id = v.getId();
        if (id == R.id.ll_plat_name) {//借款平台选择
            showBankDialog();
        }
        if (id == R.id.ll_month_pay) {//本月是否已还
            showYesAndNoDialog(1, binding.tvMonthPay);
        }
        if (id == R.id.ll_data) {//借款日期
            showDateDialog();
        }
        if (id == R.id.ll_back_data) {//还款日期选择
            showBackDialog();
        }
        if (id == R.id.btn_commit) {//提交
            uploadFile();
        }
        if (id == R.id.frame_add_image) {//添加图片
            selectImage();
        }
        if (id == R.id.ll_line_overdue) {//是否逾期
            showYesAndNoDialog(0, binding.tvLineOverdue);
        }
    }

    /**
     * Offers the two labels; status 0 stores the choice in overdue, status 1 in repaidThisMonth,
     * and any other status only updates the label. The view's current text is passed as the
     * default.
     */
    public void showYesAndNoDialog(int status, TextView view) {
        //选择YES、NO
        List<String> list = new ArrayList<>();
        list.add("是");
        list.add("否");
        new ListDialog.Builder(this)
                .setDefaultString(view.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        int yesOrNo;
                        // Position 0 is the first label added above and maps to 1; position 1 maps
                        // to 0, matching the values showYesAndNoView renders.
                        if (position == 0) {
                            yesOrNo = 1;
                        } else {
                            yesOrNo = 0;
                        }
                        switch (status) {
                            case 0:
                                overdue = yesOrNo;
                                break;
                            case 1:
                                repaidThisMonth = yesOrNo;
                                break;
                            default:
                                break;
                        }

                        view.setText(list.get(position));
                    }
                }).show();
    }

    /**
     * Inverse of the picker mapping: 1 and 0 get the two labels, and anything else, such as -1,
     * clears the view.
     */
    private void showYesAndNoView(int status, TextView view) {
        //显示是、否
        if (status == 1) {
            view.setText("是");
        } else if (status == 0) {
            view.setText("否");
        } else {
            view.setText("");
        }
    }

    /**
     * Requests the platform list with argument "1". On code 200 the JSON data replaces
     * platformNames with each BankBean name in order; code 8001 opens login, other codes toast the
     * data text, and errors are only logged, leaving the list as it was.
     */
    public void getBankList() {
        HttpModule.getInstance().getPlatformList("1")
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                List<BankBean> beanList = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<BankBean>>() {
                                }.getType());

                                if (beanList != null) {
                                    if (platformNames != null) {
                                        platformNames.clear();
                                    }
                                    for (BankBean bean : beanList) {
                                        platformNames.add(bean.getName());
                                    }
                                }
                            } else if (baseResponse.getCode() == 8001) {
                                PhoneUtil.startLoginActivity(this);
                            } else {
                                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> Log.e("baseResponse", throwable.toString()));
    }

    public void showBankDialog() {
        // With no names loaded, a wait toast appears instead of an empty picker.
        if (platformNames == null || platformNames.size() == 0) {
            Toast.makeText(this, "正在加载请稍后", Toast.LENGTH_SHORT).show();
            return;
        }

        //选择借款平台
        new ListDialog.Builder(this)
                .setTitle("请选择借款平台")
                .setDefaultString(binding.tvPlatName.getText().toString())
                .setList(platformNames)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        // Position indexes platformNames, the same list handed to the dialog.
                        binding.tvPlatName.setText(platformNames.get(position));
                    }
                }).show();
    }

    public void showDateDialog() {
        //选择日期
        new DateDialog.Builder(this)
                .setTitle("请选择借款日期")
                .setDate(binding.tvTime.getText().toString())
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // Numbers are joined with dashes and no zero padding, so day 5 appears as
                        // 5, not 05.
                        binding.tvTime.setText(year + "-" + month + "-" + day);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    public void showBackDialog() {
        //选择还款日
        List<Integer> list = new ArrayList<>();
        // Days 1 to 31; position p holds day p + 1, and the chosen number is written as plain
        // text.
        for (int i = 1; i < 32; ++i) {
            list.add(i);
        }
        new ListDialog.Builder(this)
                .setTitle("请选择还款日")
                .setDefaultString(binding.tvBackData.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        binding.tvBackData.setText(String.valueOf(list.get(position)));
                    }
                }).show();
    }

    public void selectImage() {
        // Single-image gallery pick, with the previous selection passed in as preselected.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())// 设置图片加载引擎
                .setMaxSelectNum(1)
                .setSelectedData(localMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A new pick clears overdueImg so submit uploads this local file instead
                        // of reusing the old URL.
                        if (result != null && result.size() > 0) {
                            localMedia = result;
                            overdueImg = "";
                            binding.image.setVisibility(View.VISIBLE);
                            binding.llAddImage.setVisibility(View.GONE);

                            Glide.with(NewDeptAppActivity.this)
                                    .load(localMedia.get(0).getPath()).into(binding.image);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Chooses the image value for setUserDept: a kept URL is reused, no image sends empty,
     * otherwise the local file is uploaded first and the returned data is used. An upload error or
     * a code other than 200 or 8001 still submits with an empty image, so the other fields are
     * saved.
     */
    public void uploadFile() {
        if (!TextUtils.isEmpty(overdueImg)) {
            setUserDept(overdueImg);
            return;
        }

        if (localMedia == null || localMedia.size() == 0) {
            setUserDept("");
            return;
        }
        // Only the upload branch shows the wait dialog; setUserDept hides it on validation
        // failure, a rejected update or a request error.
        showLoadDialog();

        HttpModule.getInstance().uploadFile(localMedia)
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                Log.e("HttpModule", baseResponse.getData());
                                setUserDept(baseResponse.getData());
                            } else if (baseResponse.getCode() == 8001) {
                                PhoneUtil.startLoginActivity(this);
                            } else {
                                setUserDept("");
                                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> {
                            setUserDept("");
                            Log.e("baseResponse", throwable.toString());
                        });
    }

    /**
     * Builds the request map from the widgets. The first five keys are required; if any is empty,
     * the wait dialog is hidden, a notice appears and nothing is sent.
     */
    public void setUserDept(String img) {
        HashMap<String, String> map = new HashMap<>();
        map.put("realname", binding.etName.getText().toString());
        map.put("platform", binding.tvPlatName.getText().toString());
        map.put("amount", binding.etContractMoney.getText().toString());
        map.put("overdue", String.valueOf(overdue));
        map.put("remainingAmount", binding.etNotYet.getText().toString());
        if (TextUtils.isEmpty(map.get("realname")) || TextUtils.isEmpty(map.get("platform"))
                || TextUtils.isEmpty(map.get("amount"))
                || TextUtils.isEmpty(map.get("overdue")) || TextUtils.isEmpty(map.get("remainingAmount"))) {
            hideLoadDialog();
            showNotCompletedDialog();
            return;
        }

        // Id of the edited record; a null id is sent as empty text.
        map.put("id", MyUtils.nullToEmpty(mLineObject.getId()));

        map.put("arrivalAmount", binding.etGetMoney.getText().toString());
        map.put("monthlyAmount", binding.etPayBack.getText().toString());
        map.put("loanTerm", binding.etLoanTerm.getText().toString());
        map.put("repaidTerm", binding.etRepaid.getText().toString());
        map.put("loanTime", binding.tvTime.getText().toString());
        map.put("repaymentDate", binding.tvBackData.getText().toString());
        // Left out when the record had no known value and the user never picked one.
        if (repaidThisMonth != -1) {
            map.put("repaidThisMonth", String.valueOf(repaidThisMonth));
        }
        map.put("type", "1");

        // An empty image leaves overdueImg out of the map.
        if (!TextUtils.isEmpty(img)) {
            map.put("overdueImg", img);
        }

        HttpModule.getInstance().update(map)
                .subscribe(baseResponse -> {
                            // On success a ChangeSuccessEvent is posted on the default EventBus
                            // for any subscriber, then the screen closes and onDestroy dismisses
                            // the wait dialog.
                            if (baseResponse.getCode() == 200) {
                                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new ChangeSuccessEvent());
                                finish();
                            } else if (baseResponse.getCode() == 8001) {
                                PhoneUtil.startLoginActivity(this);
                            } else {
                                hideLoadDialog();
                                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> {
                            hideLoadDialog();
                            Log.e("baseResponse", throwable.toString());
                        });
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

    /**
     * The dialog is created once and reused, and the showing check keeps repeated calls from
     * stacking it.
     */
    public void showLoadDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(this)
                    .setMessage("正在上传图片")
                    .create();
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    public void hideLoadDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * Opens ContentDetailActivity with the deptId extra and closes this screen.
     */
    public void startDetail() {
        Intent intent = new Intent(this, ContentDetailActivity.class);
        intent.putExtra("deptId", deptId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still on screen so it does not outlive the activity window.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
    }
}
