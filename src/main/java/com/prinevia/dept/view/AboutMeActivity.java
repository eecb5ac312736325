/*
 * Shows an about screen whose body is an HTML article fetched from the server and rendered in a
 * WebView, with two rows that open ProtocolActivity. onCreate inflates and sets the binding before
 * wiring listeners and starting the request, because both the click handlers and the response
 * callback write through binding. The user row passes 1 and the info row passes 0 as the "type"
 * extra; ProtocolActivity decides what each value selects.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.ContentDetailBean;
import com.prinevia.dept.databinding.ActivityAboutMeBinding;
import com.prinevia.dept.http.HttpModule;

public class AboutMeActivity extends BaseAppActivity {

    ActivityAboutMeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutMeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        binding.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMeActivity.this, ProtocolActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        binding.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMeActivity.this, ProtocolActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        getByArticleId();

    }

    public void getByArticleId() {
        // Requests article id "36". On code 200 the data string is parsed as a ContentDetailBean,
        // and its content is loaded as UTF-8 HTML with a null base URL and a null history URL. Any
        // other code toasts the data string, and transport errors are only logged.
        HttpModule.getInstance().getByArticleId("36").subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                ContentDetailBean contentDetailBean=new Gson().fromJson(baseResponse.getData(), ContentDetailBean.class);
                if (contentDetailBean != null) {
                    binding.webView.loadDataWithBaseURL(null, contentDetailBean.getContent(), "text/html", "UTF-8", null);
                }

            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> {
            Log.e("baseResponse", t.toString());
        });
    }
}
