/*
 * A fragment page listing the user's program orders of every type, reloaded from the server each
 * time it resumes. Both the pay button and a row tap pass the order id to PlanDetailActivity as a
 * String "id" extra. The binding lives from onCreateView to onDestroyView. The network callback
 * checks it, so a reply that arrives after the view is gone is dropped.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.prinevia.dept.adapter.CardDeptListAdapter;
import com.prinevia.dept.bean.ProgramBean;
import com.prinevia.dept.databinding.FraCardAndDeptRecordListBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import java.util.List;

/**
 * DeptRecordActivity's first page: the programs of card and loan debts (/userProgram/orders of
 * every type). Pay and details both open the order in PlanDetailActivity.
 */
public class CardAndDeptRecordListFragment extends Fragment {

    /**
     * Null outside the view's lifetime; getUserProgram's callback relies on this to skip late
     * answers.
     */
    private FraCardAndDeptRecordListBinding binding;
    private CardDeptListAdapter adapter;

    public static CardAndDeptRecordListFragment newInstance() {
        return new CardAndDeptRecordListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FraCardAndDeptRecordListBinding.inflate(inflater, container, false);
        binding.recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CardDeptListAdapter(requireContext());
        // The pay callback already supplies the id, so the position is not used.
        adapter.setPayItemClickListener((id, position) -> startDetail(id));
        adapter.setOnItemClickListener((recyclerView, itemView, position) ->
                startDetail(String.valueOf(adapter.getItem(position).getId())));
        binding.recycle.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so a paid order shows its new state.
        getUserProgram();
    }

    private void startDetail(String id) {
        Intent intent = new Intent(getContext(), PlanDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    public void getUserProgram() {
        // A null type is left off the request, so orders of every type come back.
        HttpModule.getInstance().getUserProgram(null).subscribe(baseResponse -> {
            // The answer may come after the view is gone.
            if (binding == null) {
                return;
            }
            if (baseResponse.getCode() == 200) {
                ProgramBean bean = new Gson().fromJson(baseResponse.getData(), ProgramBean.class);
                List<ProgramBean.ListDTO> list = bean == null ? null : bean.getList();
                // The empty view shows for both a null and an empty list.
                binding.llEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setData(list);
            } else if (baseResponse.getCode() == 8001) {
                // getActivity() is null once the fragment is detached; startLoginActivity then
                // returns without opening anything.
                PhoneUtil.startLoginActivity(getActivity());
            } else {
                Toast.makeText(getContext(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> Log.e("baseResponse", t.toString()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the old view hierarchy is not held and late network answers find null.
        binding = null;
    }
}
