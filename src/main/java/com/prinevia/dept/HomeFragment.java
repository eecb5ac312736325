/*
 * Builds the home screen: onCreateView inflates a view binding, and onViewCreated wires click
 * listeners, starts the server requests that fill the banner, case grid, info list and stored
 * preference values, and schedules an at-most-daily delayed popup. Most clicks share one gate:
 * when the server-loaded UpdateBean reports reviewStatus true and the stored isLink preference is
 * true, showNewDialog runs instead of the normal navigation. showNewDialog and the submit button
 * share one cached CaptureSolutionDialog builder, whose listener forwards the form to
 * newUserDebtApply. Because bean is filled asynchronously by findByTypeAndVersion, the gate stays
 * closed until that request succeeds. The binding lives from onCreateView to onDestroyView, which
 * also cancels the popup timer.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.adapter.ExampleListAdapter;
import com.prinevia.dept.adapter.InfiniteDataSource;
import com.prinevia.dept.adapter.InfoListAdapter;
import com.prinevia.dept.adapter.PartnerListAdapter;
import com.prinevia.dept.bean.AppVersionV2Bean;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.bean.InfoListBean;
import com.prinevia.dept.bean.KeFuBean;
import com.prinevia.dept.bean.PartnerBean;
import com.prinevia.dept.bean.UpdateBean;
import com.prinevia.dept.bean.UserInfoBean;
import com.prinevia.dept.databinding.FragmentHomeBinding;
import com.prinevia.dept.dialog.CaptureSolutionDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.CommonHpler;
import com.prinevia.dept.util.ConvertUtils;
import com.prinevia.dept.util.DateUtil;
import com.prinevia.dept.util.MenuDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.view.BulkAddActivity;
import com.prinevia.dept.view.BusinessDebtAddActivity;
import com.prinevia.dept.view.CaseShowActivity;
import com.prinevia.dept.view.CooperationUnitActivity;
import com.prinevia.dept.view.FolkDebtAddActivity;
import com.prinevia.dept.view.OnlineLoanDetailsActivity;
import com.prinevia.dept.view.YQZXDetailActivity;
import com.prinevia.dept.view.YuQiZiXunActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;
import com.stx.xhb.androidx.XBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment {

  public static final String CONTENT_NULL = "null";

  /**
   * Set in onCreateView and set to null in onDestroyView; every UI update in the request callbacks
   * goes through it.
   */
  private FragmentHomeBinding binding;
  /**
   * Written only by findByTypeAndVersion; while it is null, isShowDialog returns false and
   * newUserDebtApply falls back to the confirmation toast.
   */
  private UpdateBean bean;
  private String fourContentId;
  /**
   * Built lazily by whichever path first opens the capture dialog (the submit button or
   * showNewDialog) and reused afterwards, so the dialog is configured once per fragment instance.
   */
  private CaptureSolutionDialog.Builder builderDialog = null;
  /** The day's popup timer, cancelled with the view. */
  private CountDownTimer popupTimer;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FragmentHomeBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ImmersionBar.with(this).navigationBarColor(android.R.color.transparent);
    ImmersionBar.setTitleBar(this, binding.toolbar);

    binding.llComplain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // SPUtils returns an empty string for a missing key, so both a missing and a cleared token
        // count as logged out and open the login screen instead of the call dialog.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
          startActivity(new Intent(getActivity(), LoginTwoActivity.class));
        } else {
          CommonHpler.getInstance().showCallDialog(getActivity());
        }
      }
    });
    binding.llConsu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Unlike the gated entries below, this item has no fallback action: when either flag is
        // false the click does nothing.
        if (isShowDialog()) {
          if (isLinkDialog()) {
            showNewDialog();
          }
        }
      }
    });
    binding.tvUnitMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getActivity(), CooperationUnitActivity.class));
      }
    });
    binding.tvCaseMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Shared gate pattern: both flags true diverts to showNewDialog and skips the navigation;
        // otherwise the case list opens.
        if (isShowDialog() && isLinkDialog()) {
          showNewDialog();
          return;
        }
        startActivity(new Intent(getActivity(), CaseShowActivity.class));
      }
    });
    binding.tvYuqiMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isShowDialog() && isLinkDialog()) {
          showNewDialog();
          return;
        }
        startActivity(new Intent(getActivity(), YuQiZiXunActivity.class));
      }
    });
    binding.ivHomeWdyq.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isShowDialog() && isLinkDialog()) {
          showNewDialog();
          return;
        }
        Intent intent = new Intent(getActivity(), OnlineLoanDetailsActivity.class);
        // This listener and the next open the same detail screen, told apart only by the type
        // extra, 0 here and 1 there.
        intent.putExtra("type", 0);
        startActivity(intent);
      }
    });
    binding.ivHomeXykyq.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isShowDialog() && isLinkDialog()) {
          showNewDialog();
          return;
        }
        Intent intent = new Intent(getActivity(), OnlineLoanDetailsActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
      }
    });

    binding.sllSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With isShowDialog true this branch does the same as showNewDialog: the isOpen preference
        // picks the capture dialog or MyUtils.toXCX.
        if (isShowDialog()) {
          if (SPUtils.getInstance().getBoolean("isOpen")) {
            if (builderDialog == null) {
              builderDialog = new CaptureSolutionDialog.Builder(getActivity())
                  .setListener(new CaptureSolutionDialog.OnListener() {
                    @Override
                    public void onGet(String debtType, String debtAmount, String overdue) {
                      // The listener supplies debtType before debtAmount, but newUserDebtApply
                      // takes debtAmount first. The swap here keeps each value in its matching
                      // parameter. On success the reply opens MyUtils.toXCX.
                      newUserDebtApply(debtAmount, debtType, overdue);
                    }
                  })
                  .setGravity(Gravity.CENTER)
                  .setAnimStyle(BaseDialog.ANIM_BOTTOM);
            }
            // The isShowing check keeps a repeated tap from calling show on a dialog already on
            // screen.
            if (!builderDialog.isShowing()) {
              builderDialog.show();
            }
          } else {
            MyUtils.toXCX(getActivity());
          }
        } else {
          // With the review flag off, a successful submit shows a confirmation toast.
          if (builderDialog == null) {
            // Here the isOpen preference is not consulted: with isShowDialog false the capture
            // dialog always opens.
            builderDialog = new CaptureSolutionDialog.Builder(getActivity())
                .setListener(new CaptureSolutionDialog.OnListener() {
                  @Override
                  public void onGet(String debtType, String debtAmount, String overdue) {
                    newUserDebtApply(debtAmount, debtType, overdue);
                  }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM);
          }
          if (!builderDialog.isShowing()) {
            builderDialog.show();
          }
        }
      }
    });

    binding.llLiucheng.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isShowDialog()) {
          if (isLinkDialog()) {
            showNewDialog();
          }
        }
      }
    });
    binding.llShangan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isShowDialog()) {
          if (isLinkDialog()) {
            showNewDialog();
          }
        }
      }
    });

    SPUtils.getInstance().getString("phone");

    // Runs independently of findByTypeAndVersion; its reviewStatus value goes only to
    // MyUtils.floatActionButton and does not change isShowDialog.
    HttpModule.getInstance().appVersionInfoV2().subscribe(baseResponse -> {
      if (baseResponse.getCode() == 200) {
        AppVersionV2Bean data = new Gson().fromJson(baseResponse.getData().toString(), AppVersionV2Bean.class);
        MyUtils.floatActionButton(getContext(), binding.circleButton, data.isReviewStatus());
      }
    }, throwable -> {
      Log.e("baseResponse", throwable.toString());
    });
    // The requests below are started together and complete in any order; each callback updates
    // only its own section or preference keys.
    setBannerData();

    getExampleList();
    getPartnerData();
    getInfoList();
    getUserInfo();
    setFourData();

    getIscs();
    findByTypeAndVersion();
    getKeFu();

    // The isShowDialog preference holds the last day a popup was scheduled. Example: on first
    // launch it is empty, so today is stored and the timer starts; reopening on the same day finds
    // an equal string and schedules nothing; on a later day the strings differ, so today is stored
    // and the timer starts again.
    String nowDate = DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY);
    String lastPopupDate = SPUtils.getInstance().getString("isShowDialog", "");
    if (TextUtils.isEmpty(lastPopupDate)) {
      SPUtils.getInstance().put("isShowDialog", nowDate);
      // The date is stored before the timer runs, so the day counts as used even if the popup then
      // does not appear.
      popupTimer = new CountDownTimer(6000, 1000) { //再次进入首页不自动弹窗
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
          // The 6-second delay gives findByTypeAndVersion time to fill bean; if it is still null
          // when this fires, isShowDialog is false and no popup appears that day.
          if (isShowDialog()) {
            if (isLinkDialog()) {
              showNewDialog();
            }
          }
        }
      }.start();
    } else if (!lastPopupDate.equals(nowDate)) {
      SPUtils.getInstance().put("isShowDialog", nowDate);
      popupTimer = new CountDownTimer(6000, 1000) { //再次进入首页不自动弹窗
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
          if (isShowDialog()) {
            if (isLinkDialog()) {
              showNewDialog();
            }
          }
        }
      }.start();
    }
  }

  /**
   * SPUtils returns false when isLink was never stored, which keeps the gate closed.
   */
  private boolean isLinkDialog() {
    return SPUtils.getInstance().getBoolean("isLink");
  }

  /**
   * Returns the server's reviewStatus once findByTypeAndVersion has succeeded, and false before
   * that or after a failed request.
   */
  private boolean isShowDialog() {
    if (bean != null) {
      return bean.getReviewStatus();
    }
    return false;
  }

  private void getInfoList() {
    // On success the list gets a vertical layout and an adapter; each item click reads the id from
    // the captured list by position and passes it as a string extra.
    HttpModule.getInstance().getInfoList("1").subscribe(baseResponse -> {
      if (baseResponse.getCode() == 200) {
        InfoListBean.DataBean data = new Gson().fromJson(baseResponse.getData().toString(), InfoListBean.DataBean.class);
        List<InfoListBean.DataBean.ListBean> list = data.getList();
        // A null list leaves recycleYuqi without an adapter, so the section shows nothing.
        if (list != null) {
          binding.recycleYuqi.setLayoutManager(new LinearLayoutManager(getContext()));
          InfoListAdapter adapter = new InfoListAdapter(list, getContext());
          binding.recycleYuqi.setAdapter(adapter);
          adapter.setSetOnClick(new InfoListAdapter.SetOnClick() {
            @Override
            public void onClick(int position) {
              if (isShowDialog() && isLinkDialog()) {
                showNewDialog();
                return;
              }
              Intent intent = new Intent(getContext(), YQZXDetailActivity.class);
              intent.putExtra("id", "" + list.get(position).getId());
              startActivity(intent);
            }
          });
        }
      } else {
        // On a non-200 code the response data itself is shown as the toast text.
        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
      }
    }, throwable -> {
      Log.e("baseResponse", throwable.toString());
    });
  }

  public void getKeFu() {
    HttpModule.getInstance().getKeFu().subscribe(baseResponse -> {
      if (baseResponse.getCode() == 200) {
        // The support url and the two ids are stored in preferences, replacing any values from an
        // earlier reply.
        KeFuBean data = new Gson().fromJson(baseResponse.getData(), new TypeToken<KeFuBean>() {
        }.getType());
        SPUtils.getInstance().put("kefuUrl", data.getUrl());
        SPUtils.getInstance().put("kefuwx", data.getWxId());
        SPUtils.getInstance().put("kefuqy", data.getQyId());
      }
    }, throwable -> {
      Log.e("baseResponse", throwable.toString());
    });
  }

  private void showNewDialog() {
    // isOpen chooses between the in-app capture dialog and MyUtils.toXCX; the isShowing check
    // prevents a second show while the dialog is up.
    if (SPUtils.getInstance().getBoolean("isOpen")) {
      if (builderDialog == null) {
        builderDialog = new CaptureSolutionDialog.Builder(getActivity())
            .setListener(new CaptureSolutionDialog.OnListener() {
              @Override
              public void onGet(String debtType, String debtAmount, String overdue) {
                newUserDebtApply(debtAmount, debtType, overdue);
              }
            })
            .setGravity(Gravity.CENTER)
            .setAnimStyle(BaseDialog.ANIM_BOTTOM);
      }
      if (!builderDialog.isShowing()) {
        builderDialog.show();
      }
    } else {
      MyUtils.toXCX(getActivity());
    }
  }

  /**
   * Records the zwcz_submit_debt analytics event first, then submits. A 200 reply opens
   * MyUtils.toXCX only when bean exists with reviewStatus true, otherwise shows the confirmation
   * toast; code 8001 sends the user to login through PhoneUtil; any other code shows the response
   * data.
   */
  public void newUserDebtApply(String debtAmount, String debtType, String overdue) {

    Map<String, Object> map = new HashMap<>();
    map.put("submit_debt", "submit_debt");
    MobclickAgent.onEventObject(getContext(), "zwcz_submit_debt", map);

    HttpModule.getInstance().newUserDebtApply(debtAmount, debtType, overdue, "0").subscribe(baseResponse -> {
      if (baseResponse.getCode() == 200) {
        if (bean != null) {
          if (bean.getReviewStatus()) {
            MyUtils.toXCX(getActivity());
          } else {
            Toast.makeText(getContext(), "已提交！稍后客服会联系您", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(getContext(), "已提交！稍后客服会联系您", Toast.LENGTH_SHORT).show();
        }
      } else if (baseResponse.getCode() == 8001) {
        //跳转到登录页面，重新登录
        PhoneUtil.startLoginActivity(getActivity());
      } else {
        Toast.makeText(getContext(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
      }
    }, throwable -> {
      Log.e("baseResponse", throwable.toString());
    });
  }

  public void findByTypeAndVersion() {
    HttpModule.getInstance().findByTypeAndVersion().subscribe(baseResponse -> {
      if (baseResponse.getCode() == 200) {

        // The only write of bean; from here on isShowDialog and newUserDebtApply follow its
        // reviewStatus.
        bean = new Gson().fromJson(baseResponse.getData(), UpdateBean.class);
      }
    }, throwable -> {
      Log.e("baseResponse", throwable.toString());
    });
  }

  /**
   * Bottom menu with four choices: the two BulkAddActivity choices differ only by the type extra,
   * 0 or 1, and the other two open their own add screens.
   */
  public void showDialog() {
    new MenuDialog.Builder(getActivity(), true)
        .setListener(new MenuDialog.OnListener() {
          @Override
          public void onSelectCard() {
            Intent intent = new Intent(getContext(), BulkAddActivity.class);
            intent.putExtra("type", 0);//信用卡
            startActivity(intent);
          }

          @Override
          public void onSelectDept() {
            Intent intent = new Intent(getContext(), BulkAddActivity.class);
            intent.putExtra("type", 1);//信用贷款
            startActivity(intent);
          }

          @Override
          public void onFolkDept() {
            startActivity(new Intent(getContext(), FolkDebtAddActivity.class));
          }

          @Override
          public void onBusiness() {
            startActivity(new Intent(getContext(), BusinessDebtAddActivity.class));
          }

        })
        .setGravity(Gravity.BOTTOM)
        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
        .show();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // popupTimer stays null when today's popup was already scheduled, hence the null check;
    // cancelling stops onFinish from calling showNewDialog after the view is gone.
    if (popupTimer != null) {
      popupTimer.cancel();
    }
    binding = null;
  }

  public void setBannerData() {
    // Banner type 0 feeds the carousel; setFourData asks the same endpoint for type 3.
    HttpModule.getInstance().getHomeBanner("0").subscribe(baseResponse -> {
      if (baseResponse.getCode() == 200) {
        List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
        }.getType());
        showBanner(list);
      } else {
        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
      }
    }, throwable -> {
      Log.e("baseResponse", throwable.toString());
    });
  }

  public void setFourData() {
    HttpModule.getInstance().getHomeBanner("3").subscribe(baseResponse -> {
      if (baseResponse.getCode() == 200) {
        List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
        }.getType());
        // Only the first entry's articleId is kept, as a string under fourContentId; a null or
        // empty list leaves the stored value unchanged.
        if (list != null && list.size() > 0) {
          SPUtils.getInstance().put("fourContentId", String.valueOf(list.get(0).getArticleId()));
        }
      } else {
        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
      }
    }, throwable -> {
      Log.e("baseResponse", throwable.toString());
    });
  }

  public void showBanner(List<HomeDataBean> list) {
    binding.xbanner.setBannerData(list);
    binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
      @Override
      public void loadBanner(XBanner banner, Object model, View view, int position) {
        // This local bean shadows the UpdateBean field of the same name inside the adapter
        // callback.
        HomeDataBean bean = (HomeDataBean) model;
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher);
        // Images are clipped to 12dp rounded corners, converted to pixels for the device density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(12)));
        Glide.with(getContext()).load(bean.getXBannerUrl()).apply(requestOptions).into((ImageView) view);
      }
    });

    binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
      @Override
      public void onItemClick(XBanner banner, Object model, View view, int position) {
        // Banner taps do nothing unless both gate flags are true.
        if (isShowDialog()) {
          if (isLinkDialog()) {
            showNewDialog();
          }
        }
      }
    });
  }

  public void getExampleList() {
    // The section stays hidden until setExampleList receives a non-empty list.
    binding.llExample.setVisibility(View.GONE);

    HttpModule.getInstance().cases().subscribe(baseResponse -> {
      if (baseResponse.getCode() == 200) {
        List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
        }.getType());
        if (list != null) {
          if (list.size() > 0) {
            List<HomeDataBean> dataList = new ArrayList<>();
            // The index counts null entries too, so nulls among the first four lower the shown
            // count: for [a, null, b, c, d] the loop keeps a, b and c.
            for (int i = 0; i < list.size() && i < 4; i++) { //最多展示四条案例信息
              if (list.get(i) != null) {
                dataList.add(list.get(i));
              }
            }
            // A null or empty reply skips this call, so the section stays hidden.
            setExampleList(dataList);
          }
        }
      } else {
        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
      }
    }, throwable -> {
      Log.e("baseResponse", throwable.toString());
    });
  }

  public void getIscs() {
    binding.llExample.setVisibility(View.GONE);

    HttpModule.getInstance().getIscs().subscribe(baseResponse -> {
      if (baseResponse.getCode() == 200) {
        // Boolean.parseBoolean yields true only for the text true in any letter case; anything
        // else, including null, hides llFour.
        boolean isShow = Boolean.parseBoolean(baseResponse.getData());
        binding.llFour.setVisibility(isShow ? View.VISIBLE : View.GONE);
        Log.e("isShow", "isShow  " + isShow);
      } else {
        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
      }
    }, throwable -> {
      Log.e("baseResponse", throwable.toString());
    });
  }

  public void getPartnerData() {
    // The partner list is built locally from ten fixed entries with no request; only list is
    // passed on to setPartnerList.
    List<PartnerBean> datalist = new ArrayList<PartnerBean>();

    List<PartnerBean.ListBean> list = new ArrayList<>();
    PartnerBean dataBean = new PartnerBean();
    PartnerBean.ListBean bean = new PartnerBean.ListBean();
    bean.setDate("2024.03.18");
    bean.setName("182***7938");
    bean.setMoney("6万");

    PartnerBean.ListBean bean1 = new PartnerBean.ListBean();
    bean1.setDate("2024.03.11");
    bean1.setName("152***1194");
    bean1.setMoney("5万");
    PartnerBean.ListBean bean2 = new PartnerBean.ListBean();
    bean2.setDate("2024.11.23");
    bean2.setName("182***3362");
    bean2.setMoney("21万");

    PartnerBean.ListBean bean3 = new PartnerBean.ListBean();
    bean3.setDate("2024.07.16");
    bean3.setName("179***9651");
    bean3.setMoney("8万");

    PartnerBean.ListBean bean4 = new PartnerBean.ListBean();
    bean4.setDate("2024.03.16");
    bean4.setName("182***4048");
    bean4.setMoney("2万");
    PartnerBean.ListBean bean5 = new PartnerBean.ListBean();
    bean5.setDate("2024.03.30");
    bean5.setName("180***7762");
    bean5.setMoney("9万");

    PartnerBean.ListBean bean6 = new PartnerBean.ListBean();
    bean6.setDate("2024.03.11");
    bean6.setName("152***4440");
    bean6.setMoney("5万");

    PartnerBean.ListBean bean7 = new PartnerBean.ListBean();
    bean7.setDate("2024.11.23");
    bean7.setName("182***9690");
    bean7.setMoney("27万");

    PartnerBean.ListBean bean8 = new PartnerBean.ListBean();
    bean8.setDate("2024.10.23");
    bean8.setName("176***7451");
    bean8.setMoney("5万");

    PartnerBean.ListBean bean9 = new PartnerBean.ListBean();
    bean9.setDate("2024.06.19");
    bean9.setName("182***2580");
    bean9.setMoney("11万");

    list.add(bean);
    list.add(bean1);
    list.add(bean2);
    list.add(bean3);
    list.add(bean4);
    list.add(bean5);
    list.add(bean6);
    list.add(bean7);
    list.add(bean8);
    list.add(bean9);

    dataBean.setList(list);
    datalist.add(dataBean);
    setPartnerList(list);
  }

  public void setPartnerList(List<PartnerBean.ListBean> list) {
    if (list != null & list.size() > 0) {
      binding.llPartner.setVisibility(View.VISIBLE);
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    binding.recyclePartner.setLayoutManager(layoutManager);

    // InfiniteDataSource wraps the list for PartnerListAdapter, and start() is called only after
    // the adapter is attached.
    InfiniteDataSource mInfiniteDataSource = new InfiniteDataSource(list);
    PartnerListAdapter partnerListAdapter = new PartnerListAdapter(mInfiniteDataSource);
    binding.recyclePartner.setAdapter(partnerListAdapter);
    binding.recyclePartner.start();//动画开始
  }

  public void setExampleList(List<HomeDataBean> list) {
    if (list != null & list.size() > 0) {
      binding.llExample.setVisibility(View.VISIBLE);
    }
    // Two columns, so the at most four items from getExampleList fill up to two rows.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    binding.recycleExample.setLayoutManager(layoutManager);
    ExampleListAdapter exampleListAdapter = new ExampleListAdapter(getActivity());
    exampleListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        SPUtils.getInstance().getBoolean("isLink");
        // Same gate as the other entries; otherwise the tapped HomeDataBean is handed to
        // CommonHpler for its detail screen.
        if (isShowDialog() && isLinkDialog()) {
          showNewDialog();
          return;
        }
        CommonHpler.getInstance().startExampleContentDetail(getActivity(), list.get(position));
      }
    });
    binding.recycleExample.setAdapter(exampleListAdapter);
    exampleListAdapter.addData(list);//刷新数据
  }

  public void getUserInfo() {
    // Without a stored token there is no session, so no request is made.
    String token = SPUtils.getInstance().getString("token");
    if (TextUtils.isEmpty(token)) {
      return;
    }
    HttpModule.getInstance().getUserInfo().subscribe(baseResponse -> {
      if (baseResponse.getCode() == 200) {
        UserInfoBean data = new Gson().fromJson(baseResponse.getData(), UserInfoBean.class);

        // A reply without a phone number is treated as an ended session: the token is cleared, the
        // login screen opens, and no other field is stored.
        if (TextUtils.isEmpty(data.getPhone())) {
          SPUtils.getInstance().put("token", "");
          startActivity(new Intent(getContext(), LoginTwoActivity.class));
          return;
        }

        // Profile fields are cached in preferences, overwriting values left from an earlier
        // session.
        SPUtils.getInstance().put("phone", data.getPhone());//手机号
        SPUtils.getInstance().put("id", String.valueOf(data.getId()));//客户id
        if (data.getInadmissible() instanceof Boolean) {
          SPUtils.getInstance().put("inadmissible", true);
        } else {
          SPUtils.getInstance().put("inadmissible", false);
        }
        SPUtils.getInstance().put("realname", data.getRealname());
        SPUtils.getInstance().put("idcard", data.getIdcard());
        SPUtils.getInstance().put("realNameStatus", data.getRealNameStatus().booleanValue());

      } else {
        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
      }
    }, throwable -> {
      Log.e("baseResponse", throwable.toString());
    });
  }

}
