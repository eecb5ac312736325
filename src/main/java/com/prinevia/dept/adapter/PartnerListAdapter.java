/*
 * Feeds a RecyclerView with partner rows taken straight from an InfiniteDataSource. The item count
 * and each row's name, date and money text are read from the source at the moment of each call,
 * and the adapter caches none of them. onCreateViewHolder inflates partner_item_view, and the
 * ViewHolder finds its three TextViews once so that a bind only has to set text.
 */
package com.prinevia.dept.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.dept.R;

public class PartnerListAdapter extends RecyclerView.Adapter< PartnerListAdapter.ViewHolder > {

    /**
     * The adapter keeps no copy of the items, so a change in the source appears only after the
     * RecyclerView is told to rebind.
     */
    private InfiniteDataSource dataSource;

    public PartnerListAdapter( InfiniteDataSource dataSource ) {
        this.dataSource = dataSource;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {

        // attachToRoot is false because the RecyclerView adds the view itself, while passing
        // parent still lets the item's layout params resolve against it.
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.partner_item_view, parent, false );

        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder, int position ) {
        // getItem is called once per field, so position must be valid in the source for all three
        // calls.
        holder.partner_item_name.setText( dataSource.getItem( position ).getName() );
        holder.partner_item_date.setText( dataSource.getItem( position ).getDate() );
        holder.partner_item_money.setText( dataSource.getItem( position ).getMoney() );

    }

    @Override
    public int getItemCount() {
        return dataSource.getItemCount();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private final TextView partner_item_name;
        private final TextView partner_item_date;
        private final TextView partner_item_money;

        public ViewHolder( @NonNull View view ) {
            super( view );
            partner_item_name = view.findViewById( R.id.partner_item_name );
            partner_item_date = view.findViewById( R.id.partner_item_date );
            partner_item_money = view.findViewById( R.id.partner_item_money );
        }
    }
}
