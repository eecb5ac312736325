/*
 * Shows one detail entry fetched by the string "id" extra: a rounded image, a title and HTML
 * content in a WebView. The request is made once in onCreate, and the views are filled only on a
 * 200 response. Other codes show the response data as a toast, and network errors are only logged.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.YqzxDetailBean;
import com.prinevia.dept.databinding.ActivityYqzxdetailBinding;
import com.prinevia.dept.http.HttpModule;

public class YQZXDetailActivity extends BaseAppActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityYqzxdetailBinding binding = ActivityYqzxdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        // Read as a string; YuQiZiXunActivity turns the numeric id into text before putting it in
        // the intent.
        String id = getIntent().getStringExtra("id");



        /*** 根据id查询详情* */
        HttpModule.getInstance().onByServiceId(id).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                YqzxDetailBean.DataBean dataBean = new Gson().fromJson(baseResponse.getData().toString(), YqzxDetailBean.DataBean.class);
                // RoundedCorners takes its radius in pixels, so the corners are 8 px whatever the
                // screen density.
                Glide.with(this)
                        .load(dataBean.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                        .into(binding.yuqidetailsimg);
                binding.yuqidetailtitle.setText(dataBean.getTitle());

                binding.yuqidetailcouese.setNestedScrollingEnabled(false);
                // Returning true for ACTION_MOVE consumes drag events before the WebView handles
                // them, so it never scrolls its own content. Taps and other actions return false
                // and reach the WebView normally.
                binding.yuqidetailcouese.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return event.getAction() == MotionEvent.ACTION_MOVE;
                    }
                });

                binding.yuqidetailcouese.loadDataWithBaseURL(null, dataBean.getContent(), "text/html", "UTF-8", null);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });


    }
}
