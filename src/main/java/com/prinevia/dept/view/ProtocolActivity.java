/*
 * Shows one agreement document in a WebView, chosen by the integer "type" extra. getByArticleId
 * reads the extra and sets the title through setTitle. It then requests the agreement, sending
 * type as a string, and renders the returned HTML.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.ProtocolBean;
import com.prinevia.dept.databinding.ActivityContentDetailBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

public class ProtocolActivity extends BaseAppActivity {
    ActivityContentDetailBinding binding;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        getByArticleId();


    }

    public void getByArticleId() {
        // Defaults to 0 when the extra is missing; LoginAppActivity passes 1 or 0.
        type = getIntent().getIntExtra("type", 0);
        setTitle();
        HttpModule.getInstance().getProtocol(type + "").subscribe(baseResponse -> {
            // Code 200 renders the content, 8001 sends the user to the login screen, and any other
            // code shows the response data as a toast. Network errors are only logged.
            if (baseResponse.getCode() == 200) {
                ProtocolBean protocolBean = new Gson().fromJson(baseResponse.getData(), ProtocolBean.class);
                binding.webView.loadDataWithBaseURL(null, protocolBean.getContent(), "text/html", "UTF-8", null);
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }


    public void setTitle() {
        // Only 0, 1 and 2 set a title; any other type keeps the toolbar's existing title.
        if (type==0){
            binding.titleBar.setTitle("个人信息保护协议");
        }else if (type==1){
            binding.titleBar.setTitle("用户协议");
        }else if (type==2){
            binding.titleBar.setTitle("支付协议");
        }

    }
}
