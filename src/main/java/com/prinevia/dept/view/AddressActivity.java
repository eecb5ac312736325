/*
 * Lists the user's saved addresses and lets them open, edit, delete or mark one as default, each
 * through a server call made with HttpModule. onCreate builds an AddressAdapter, starts
 * getAddressData, and then wires the item and child click listeners before attaching the adapter.
 * Every path into EditAddressActivity uses request code 111, and onActivityResult reloads the
 * whole list on that code, so edits and new addresses show after returning. Each server reply
 * follows the same pattern: 200 applies the change, 8001 opens the login screen, and any other
 * code toasts the data string.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.AddressAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.AddressBean;
import com.prinevia.dept.databinding.ActivityAddressBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import java.util.List;

public class AddressActivity extends BaseAppActivity {
    private AddressAdapter adapter;
    private ActivityAddressBinding binding;
    private Button button;
    /**
     * Holds the last list parsed from the server, or, after a default change, whatever
     * adapter.getData() returns. It is null until the first successful load.
     */
    private List<AddressBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recycleAddress.setLayoutManager(layoutManager);
        adapter = new AddressAdapter(this);
        // The fetch starts before the listeners are set and before setAdapter. It needs only the
        // adapter object, because its reply just feeds adapter.setData.
        getAddressData();
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
                Bundle bundle = new Bundle();
                // The tapped AddressBean is put as a Parcelable under "address_id" inside a nested
                // Bundle, and that Bundle is stored as the "bundle" extra. EditAddressActivity
                // therefore has to read the outer key and then the inner one.
                bundle.putParcelable("address_id", adapter.getItem(position));
                intent.putExtra("bundle", bundle);
                startActivityIfNeeded(intent, 111);
            }
        });

        adapter.setOnChildClickListener(R.id.tv_edit, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("address_id", adapter.getItem(position));
                intent.putExtra("bundle", bundle);
                startActivityIfNeeded(intent, 111);
            }
        });

        adapter.setOnChildClickListener(R.id.tv_delete, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                showDeleteDialog(position);
            }
        });

        // Tapping either the ll_default row or its checkbox sends the same request. The local
        // default flags change only after the server replies 200, through addressDefault.
        adapter.setOnChildClickListener(R.id.ll_default, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                setAddressDefault(position);
            }
        });

        adapter.setOnChildClickListener(R.id.checkbox, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                setAddressDefault(position);
            }
        });


        binding.recycleAddress.setAdapter(adapter);

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
                // Adding a new address uses the same request code 111 but passes no extras, so the
                // editor receives no "bundle".
                startActivityIfNeeded(intent, 111);
            }
        });
    }


    public void getAddressData() {
        HttpModule.getInstance().getAddress().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // The TypeToken supplies the generic List<AddressBean> type to Gson, since a plain
                // class literal would lose the element type to erasure.
                list = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<AddressBean>>() {
                }.getType());
                // The empty view is hidden when rows arrive and shown again when none do.
                if (list != null && list.size() > 0) {
                    binding.llEmpty.setVisibility(View.GONE);
                } else {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setData(list);

            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> {
            Log.e("baseResponse", t.toString());
        });
    }

    /**
     * The delete request goes out only from onConfirm. Cancelling just closes the dialog and
     * leaves the list untouched.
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
                        deleteAddress(position);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })

                .show();
    }

    public void deleteAddress(int position) {
        // The row's id is read when the request is built. On success the item at that same
        // position is removed locally instead of reloading the whole list.
        HttpModule.getInstance().deleteAddress(String.valueOf(adapter.getItem(position).getId())).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                adapter.removeItem(position);
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> {
            Log.e("baseResponse", t.toString());
        });
    }

    public void setAddressDefault(int position) {
        HttpModule.getInstance().setAddressDefault(String.valueOf(adapter.getItem(position).getId())).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                addressDefault(position);
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> {
            Log.e("baseResponse", t.toString());
        });
    }

    /**
     * Clears the default flag on every row and sets it only on the given position, so exactly one
     * row is default afterwards. For example, with three rows and position 1 the flags become
     * false, true, false. notifyDataSetChanged then redraws every row, since any of them may have
     * changed.
     */
    public void addressDefault(int position) {
        list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setDefault(false);
            if (position == i) {
                list.get(i).setDefault(true);
            }
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so backing out of the editor without saving also
        // triggers a reload.
        if (requestCode == 111) {
            getAddressData();
        }

    }
}
