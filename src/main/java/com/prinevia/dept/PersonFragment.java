/*
 * Shows the personal page: the logged-in phone number, menu rows that open other screens, a
 * floating button set up by review status, and a logout flow. onViewCreated reads the token to
 * decide whether the logout row is shown, sends every row to onClick, then starts the user-info
 * and version requests. Logout runs showDialog, then loginOut, then startMain. startMain clears
 * the stored token and relaunches MainAppActivity on the person page, and a wait dialog covers the
 * logout request.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.bean.AppVersionV2Bean;
import com.prinevia.dept.bean.UserInfoBean;
import com.prinevia.dept.databinding.FragmentPersonBinding;
import com.prinevia.dept.dialog.LoginOutDialog;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.CommonHpler;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.view.AboutMeActivity;
import com.prinevia.dept.view.AddressActivity;
import com.prinevia.dept.view.DeptRecordActivity;
import com.prinevia.dept.view.InviteFriendsActivity;
import com.prinevia.dept.view.PlanActivity;

public class PersonFragment extends Fragment implements View.OnClickListener {

    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null.
     */
    private FragmentPersonBinding binding;
    /**
     * Created on the first logout attempt and reused after that.
     */
    private BaseDialog mWaitDialog;
    private String token;
    /**
     * Phone number from the last successful user-info reply, shown as both the name and the phone.
     */
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPersonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .navigationBarColor(android.R.color.transparent);
        ImmersionBar.setTitleBar(this, binding.toolbar);

        token = SPUtils.getInstance().getString("token");
        // The logout row is hidden when no token is stored, since there is no session to end.
        if (TextUtils.isEmpty(token)) {
            binding.loginOut.setVisibility(View.GONE);
        } else {
            binding.loginOut.setVisibility(View.VISIBLE);
        }

        binding.llAddress.setOnClickListener(this);
        binding.loginOut.setOnClickListener(this);
        binding.llProgram.setOnClickListener(this);
        binding.llRecord.setOnClickListener(this);
        binding.llAboutUs.setOnClickListener(this);
        binding.llCallUs.setOnClickListener(this);
        binding.ivInviteFriends.setOnClickListener(this);

        getUserInfo();
        SPUtils.getInstance().getString("phone");


        // The server's review status decides how MyUtils.floatActionButton sets up the floating
        // button.
        HttpModule.getInstance().appVersionInfoV2()//调用接口
                .subscribe(
                        (baseResponse) -> {
                            if (baseResponse.getCode() == 200) {
                                AppVersionV2Bean appVersionBean = new Gson().fromJson(baseResponse.getData().toString(), AppVersionV2Bean.class);
                                MyUtils.floatActionButton(getContext(), binding.circleButton, appVersionBean.isReviewStatus());
                            }
                        },
                        (Throwable e) -> {
                            Log.e("baseResponse", e.toString());
                        }
                );
    }


    /**
     * Returns at once when no token is stored. On success it caches the phone in SharedPreferences
     * and shows it in both text views; any other code shows the server's data as a toast.
     */
    public void getUserInfo() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            return;
        }

        HttpModule.getInstance()
                .getUserInfo()//调用接口
                .subscribe(
                        (baseResponse) -> {
                            if (baseResponse.getCode() == 200) {
                                UserInfoBean dataBean = new Gson().fromJson(baseResponse.getData(), UserInfoBean.class);
                                SPUtils.getInstance().put("phone", dataBean.getPhone());
                                phone = dataBean.getPhone();
                                binding.tvPhone.setText(phone);
                                binding.tvName.setText(phone);
                            } else {
                                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }

                        },
                        (Throwable e) -> {
                            Log.e("baseResponse", e.toString());
                        }
                );
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on the view id; each id matches one of the rows registered in onViewCreated.
        if (id == R.id.ll_address) {
            startActivity(new Intent(getActivity(), AddressActivity.class));
        } else if (id == R.id.login_out) {
            showDialog();
        } else if (id == R.id.ll_program) {
            startActivity(new Intent(getActivity(), PlanActivity.class));
        } else if (id == R.id.ll_record) {
            startActivity(new Intent(getActivity(), DeptRecordActivity.class));
        } else if (id == R.id.ll_about_us) {
            startActivity(new Intent(getActivity(), AboutMeActivity.class));
        } else if (id == R.id.ll_call_us) {
            CommonHpler.getInstance().showCallDialog(getActivity());
        } else if (id == R.id.iv_invite_friends) {
            startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
        }
    }


    /**
     * Both choices send the same logout request and differ only in the code passed: 1 adds a
     * completion toast before the relaunch.
     */
    public void showDialog() {
        LoginOutDialog.Builder builder = new LoginOutDialog.Builder(getActivity())
                .setListener(new LoginOutDialog.OnListener() {
                    @Override
                    public void onSelectConfirm() {
                        loginOut(0);
                    }

                    @Override
                    public void onSelectLoginOut() {
                        loginOut(1);
                    }
                }).setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM);
        builder.show();
    }

    /**
     * On 200, code 1 shows the completion toast before startMain, and code 0 goes straight to
     * startMain. 8001 goes to login, and other codes show the server's data as a toast. The wait
     * dialog is hidden both on a reply and on an error.
     */
    public void loginOut(int code) {
        showLoadDialog();
        HttpModule.getInstance()
                .setLogout()//调用接口
                .subscribe(
                        (baseResponse) -> {
                            hideLoadDialog();
                            if (baseResponse.getCode() == 200) {

                                if (code == 1) {
                                    Toast.makeText(getActivity(), "退出登录成功并已完成注销", Toast.LENGTH_SHORT).show();

                                }
                                startMain();
                            } else if (baseResponse.getCode() == 8001) {
                                PhoneUtil.startLoginActivity(getActivity());
                            } else {
                                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();

                            }

                        },
                        (Throwable e) -> {
                            hideLoadDialog();
                            Log.e("baseResponse", e.toString());
                        }
                );
    }

    public void showLoadDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(getActivity())
                    .setMessage("正在退出")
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

    public void startMain() {
        // The token is cleared before the launch, so the main screen sees a logged-out state.
        // Index 1 asks for the person page, which selectItem turns into a login redirect when the
        // token is empty.
        SPUtils.getInstance().put("token", "");
        Intent intent = new Intent(getActivity(), MainAppActivity.class);
        intent.putExtra("index", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }
}
