/*
 * Binds each CommissionAccountBean row to a three-step progress display, with the phone number
 * shown above it. The item's status sets how far the progress bar fills, which of the three step
 * shapes showShape highlights, and which step labels get the darker text color. Status 0 lights
 * only the first step, 1 the first two and 2 all three, so the steps fill from left to right.
 * ViewHolder looks up all its views from item_invitation_details once, when it is built, and
 * rewrites them on each bind.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeView;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.CommissionAccountBean;

public class InvitationDetailsAdapter extends AppAdapter<CommissionAccountBean> {

    private Context context;

    public InvitationDetailsAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every view type gets the same holder, so viewType is ignored.
        return new ViewHolder();
    }

    /**
     * When highlighted is true, the step is highlighted with a gradient fill and a white stroke.
     * When false, it gets a flat fill with a matching stroke, so the outline blends in.
     */
    private void showShape(ShapeView shapeView, boolean highlighted) {
        // Both branches set the same base solid color, and only the highlighted branch adds the
        // gradient. intoBackground applies the built drawable as the view's background, so each
        // bind replaces what the holder's previous item set.
        if (highlighted) {
            shapeView.getShapeDrawableBuilder()
                    .setSolidColor(0xffc0ccff)
                    .setSolidGradientColors(0xffff6f48, 0xffff2828)
                    .setStrokeColor(Color.WHITE)
                    .intoBackground();
        } else {
            shapeView.getShapeDrawableBuilder()
                    .setSolidColor(0xffc0ccff)
                    .setStrokeColor(0xffc0ccff)
                    .intoBackground();
        }
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        /**
         * These field initializers run after the super constructor has been given the layout id,
         * which is why findViewById can reach the row's views here.
         */
        private final ShapeView sv_one = findViewById(R.id.sv_one);
        private final ShapeView sv_two = findViewById(R.id.sv_two);
        private final ShapeView sv_three = findViewById(R.id.sv_three);


        private final TextView tv_phone = findViewById(R.id.tv_phone);
        private final TextView tv_one = findViewById(R.id.tv_one);
        private final TextView tv_two = findViewById(R.id.tv_two);
        private final TextView tv_three = findViewById(R.id.tv_three);
        private final ProgressBar progressBar = findViewById(R.id.progressBar);

        ViewHolder() {
            super(R.layout.item_invitation_details);
        }

        @Override
        public void onBindView(int position) {

            tv_phone.setText(getItem(position).getPhone());

            // Worked example for status 0: progress is 15, only sv_one is highlighted, tv_one
            // turns #333333 and tv_two and tv_three turn #666666. A status other than 0, 1 or 2
            // matches no branch, so the bar, shapes and colors keep whatever this recycled holder
            // showed for its previous item.
            if (0 == getItem(position).getStatus()) {
                // 15, 50 and 100 are set against the bar's maximum and mark the first, second and
                // third step reached.
                progressBar.setProgress(15);
                showShape(sv_one, true);
                showShape(sv_two, false);
                showShape(sv_three, false);

                tv_one.setTextColor(Color.parseColor("#333333"));
                tv_two.setTextColor(Color.parseColor("#666666"));
                tv_three.setTextColor(Color.parseColor("#666666"));
            } else if (1 == getItem(position).getStatus()) {
                progressBar.setProgress(50);
                showShape(sv_one, true);
                showShape(sv_two, true);
                showShape(sv_three, false);

                tv_one.setTextColor(Color.parseColor("#333333"));
                tv_two.setTextColor(Color.parseColor("#333333"));
                tv_three.setTextColor(Color.parseColor("#666666"));
            } else if (2 == getItem(position).getStatus()) {
                // The final step fills the bar completely and darkens all three labels.
                progressBar.setProgress(100);
                showShape(sv_one, true);
                showShape(sv_two, true);
                showShape(sv_three, true);

                tv_one.setTextColor(Color.parseColor("#333333"));
                tv_two.setTextColor(Color.parseColor("#333333"));
                tv_three.setTextColor(Color.parseColor("#333333"));
            }

        }
    }


}
