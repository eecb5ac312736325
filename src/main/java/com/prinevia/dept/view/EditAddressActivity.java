/*
 * Adds a new address or edits one passed in through the intent. getEditData fills the form and the
 * province, city and area fields from a parcelled AddressBean. showDialog fetches the region list
 * and lets the user pick a new province, city and area. addAddressData posts the form, calling the
 * edit endpoint when a bean was passed and the add endpoint otherwise.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.AddressBean;
import com.prinevia.dept.bean.AddressDataBean;
import com.prinevia.dept.databinding.ActivityAddAddressBinding;
import com.prinevia.dept.dialog.AddressDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.manager.InputTextManager;
import com.prinevia.dept.util.PhoneUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 接口说明：地址编辑
 */
public class EditAddressActivity extends BaseAppActivity implements View.OnClickListener {

    ActivityAddAddressBinding binding ;

    /**
     * Key inside the intent's "bundle" extra under which the AddressBean is stored.
     */
    public static final String ADDRESS_ID = "address_id";

    /**
     * Region parts, empty for a new address until the dialog or getEditData sets them; an empty
     * mArea means mCity holds the real area and mProvince stands for both province and city.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";


    /**
     * Null for a new address; when set it selects the edit request and supplies the id.
     */
    private AddressBean bean ;
    private String address ;
    private List<AddressDataBean> list ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddAddressBinding.inflate(getLayoutInflater()) ;
        setContentView(binding.getRoot());
        setToolBar();
        getEditData();
        InputTextManager.with(this).addView(binding.etName).addView(binding.etAddress).addView(binding.etDeliteAddress).addPhoneView(binding.etPhone).setMain(binding.btnCommit).build();
        // Tapping the region field opens the region picker through onClick instead of relying on
        // typed text.
        binding.etAddress.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        getAddressData();

    }


    /**
     * If the intent carries no "bundle" extra or no bean in it, the form stays blank and commit
     * takes the add path.
     */
    public void getEditData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                bean = bundle.getParcelable(ADDRESS_ID);
            }
        }
        if(bean != null){
            mProvince=bean.getProvince();
            mCity=bean.getCity();
            mArea=bean.getArea();
            // When province and city are equal, the area is moved into mCity and shown after the
            // province. For example, province A, city A and area B display as "AB". The area is
            // then empty, as after the dialog's pick, so addAddressData shifts it back to A, A, B.
            if(mProvince.equals(mCity)){
                mCity=mArea;
                mArea="";
                address=mProvince+mCity;
            }else{
                address=mProvince+mCity+mArea;
            }
            binding.etAddress.setText(address);
            binding.etName.setText(bean.getName());
            binding.etDeliteAddress.setText(bean.getAddress());
            binding.etPhone.setText(bean.getPhone());
            // The checkbox mirrors the bean's default flag and is sent back as isDefault on
            // commit.
            binding.checkbox.setChecked(bean.getDefault());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_address) {
            showDialog();
        } else if (id == R.id.btn_commit) {
            addAddressData();
        }
    }

    public void addAddressData() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("address", binding.etDeliteAddress.getText().toString());
        // An empty area shifts the parts back: after a pick of province A, city B and empty area,
        // the request sends province A, city A, area B.
        parameters.put("area", TextUtils.isEmpty(mArea) ? mCity : mArea);
        parameters.put("city", TextUtils.isEmpty(mArea) ? mProvince : mCity);
        parameters.put("province", mProvince);
        parameters.put("phone", binding.etPhone.getText().toString());
        parameters.put("name", binding.etName.getText().toString());
        // The server takes the default flag as the string "1" or "0".
        parameters.put("isDefault", binding.checkbox.isChecked() ? "1" : "0");

        if(bean!=null){
            //编辑
            parameters.put("id",String.valueOf(bean.getId()));
            HttpModule.getInstance()
                    .editAddressData(parameters)
                    .subscribe(baseResponse -> {
                        if(baseResponse.getCode() == 200){
                            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                            // The screen closes only on success, so on a failed request the user
                            // keeps the entered form.
                            finish();
                        }else if (baseResponse.getCode() == 8001) {
                            PhoneUtil.startLoginActivity(this);
                        }else {
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> Log.e("baseResponse", throwable.toString()));
        }else{
            //添加
            HttpModule.getInstance()
                    .addAddressData(parameters)
                    .subscribe(baseResponse -> {
                        if(baseResponse.getCode() == 200){
                            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else if (baseResponse.getCode() == 8001) {
                            PhoneUtil.startLoginActivity(this);
                        }else {
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> Log.e("baseResponse", throwable.toString()));
        }

    }

    /**
     * Fetches the region list every time the field is tapped, then opens the picker preset to the
     * current province and city.
     */
    public void showDialog() {
        HttpModule.getInstance()
                .getAddressData()
                .subscribe(baseResponse -> {
                    if(baseResponse.getCode() == 200){
                        // The parsed region list is kept in a field as well as passed to the
                        // dialog.
                        list = new Gson().fromJson(baseResponse.getData(),
                                new TypeToken<List<AddressDataBean >>() {}.getType());
                        new AddressDialog.Builder(this)
                                .setAddressData(list)
                                .setProvince(mProvince)
                                .setCity(mCity)
                                .setListener((dialog, province, city, area) -> {
                                    // The pick replaces all three parts; an empty area shows as
                                    // province plus city, which addAddressData later shifts into
                                    // place.
                                    mProvince = province;
                                    mCity = city;
                                    mArea = area;
                                    if(TextUtils.isEmpty(mArea)){
                                        address=mProvince+mCity;
                                    }else{
                                        address=mProvince+mCity+mArea;
                                    }
                                    binding.etAddress.setText(address);
                                })
                                .show();

                    }else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    }else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));

    }

    public void getAddressData() {}
}
