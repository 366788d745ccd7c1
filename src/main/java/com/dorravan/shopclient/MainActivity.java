/*
 * Hosts four tab fragments (home, shop, local, mine) in one container and swaps them with
 * hide/show transactions while restyling the tab bar and title. onCreate restores fragments and
 * the saved tab tag, binds the views, starts an API version request, and then runs init, initData,
 * setListener and initIntent in that order. Every tab switch takes the same path: hideFragments,
 * then setNormalBackgrounds, then setSelectedBackground, then a lazy add and show of the fragment,
 * then commit. mFragmentCurrentTag records the shown tab and survives recreation through
 * onSaveInstanceState. A title popup, the cart button, a login round trip for the mine tab and a
 * double-press back exit are wired around this.
 */
package com.dorravan.shopclient;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;
import com.dorravan.shopclient.home.fragment.HomeFragment;
import com.dorravan.shopclient.local.fragment.LocalFragment;
import com.dorravan.shopclient.login.activity.LoginActivity;
import com.dorravan.shopclient.mine.fragment.MineFragment;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.responsebeans.MyResponse;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.scanbarcode.CaptureActivity;
import com.dorravan.shopclient.shop.fragment.ShopFragment;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.ui.pupwindow.ActionItem;
import com.dorravan.shopclient.ui.pupwindow.TitlePopup;
import com.dorravan.shopclient.utils.LogUtils;

import okhttp3.Call;

public class MainActivity extends FragmentActivity implements View.OnClickListener
{
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;
    @BindView(R.id.img_tab_home)
    ImageView imgHome;
    @BindView(R.id.img_tab_shop)
    ImageView imgShop;
    @BindView(R.id.img_tab_local)
    ImageView imgLocal;
    @BindView(R.id.img_tab_me)
    ImageView imgMine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tab_home)
    TextView tvHome;
    @BindView(R.id.tv_tab_shop)
    TextView tvShop;
    @BindView(R.id.tv_tab_local)
    TextView tvLocal;
    @BindView(R.id.tv_tab_me)
    TextView tvMine;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.layout_local)
    LinearLayout layoutLocal;
    @BindView(R.id.layout_me)
    LinearLayout layoutMine;
    @BindView(R.id.img_signed)
    ImageView imgCart;
    @BindView(R.id.img_pupwindow)
    ImageView imgPupWindow;
    /**
     * Replaced with a new rotation on each popup open and each popup close.
     */
    private static RotateAnimation animation_pop = null;
    /**
     * These references stay null until a tab is first shown or restoreFragments finds existing
     * fragments; a tab adds its fragment only while its reference is null.
     */
    private HomeFragment mHomeFragment;
    private ShopFragment mShopFragment;
    private LocalFragment mLocalFragment;
    private MineFragment mMineFragment;
    private final static String KEY_FRAGMENT_TAG = "fragment_tag";
    private final static String FRAGMENT_TAG_HOME = "home";
    private final static String FRAGMENT_TAG_SHOP = "shop";
    private final static String FRAGMENT_TAG_LOCAL = "local";
    private final static String FRAGMENT_TAG_MINE = "mine";
    /**
     * Tag order is home, shop, local, mine. restoreFragments and hideFragments walk this list to
     * find fragments by tag.
     */
    private String[] mFragments =
            {FRAGMENT_TAG_HOME, FRAGMENT_TAG_SHOP, FRAGMENT_TAG_LOCAL, FRAGMENT_TAG_MINE};
    /**
     * Tab that setListener clicks at startup; defaults to home and is overwritten from the saved
     * bundle in onCreate.
     */
    private String mFragmentCurrentTag = FRAGMENT_TAG_HOME;
    /**
     * Filled by initData in the order home, shop, local, mine, which matches NORMAL_BACKGROUNDS
     * index for index.
     */
    private LinearLayout[] mLayouts = null;
    /**
     * Entry i is the unselected icon for mLayouts[i].
     */
    private int[] NORMAL_BACKGROUNDS =
            {
                    R.mipmap.tab_home, R.mipmap.tab_shop,
                    R.mipmap.tab_local, R.mipmap.tab_me};

    /**
     * Maps each tab icon's view id to its pressed icon; filled in initData and read by
     * setSelectedBackground.
     */
    private SparseIntArray mImgBgMap = new SparseIntArray(NORMAL_BACKGROUNDS.length);
    private Context  context=this;

    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // Only a recreated activity has a bundle. Here the existing fragments are hidden and
        // re-referenced, and the saved tag replaces the home default.
        if (savedInstanceState != null)
        {
            restoreFragments();
            mFragmentCurrentTag = savedInstanceState
                    .getString(KEY_FRAGMENT_TAG);
        }
        setContentView(R.layout.activity_main);
        // Every step after this reads the bound fields, so binding must come first.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);

        // Starts an asynchronous request; its result arrives later in the callback.
        getAPIVersion();

        // Order matters: init creates titlePopup, which initData fills and setListener wires;
        // initData fills mLayouts and the tab tags before setListener loops over them and clicks a
        // tab; initIntent runs last so its jump replaces the start tab.
        init();
        initData();
        setListener();
        initIntent();

    }


    /**
     * Reads the installed versionName and, if it is non-empty, sends a GET to the version URL with
     * parameters built from it. The response's data is stored through
     * SharePrefrenceUnion.setAPIVersion, and errors are shown on the HUD. Whenever it returns
     * normally, the result is the can_not_find_version_name string.
     */
    private String getAPIVersion()
    {
        PackageManager manager = this.getPackageManager();
        try
        {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(),0);
            String versionName = info.versionName;
            if(!TextUtils.isEmpty(versionName))
            {
                HttpUtils.setLoadDiskCache(false);
                HttpUtils.get().url(ConnectConstants.apiVersionUrl())
                             .params(ParamsMapUtils.getApiVersionParams(versionName)).build().execute(new BeanCallBack(MyResponse.class)
                {
                    @Override
                    public void onError(Call call, int errorCode, Exception e)
                    {
                        ShowErrorMessage.showErrorMessage(errorCode,mSVProgressHUD);
                    }

                    @Override
                    public void onResponse(Object bean)
                    {
                        MyResponse response = (MyResponse) bean;
                        LogUtils.e("response"+response.data);
                        SharePrefrenceUnion.setAPIVersion(response.data);
                    }
                });
            }

        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return getString(R.string.can_not_find_version_name);
    }

    /**
     * An extra "paysuccess" with value "paysuccess" goes to the home tab, and the value "comment"
     * goes to the shop tab. Any other value, or no extra, leaves the startup tab in place.
     */
    private void initIntent()
    {
        Intent intent = getIntent();
        if(intent != null)
        {
            // The first tab's add must have run before a tab switch looks the fragments up.
            getSupportFragmentManager().executePendingTransactions();
            String pay = intent.getStringExtra("paysuccess");
            if("paysuccess".equals(pay))
            {
                jumpHome();
            }else if("comment".equals(pay))
            {
                jumpShop();
            }
        }
    }


    private void init()
    {
        // 实例化标题栏弹窗
        titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * selectHome runs before super.onResume, so the home switch is already queued when the
     * activity resumes.
     */
    @Override
    protected void onResume() {
        selectHome();
        super.onResume();
    }

    /**
     * Only resultCode 1 with the extra "loginSuccess" shows the mine tab; requestCode is not
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 1 && data != null)
        {
            String loginState = data.getStringExtra("loginSuccess");
            if("loginSuccess".equals(loginState))
            {
                jumpMine();
            }
        }
    }
    /**
     * Jumps home only when the stored login-cancel flag is exactly "unLogin".
     */
    private void selectHome() {
        String unLogin = SharePrefrenceUnion.getLoginCancel();
        if(!TextUtils.isEmpty(unLogin) && unLogin.equals("unLogin"))
        {
            jumpHome();
        }
    }

    /**
     * Shows the mine tab without the login check; it is reached only after a successful login
     * result.
     */
    private void jumpMine()
    {
        LinearLayout v = (LinearLayout) findViewById(R.id.layout_me);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        showMineFragment(v, manager, transaction);
    }

    /**
     * Looks up the shop tab layout so the shared jumpShop overload can style it.
     */
    private void jumpShop()
    {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        LinearLayout v = (LinearLayout)findViewById(R.id.layout_shop);
        jumpShop(v, manager, transaction);
    }

    /**
     * Acts only when the home fragment exists and is hidden while the mine fragment exists and is
     * visible. For example, with shop visible nothing happens.
     */
    private void jumpHome()
    {
        HomeFragment home = (HomeFragment) (getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG_HOME));
        MineFragment mine = (MineFragment) (getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG_MINE));


        if (home != null && home.isHidden())
        {
            LogUtils.e("home");
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            if(mine != null && !mine.isHidden())
            {
                LogUtils.e("mine");
                fragmentTransaction.hide(mine);
                fragmentTransaction.show(home);
                setNormalBackgrounds();
                imgPupWindow.setVisibility(View.VISIBLE);
                imgCart.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.tab_home);
                setSelectedBackground(layoutHome);
                // commitAllowingStateLoss lets this commit go through even after state has been
                // saved, where commit would throw.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Registers this activity as the click listener for the four tabs, the cart icon and the popup
     * icon, then clicks the current tab so its fragment is shown.
     */
    private void setListener()
    {
        for (int i = 0; i < mLayouts.length; i++)
        {
            mLayouts[i].setOnClickListener(this);
        }

        // performClick goes through onClick to onTabSelect. For the mine tab this runs the login
        // check, so a logged-out restore opens LoginActivity.
        if (TextUtils.equals(FRAGMENT_TAG_HOME, mFragmentCurrentTag))
        {
            layoutHome.performClick();

        } else if (TextUtils.equals(FRAGMENT_TAG_LOCAL,
                mFragmentCurrentTag))
        {
            layoutLocal.performClick();

        } else if (TextUtils.equals(FRAGMENT_TAG_SHOP, mFragmentCurrentTag))
        {
            layoutShop.performClick();
        } else if (TextUtils.equals(FRAGMENT_TAG_MINE, mFragmentCurrentTag))
        {
            layoutMine.performClick();
        }
        titlePopup.setItemOnClickListener(onitemClick);
        imgCart.setOnClickListener(this);
        imgPupWindow.setOnClickListener(this);
        // 给标题栏弹窗添加消失监听器
        titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgPupWindow.clearAnimation();
                animation_pop = new RotateAnimation(-135, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                animation_pop.setDuration(1000);
                imgPupWindow.setAnimation(animation_pop);
                imgPupWindow.startAnimation(animation_pop);
            }
        });
    }

    /**
     * Stores the current tab tag, which onCreate reads back when the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        outState.putString(KEY_FRAGMENT_TAG, mFragmentCurrentTag);
        super.onSaveInstanceState(outState);
    }

    private void initData()
    {
        // Each tab layout carries its icon and label as its tag. setTabBackground and
        // setSelectedBackground cast the tag back to TabViewHolder.
        layoutHome.setTag(new TabViewHolder(imgHome, tvHome));
        layoutShop.setTag(new TabViewHolder(imgShop, tvShop));
        layoutLocal.setTag(new TabViewHolder(imgLocal, tvLocal));
        layoutMine.setTag(new TabViewHolder(imgMine, tvMine));

        mLayouts = new LinearLayout[]
                {
                layoutHome, layoutShop,
                layoutLocal, layoutMine};

        // Keys are icon view ids, because setSelectedBackground looks up
        // tabViewHolder.img.getId().
        mImgBgMap.put(R.id.img_tab_home, R.mipmap.tab_home_pressed);
        mImgBgMap.put(R.id.img_tab_shop, R.mipmap.tab_shop_pressed);
        mImgBgMap.put(R.id.img_tab_local, R.mipmap.tab_local_pressed);
        mImgBgMap.put(R.id.img_tab_me, R.mipmap.tab_me_pressed);

        // Insertion order sets the popup positions: 0 is the message item and 1 is scan, matching
        // the cases in onItemClick.
        titlePopup.addAction(new ActionItem(this, "消息", R.mipmap.pup_item_message));
        titlePopup.addAction(new ActionItem(this, "扫一扫", R.mipmap.pup_item_scan));

    }

    /**
     * Hides every fragment the FragmentManager already holds and keeps references to them. A later
     * tab click then shows the existing fragment instead of adding a second one under the same
     * tag.
     */
    private void restoreFragments()
    {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragments(manager, transaction);
        transaction.commit();
        // The tabs reuse the restored fragments instead of adding them again.
        mHomeFragment = (HomeFragment) manager.findFragmentByTag(FRAGMENT_TAG_HOME);
        mShopFragment = (ShopFragment) manager.findFragmentByTag(FRAGMENT_TAG_SHOP);
        mLocalFragment = (LocalFragment) manager.findFragmentByTag(FRAGMENT_TAG_LOCAL);
        mMineFragment = (MineFragment) manager.findFragmentByTag(FRAGMENT_TAG_MINE);
    }

    @Override
    public void onClick(View v)
    {
        onTabSelect(v);
    }

    /**
     * A transaction is begun for every click, but only the branches that show a fragment commit
     * it.
     */
    private void onTabSelect(View v)
    {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Besides the four tab layouts, the cart icon and the popup icon also reach this switch
        // through onClick.
        switch (v.getId())
        {
            case R.id.layout_home:
                hideFragments(manager, transaction);
                setNormalBackgrounds();
                imgCart.setVisibility(View.VISIBLE);
                imgPupWindow.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.tab_home);
                setSelectedBackground((LinearLayout) v);
                mFragmentCurrentTag = FRAGMENT_TAG_HOME;
                // Adds the fragment only on first use; after that it is shown again through
                // hide/show and never re-created.
                if (mHomeFragment == null)
                {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.fragment_container,
                            mHomeFragment, FRAGMENT_TAG_HOME);
                }
                transaction.show(mHomeFragment);
                transaction.commit();
                break;
            case R.id.layout_shop:
                jumpShop((LinearLayout)v , manager , transaction);
                break;
            case R.id.layout_local:
                hideFragments(manager, transaction);
                setNormalBackgrounds();
                tvTitle.setText(R.string.tab_locals);
                imgCart.setVisibility(View.GONE);
                imgPupWindow.setVisibility(View.GONE);
                setSelectedBackground((LinearLayout) v);
                mFragmentCurrentTag = FRAGMENT_TAG_LOCAL;
                if (mLocalFragment == null)
                {
                    mLocalFragment = new LocalFragment();
                    transaction.add(R.id.fragment_container,
                            mLocalFragment, FRAGMENT_TAG_LOCAL);
                }
                transaction.show(mLocalFragment);
                transaction.commit();
                break;
            case R.id.layout_me:
                // A logged-out user is sent to LoginActivity instead of seeing the mine tab.
                boolean loginState = checkLoginState();
                if(!loginState)
                {

                    Intent intent = new Intent(context , LoginActivity.class);
                    // Request code 1; the result comes back through onActivityResult, which opens
                    // the mine tab on success.
                    startActivityForResult(intent , 1);
                }else
                {
                    showMineFragment((LinearLayout) v, manager, transaction);
                }
                break;
            case R.id.img_signed:
                Intent intent1 = new Intent(context , HomeDetailActivity.class);
                intent1.putExtra("path", ConnectConstants.shopCart());
                startActivity(intent1);
                break;
            // Rotates the icon from 0 to 135 degrees over 1000 ms. setFillAfter keeps it rotated
            // until the dismiss listener turns it back.
            case R.id.img_pupwindow:
                animation_pop = new RotateAnimation(0, 135, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                animation_pop.setDuration(1000);
                animation_pop.setFillAfter(true);
                imgPupWindow.setAnimation(animation_pop);
                imgPupWindow.startAnimation(animation_pop);
                titlePopup.show(findViewById(R.id.img_pupwindow));
                break;
        }
    }

    /**
     * Shared by a shop tab click and the "comment" intent jump. The shop tab shows the cart icon
     * and hides the popup icon.
     */
    private void jumpShop(LinearLayout v, FragmentManager manager, FragmentTransaction transaction)
    {
        hideFragments(manager, transaction);
        setNormalBackgrounds();
        tvTitle.setText(R.string.tab_shop);
        imgCart.setVisibility(View.VISIBLE);
        imgPupWindow.setVisibility(View.GONE);
        setSelectedBackground(v);
        mFragmentCurrentTag = FRAGMENT_TAG_SHOP;
        if (mShopFragment == null)
        {
            mShopFragment = new ShopFragment();
            transaction.add(R.id.fragment_container,
                    mShopFragment, FRAGMENT_TAG_SHOP);
        }
        transaction.show(mShopFragment);
        transaction.commit();
    }

    /**
     * Performs no login check itself; its callers check the login state first or run only after a
     * login result.
     */
    private void showMineFragment(LinearLayout v, FragmentManager manager, FragmentTransaction transaction)
    {
        hideFragments(manager, transaction);
        setNormalBackgrounds();
        tvTitle.setText(R.string.tab_me);
        imgCart.setVisibility(View.GONE);
        imgPupWindow.setVisibility(View.GONE);
        setSelectedBackground(v);
        mFragmentCurrentTag = FRAGMENT_TAG_MINE;
        if (mMineFragment == null) {
            mMineFragment = new MineFragment();
            transaction.add(R.id.fragment_container,
                    mMineFragment, FRAGMENT_TAG_MINE);
        }
        transaction.show(mMineFragment);
        transaction.commit();
    }

    /**
     * Any stored login state other than "0" counts as logged in.
     */
    private boolean checkLoginState()
    {
        return !SharePrefrenceUnion.getLoginState().equals("0");
    }

    /**
     * Resets all four tabs to their unselected icon and text color before one tab is highlighted.
     */
    private void setNormalBackgrounds()
    {
        for (int i = 0; i < mLayouts.length; i++)
        {
            setTabBackground(mLayouts[i], NORMAL_BACKGROUNDS[i],
                    R.color.tv_tab_text);
        }
    }

    /**
     * Relies on the TabViewHolder that initData stores as each layout's tag, so it must not run
     * before initData.
     */
    private void setTabBackground(LinearLayout mLayout, int imgResId,
                                  int colorResId)
    {
        TabViewHolder tabViewHolder = (TabViewHolder) mLayout
                .getTag();
        tabViewHolder.img.setImageResource(imgResId);
        tabViewHolder.txt.setTextColor(getResources().getColor(
                colorResId));
    }

    /**
     * Only queues hide operations on the caller's transaction; the caller commits it.
     */
    private void hideFragments(FragmentManager manager,
                               FragmentTransaction transaction)
    {
        for (int i = 0; i < mFragments.length; i++)
        {
            Fragment fragment = manager.findFragmentByTag(mFragments[i]);
            // Not hidden rather than visible: during onCreate no fragment is visible yet.
            if (fragment != null && !fragment.isHidden())
            {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * @param layout 选中的LinearLayout
     */
    public void setSelectedBackground(LinearLayout layout)
    {
        TabViewHolder tabViewHolder = (TabViewHolder) layout.getTag();
        // SparseIntArray.get returns 0 for a missing key; initData maps all four tab icons.
        int imgResId = mImgBgMap.get(tabViewHolder.img.getId());
        setTabBackground(layout, imgResId, R.color.tab_txt_selected_color);
    }

    /**
     * A back press always goes to exit and never reaches super.onKeyDown, so the default back
     * handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            //点击了返回键
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: a press at t shows the toast and sets exitTime to t. A press at t+1500 is within
     * 2000 ms, so the activity finishes and the process exits. A press at t+2500 shows the toast
     * again and resets exitTime.
     */
    private void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Every call resets the configuration to defaults before returning the resources, so settings
     * such as font scale fall back to their defaults rather than the device's values.
     */
    @Override
    public Resources getResources()
    {

        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();   //设置默认
        res.updateConfiguration( config, res.getDisplayMetrics() );
        return res;
    }

    /**
     * Holds one tab's icon and label, attached to the tab's layout as its tag.
     */
    private static class TabViewHolder
    {
        public TabViewHolder(ImageView img, TextView txt)
        {
            this.img = img;
            this.txt = txt;
        }

        public ImageView img;
        public TextView txt;
    }



    /**
     * Created in init, filled in initData, and wired and shown from setListener and onTabSelect.
     */
    private TitlePopup titlePopup;
    /**
     * Position 0 opens HomeDetailActivity with the message center URL as "path". Position 1 opens
     * CaptureActivity, and any other position does nothing.
     */
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {

        @Override
        public void onItemClick(ActionItem item, int position) {
            switch (position) {
                case 0:// 消息中心
                    Intent intent = new Intent(MainActivity.this, HomeDetailActivity.class);
                    intent.putExtra("path",ConnectConstants.getmessageCenterUrl());
                    startActivity(intent);
                    break;
                case 1: // 扫一扫

                    Intent intent1 = new Intent(context, CaptureActivity.class);
                    startActivity(intent1);
                    break;
                default:
                    break;
            }
        }
    };


}
