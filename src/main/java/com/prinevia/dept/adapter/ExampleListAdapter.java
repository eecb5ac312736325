/*
 * Fills ExampleViewItemBinding cards from HomeDataBean items, with the title in itemName and the
 * content in itemContent. onCreateViewHolder inflates through the generated binding, and the
 * holder keeps that binding, so onBindView reaches the views as binding fields instead of looking
 * them up by id.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.databinding.ExampleViewItemBinding;

/**
 * The home screen's cases: title and summary; the whole card, its button included, is the item
 * click.
 */
public class ExampleListAdapter extends AppAdapter<HomeDataBean> {

    public ExampleListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached (false), because RecyclerView
        // adds each row itself.
        return new ExampleListAdapter.ViewHolder(ExampleViewItemBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final ExampleViewItemBinding binding;

        private ViewHolder(ExampleViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onBindView(int position) {
            binding.itemName.setText(getItem(position).getTitle());
            binding.itemContent.setText(getItem(position).getContent());
        }
    }
}
