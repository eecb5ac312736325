/*
 * Hosts a two-page pager (home and person) under a custom bottom bar, and runs a debt-solution
 * flow from a central button. onCreate reads the login token from SharedPreferences, builds the
 * pager, and wires the tab clicks through selectItem. It then starts three requests without
 * waiting: a click report, a channel fetch that stores the isLink and isOpen flags, and a
 * review-status fetch that fills bean. The central button and showNewDialog read those results, so
 * what they do depends on whether the requests have finished. newUserDebtApply submits the
 * dialog's values and, on success, fetches the review status again to choose between MyUtils.toXCX
 * and a toast.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.AppVersionV2Bean;
import com.prinevia.dept.bean.ChannelBean;
import com.prinevia.dept.bean.HandlerBean;
import com.prinevia.dept.bean.UpdateBean;
import com.prinevia.dept.databinding.ActivityMainBinding;
import com.prinevia.dept.dialog.CaptureSolutionDialog;
import com.prinevia.dept.dialog.CustomerDialog;
import com.prinevia.dept.dialog.LegalManagerDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.MenuDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.util.SpecialTab;
import com.prinevia.dept.view.BulkAddActivity;
import com.prinevia.dept.view.BusinessDebtAddActivity;
import com.prinevia.dept.view.FolkDebtAddActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class MainAppActivity extends BaseAppActivity   {

    /**
     * Fragment classes rather than instances, in page order. The adapter creates a fresh instance
     * for each page by reflection, so each class needs a public no-argument constructor.
     */
    private ArrayList<Class<? extends Fragment>> mFragments;
    private ActivityMainBinding binding;
    /**
     * Bottom-bar background image. It is decoded here only so its pixel height can size the bar.
     */
    private Bitmap bitmap;
    /**
     * Page asked for by the last intent passed to onNewIntent, or 0 when that intent carries no
     * index extra.
     */
    private int index;
    /**
     * Login token cached from SharedPreferences. Empty means logged out, which gates the person
     * tab and the central button. onNewIntent reads it again.
     */
    private String token;

    /**
     * Built lazily once and then reused, so repeated taps show the same dialog instead of stacking
     * new ones. The central button and showNewDialog share it.
     */
    private CaptureSolutionDialog.Builder builderDialog = null;
    /**
     * Review-status result of findByTypeAndVersion. It stays null until that call succeeds once.
     */
    private UpdateBean bean;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        token = SPUtils.getInstance().getString("token");
        // Keeps up to two pages on each side alive; with only two pages, both stay in memory.
        binding.mainPager.setOffscreenPageLimit(2);
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.home_bottom_bg);
        // The cast needs llBottom's parent to be a RelativeLayout. The bar's height is set to the
        // bitmap's pixel height so it matches the artwork.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llBottom.getLayoutParams();
        layoutParams.height = bitmap.getHeight();
        binding.llBottom.setLayoutParams(layoutParams);

        // mFragments must be filled before the adapter is set, because getCount reads its size.
        // selectItem(0) never redirects to login, since only position 1 is gated.
        createFragment();
        selectItem(0);
        binding.mainPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            public Fragment getItem(int index) {
                try {
                    // Creates a new fragment on each call; a reflection failure falls through to
                    // the null return.
                    return mFragments.get(index).newInstance();

                } catch (Exception e) {
                }
                return null;
            }

            @Override
            public int getCount() {
                return mFragments.size() ;
            }
        });
        binding.llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(0);
            }
        });
        binding.llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(1);
            }
        });
        // Central button. What it does depends on the token, the review status and isOpen, and the
        // last two may still be loading.
        binding.homeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A logged-out user is sent to login and this activity is finished, and no
                // analytics event is sent in that branch.
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(MainAppActivity.this, LoginTwoActivity.class));
                    finish();
                } else {
                    // Cases: review status true with isOpen true shows the capture dialog; review
                    // status true with isOpen false opens MyUtils.toXCX; review status false, or
                    // bean not yet loaded, shows the capture dialog.
                    if (isShowDialog()) {
                        if (SPUtils.getInstance().getBoolean("isOpen")) {
                            if (builderDialog == null) {
                                builderDialog = new CaptureSolutionDialog.Builder(MainAppActivity.this)
                                        .setListener(new CaptureSolutionDialog.OnListener() {

                                            @Override
                                            public void onGet(String debtType, String debtAmount, String overdue) {

                                                // The dialog's first two values are passed swapped:
                                                // debtAmount first, then debtType and overdue.
                                                // On success the reply opens MyUtils.toXCX.
                                                newUserDebtApply(debtAmount, debtType, overdue);

                                            }
                                        }).setGravity(Gravity.CENTER)
                                        .setAnimStyle(BaseDialog.ANIM_BOTTOM);
                            }
                            // The isShowing guard stops a second tap from calling show on a dialog
                            // that is already visible.
                            if (!builderDialog.isShowing()) {
                                builderDialog.show();
                            }
                        } else {
                            MyUtils.toXCX(MainAppActivity.this);

                        }

                    } else {
                        if (builderDialog == null) {
                            builderDialog = new CaptureSolutionDialog.Builder(MainAppActivity.this)
                                    .setListener(new com.prinevia.dept.dialog.CaptureSolutionDialog.OnListener() {

                                        @Override
                                        public void onGet(String debtType, String debtAmount, String overdue) {

                                            newUserDebtApply(debtAmount, debtType, overdue);

                                        }
                                    }).setGravity(Gravity.CENTER)
                                    .setAnimStyle(BaseDialog.ANIM_BOTTOM);
                        }
                        if (!builderDialog.isShowing()) {
                            builderDialog.show();
                        }
                    }


                    //友盟
                    Map<String, Object> map = new HashMap<>();
                    // Counted for every logged-in tap, whichever branch ran above.
                    map.put("get_scenario", "get_scenario");
                    MobclickAgent.onEventObject(MainAppActivity.this, "zwcz_get_scenario", map);
                }
            }
        });

        // These requests run asynchronously. Their results arrive later and only update
        // SharedPreferences or bean.
        getClick();
        channel();
        findByTypeAndVersion();
    }

    /**
     * True only after findByTypeAndVersion has succeeded and reported review status true. Until
     * then the central button falls back to the capture dialog.
     */
    private boolean isShowDialog() {

        return bean != null && bean.getReviewStatus();
    }

    /**
     * Reads the isLink flag that channel() stores. It reads as false while nothing is stored.
     */
    private boolean isLinkDialog() {
        return SPUtils.getInstance().getBoolean("isLink");
    }


    /**
     * Fetches version info afresh instead of using bean. Review status true opens MyUtils.toXCX.
     * Otherwise it shows a customer dialog whose consult action opens a WeChat customer-service
     * chat, using the kefu values stored in SharedPreferences.
     */
    private void showCustomerService() {
        HttpModule.getInstance()
                .appVersionInfoV2()//调用接口
                .subscribe(
                        (baseResponse) -> {
                            if (baseResponse.getCode() == 200) {
                                AppVersionV2Bean appVersionBean = new Gson().fromJson(baseResponse.getData().toString(), AppVersionV2Bean.class);
                                if (appVersionBean.isReviewStatus()) {
                                    MyUtils.toXCX(MainAppActivity.this);
                                } else {
                                    CustomerDialog.Builder builder = new CustomerDialog.Builder(getBaseContext())
                                            .setListener(new CustomerDialog.OnListener() {
                                                @Override
                                                public void consult(BaseDialog dialog) {
                                                    String url = SPUtils.getInstance().getString("kefuUrl");
                                                    String appId = SPUtils.getInstance().getString("kefuwx");
                                                    String corpId = SPUtils.getInstance().getString("kefuqy");

                                                    // All three stored values are required. If any is
                                                    // empty the user only sees a toast, and no chat is
                                                    // opened.
                                                    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(corpId)) {
                                                        ToastUtils.showShort("数据加载失败，请重启应用。");

                                                    } else {
                                                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getBaseContext(), appId);
                                                        // The chat request is sent only when the installed
                                                        // WeChat reports an API level at or above this
                                                        // threshold; below it the tap does nothing.
                                                        if (iwxapi.getWXAppSupportAPI() >= 671090490) {
                                                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                                            //企业ID
                                                            req.corpId = corpId;
                                                            //客服URL
                                                            req.url = url;
                                                            iwxapi.sendReq(req);
                                                        }
                                                    }
                                                }
                                            });
                                    builder.show();
                                }
                            }
                        },
                        (Throwable e) -> {
                            Log.e("baseResponse", e.toString());
                        }
                );
    }

    /**
     * Stores the server's isLink and isOpen flags in SharedPreferences. Until this succeeds,
     * readers of isOpen see whatever was stored before, which may come from an earlier launch.
     */
    private void channel() {

        HttpModule.getInstance()
                .channel()//调用接口
                .subscribe(
                        (baseResponse) -> {
                            if (baseResponse.getCode() == 200) {

                                // A null result skips the update, so the previously stored flags
                                // stay as they were.
                                ChannelBean bean = new Gson().fromJson(baseResponse.getData().toString(), ChannelBean.class);

                                if (bean != null) {
                                    SPUtils.getInstance().put("isLink", bean.isLink());
                                    SPUtils.getInstance().put("isOpen", bean.isOpen());
                                }


                            }
                        },
                        (Throwable e) -> {
                            Log.e("baseResponse", e.toString());
                        }
                );
    }

    /**
     *  上报点击，成功后清空 trackId
     */
    public void getClick() {
        // Both the stored trackId and the oaid saved by MainApplication must be non-empty. Once
        // the server accepts a report, the emptied trackId is what stops the report being sent
        // again on later launches.
        String trackID = SPUtils.getInstance().getString("trackId");
        String oaid = SPUtils.getInstance().getString("oaid");
        if (TextUtils.isEmpty(trackID) || TextUtils.isEmpty(oaid)) {
            return;
        } else {
            oaid = TextUtils.isEmpty(oaid) ? "" : oaid;
            HttpModule.getInstance()
                    .click(trackID, oaid)//调用接口
                    .subscribe(
                            (baseResponse) -> {
                                if (baseResponse.getCode() == 200) {

                                    // Stored as an empty string rather than removed; the empty
                                    // check above treats that as absent.
                                    SPUtils.getInstance().put("trackId", "");

                                }
                            },
                            (Throwable e) -> {
                                Log.e("baseResponse", e.toString());
                            }
                    );
        }
    }

    /**
     * Same isOpen choice as the central button's review-status branch, but it checks neither the
     * token nor the review status.
     */
    private void showNewDialog() {
        if (SPUtils.getInstance().getBoolean("isOpen")) {
            if (builderDialog == null) {
                builderDialog = new CaptureSolutionDialog.Builder(this)
                        .setListener(new com.prinevia.dept.dialog.CaptureSolutionDialog.OnListener() {

                            @Override
                            public void onGet(String debtType, String debtAmount, String overdue) {

                                newUserDebtApply(debtAmount, debtType, overdue);

                            }
                        }).setGravity(Gravity.CENTER)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM);
            }
            if (!builderDialog.isShowing()) {
                builderDialog.show();
            }
        } else {
            MyUtils.toXCX(MainAppActivity.this);

        }
    }

    /**
     * Each success overwrites bean. A failure or a non-200 code leaves the previous value, which
     * may still be null.
     */
    public void findByTypeAndVersion() {
        HttpModule.getInstance()
                .findByTypeAndVersion()//调用接口
                .subscribe(
                        (baseResponse) -> {
                            if (baseResponse.getCode() == 200) {

                                bean = new Gson(). fromJson(baseResponse.getData(), UpdateBean.class);
                            }
                        },
                        (Throwable e) -> {
                            Log.e("baseResponse", e.toString());
                        }
                );
    }

    /**
     * Logs an analytics event, then submits the values with a fixed fourth argument of "0". On
     * success it reads the review status again instead of trusting bean, so the outcome follows
     * the server's current value.
     */
    public void newUserDebtApply(String debtAmount, String debtType, String overdue) {

        //友盟
        Map<String, Object> map = new HashMap<>();
        map.put("submit_debt", "submit_debt");
        MobclickAgent.onEventObject(this, "zwcz_submit_debt", map);

        HttpModule.getInstance()
                .newUserDebtApply(debtAmount, debtType, overdue, "0")//调用接口
                .subscribe(response -> {
                            if (response.getCode() == 200) {
                                // A nested second request, and its reply decides the outcome:
                                // review status true opens MyUtils.toXCX, while false or a null
                                // bean shows the submitted toast. A non-200 reply here shows
                                // nothing.
                                HttpModule.getInstance()
                                        .findByTypeAndVersion()//调用接口
                                        .subscribe(
                                                (baseResponse) -> {
                                                    if (baseResponse.getCode() == 200) {

                                                        UpdateBean updateBean = new Gson(). fromJson(baseResponse.getData(), UpdateBean.class);

                                                        if (updateBean != null && updateBean.getReviewStatus()) {
                                                            MyUtils.toXCX(MainAppActivity.this);
                                                        } else {
                                                            Toast.makeText(this, "已提交！稍后客服会联系您", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                },
                                                (Throwable e) -> {
                                                    Log.e("baseResponse", e.toString());
                                                }
                                        );

                            } else if (response.getCode() == 8001) {
                                // Code 8001 sends the user to the login screen through PhoneUtil.
                                PhoneUtil.startLoginActivity(this);
                            } else {
                                // Any other code shows the server's message. Network errors are
                                // only logged.
                                Toast.makeText(this, response.getData(), Toast.LENGTH_SHORT).show();

                            }
                        },
                        e -> {
                            Log.e("baseResponse", e.toString());
                        }
                );
    }

    /**
     * Fetches handler details and shows them in a LegalManagerDialog with the returned image URL
     * and phone. Any exception while building or showing the dialog is swallowed, and code 8001
     * goes to login.
     */
    private void showSuccessDialog() {
        HttpModule.getInstance()
                .handler()//调用接口
                .subscribe(response -> {
                            if (response.getCode() == 200) {
                                HandlerBean dataBean = new Gson().fromJson(response.getData(), new TypeToken<HandlerBean>() {
                                }.getType());
                                if (dataBean != null) {
                                    try {
                                        LegalManagerDialog.Builder builder = new LegalManagerDialog.Builder(this)
                                                .setGravity(Gravity.CENTER)
                                                .setAnimStyle(BaseDialog.ANIM_IOS)
                                                .setIcon(dataBean.getImgUrl())
                                                .setPhone(dataBean.getPhone());
                                        builder.show();
                                    } catch (Exception ex) {
                                    }
                                }

                            } else if (response.getCode() == 8001) {
                                PhoneUtil.startLoginActivity(this);
                            }
                        },
                        e -> {
                            Log.e("baseResponse", e.toString());
                        }
                );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When PersonFragment.startMain's intent arrives here, the token read below is empty and
        // index is 1. selectItem(1) then opens login and finishes this activity.
        index = intent.getIntExtra("index", 0);
        token = SPUtils.getInstance().getString("token");

        // This call animates to the page. selectItem then sets the same page again without
        // animation and updates the tab visuals, unless it redirects to login.
        binding.mainPager.setCurrentItem(index);
        selectItem(index);
    }


    /**
     * 初始化 Fragment
     */
    public void createFragment() {
        // The order defines the page indexes: 0 is home and 1 is person, matching selectItem's
        // position checks.
        mFragments = new ArrayList<Class<? extends Fragment>>();
        mFragments.add(HomeFragment.class);
        mFragments.add(PersonFragment.class);
    }

    /**
     * Builds a tab item with gray default text, checked text colour rgb(0, 150, 136) and a start
     * margin. newItemEnd differs only in using the end margin.
     */
    private BaseTabItem newItemStart(int drawable, int checkedDrawable, String text) {
        SpecialTab item = new SpecialTab(this);
        item.initialize(drawable, checkedDrawable, text);
        item.setTextDefaultColor(Color.GRAY);
        item.setTextCheckedColor(Color.rgb(0x00, 0x96, 0x88));
        item.setStartMargin();
        return item;
    }

    private BaseTabItem newItemEnd(int drawable, int checkedDrawable, String text) {
        SpecialTab item = new SpecialTab(this);
        item.initialize(drawable, checkedDrawable, text);
        item.setTextDefaultColor(Color.GRAY);
        item.setTextCheckedColor(Color.rgb(0x00, 0x96, 0x88));
        item.setEndMargin();
        return item;
    }

    /**
     * Bottom menu that opens the add screens. Both bulk options open BulkAddActivity, told apart
     * only by the type extra, 0 or 1.
     */
    public void showDialog() {
        MenuDialog.Builder builder = new MenuDialog.Builder(this, true)
                .setListener(new com.prinevia.dept.util.MenuDialog.OnListener() {
                    @Override
                    public void onSelectCard() {
                        Intent intent = new Intent(MainAppActivity.this, BulkAddActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onSelectDept() {
                        Intent intent = new Intent(MainAppActivity.this, BulkAddActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }


                    @Override
                    public void onFolkDept() {

                        startActivity(new Intent(MainAppActivity.this, FolkDebtAddActivity.class));
                    }

                    @Override
                    public void onBusiness() {
                        startActivity(new Intent(MainAppActivity.this, BusinessDebtAddActivity.class));
                    }
                }).setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM);
        builder.show();
    }


    /**
     * Only the person page (1) needs a token. Without one, the user is sent to login and this
     * activity finishes, with no page change. Any position other than 0 is styled as the second
     * tab.
     */
    public void selectItem(int position) {
        if (TextUtils.isEmpty(token) && position == 1) {
            startActivity(new Intent(MainAppActivity.this, LoginTwoActivity.class));
            finish();
        } else {
            // false turns off the page-change animation, so a tab tap switches pages at once.
            binding.mainPager.setCurrentItem(position, false);
            if (position == 0) {
                binding.viewOne.setVisibility(View.VISIBLE);
                binding.viewTwo.setVisibility(View.INVISIBLE);
                binding.itemOne.setTextColor(getResources().getColor(R.color.comm_home_select_color));
                binding.itemImgOne.setBackgroundResource(R.mipmap.home_select);
                binding.itemImgTwo.setBackgroundResource(R.mipmap.person);
                binding.itemTwo.setTextColor(getResources().getColor(R.color.comm_home_unselect_color));
            } else {
                binding.viewOne.setVisibility(View.INVISIBLE);
                binding.viewTwo.setVisibility(View.VISIBLE);
                binding.itemOne.setTextColor(getResources().getColor(R.color.comm_home_unselect_color));
                binding.itemImgOne.setBackgroundResource(R.mipmap.home);
                binding.itemImgTwo.setBackgroundResource(R.mipmap.person_select);
                binding.itemTwo.setTextColor(getResources().getColor(R.color.comm_home_select_color));
            }
        }
    }
}
