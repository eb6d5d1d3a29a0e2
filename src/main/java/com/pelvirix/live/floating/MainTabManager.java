/*
 * Drives the main screen's bottom tab bar and swaps the content fragment for each tab.
 * applyTabInfo builds the tab list from a settings bean or a fixed fallback and opens the default
 * tab. Tab clicks and outside switchTab calls then route through per-tab show methods. Each show
 * method reuses a fragment the FragmentManager already holds under the tab's type tag, or creates
 * one, then passes it to showFragment, which hides the previous fragment. tabInfoMap, filled by
 * applyTabInfo, supplies settings only to fragments created after it.
 */
package com.pelvirix.live.floating;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.MainActivity;
import com.pelvirix.StringHelper;
import com.pelvirix.home.ui.tab.HomeTabFragment;
import com.pelvirix.main.bean.MainIndexBottomTabSettingBean;
import com.pelvirix.main.contract.HomePresenter;
import com.pelvirix.feature.main.contract.tab.MainTab;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmerio.livemodule.ui.live.LiveFragment;
import com.dallazo.messagecenter.business.SessionListFragment;
import com.mjaa.aajm.R;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.pelvora.usermanager.event.ShowMainNextDialogEvent;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.miroza.userinfo.mine.PersonalFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***********************************
 * 主页底部tab
 **********************************/
public class MainTabManager {

    private MainActivity activity;
    /**
     * currentFragment and currentTab change only after showFragment commits, so they track what
     * was last put on screen.
     */
    private Fragment currentFragment;
    private MainTab currentTab;
    private BottomTabAdapter tabAdapter;
    private RecyclerView tabRecyclerView;
    private HomeTabFragment homeFragment;
    private LiveFragment liveFragment;
    private PersonalFragment personalFragment;
    private SessionListFragment messageFragment;
    private Fragment privateFragment;
    private HomePresenter mainHost;

    /**
     * Tab settings keyed by type string; entries are added in applyTabInfo but never removed, so a
     * type from an earlier call stays.
     */
    private HashMap<String, AppTabItemBean> tabInfoMap = new HashMap<>();

    /**
     * Setup runs immediately, so the activity must already contain rv_bottom_tab; no tabs appear
     * until applyTabInfo is called.
     */
    public MainTabManager(MainActivity host, HomePresenter mainHost) {
        this.activity = host;
        this.mainHost = mainHost;
        setupTabs();
    }

    private void setupTabs() {
        tabRecyclerView = activity.findViewById(R.id.rv_bottom_tab);
        tabAdapter = new BottomTabAdapter();
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click selects the tab in the adapter and switches content with no sub-tab.
                MainTab tab = tabAdapter.getItem(position).getTab();
                tabAdapter.setSelectedTab(tab);
                switchTab(tab, null);
            }
        });
        tabRecyclerView.setAdapter(tabAdapter);
    }

    /**
     * 更新消息tab下的子tab
     */
    private void showMessage(String subTab) {
        MainTab tab = MainTab.Message;
        if (messageFragment == null) {
            // Looking up by the type tag first reuses a fragment the FragmentManager restored
            // after the activity was recreated, instead of adding a second one over it.
            Fragment itemFragment = activity.getSupportFragmentManager().findFragmentByTag(tab.getType());
            if (itemFragment != null) {
                messageFragment = (SessionListFragment) itemFragment;
            } else {
                messageFragment = new SessionListFragment();

            }
        }
        showFragment(messageFragment, tab);
        messageFragment.updateSubTab(subTab);
    }

    /**
     * 私密tab，页面通过路由创建
     */
    private void showPrivate(String subTab) {
        MainTab tab = MainTab.Private;
        if (privateFragment == null) {
            Fragment itemFragment = activity.getSupportFragmentManager().findFragmentByTag(tab.getType());
            if (itemFragment != null) {
                privateFragment = (YRBaseFragment) itemFragment;
            } else {
                AppTabItemBean item = tabInfoMap.get(tab.getType());
                if (item != null) {
                    // The fragment is built through the router, with this tab's settings bean
                    // attached as a serializable argument and a boolean flag set to true.
                    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                    builder.withSerializable(StringHelper.decode(""), item);
                    builder.withBoolean(StringHelper.decode(""), true);
                    privateFragment = builder.getFragment();
                }
            }
        }
        showFragment(privateFragment, tab);
    }

    /**
     * Only types that MainTab.getInstanceByType recognises become tabs, in the order received. The
     * default tab can be null the same way; setSelectedTab then ignores it and switchTab turns it
     * into Home.
     */
    public void applyTabInfo(MainIndexBottomTabSettingBean.AppTabListInfo tabInfo) {
        List<BottomTabItem> tabs = new ArrayList<>();
        MainTab defaultTab = MainTab.Home;
        if (tabInfo != null) {
            defaultTab = MainTab.getInstanceByType(tabInfo.getDefault_tab());
            List<AppTabItemBean> itemList = tabInfo.getTab_list();
            if (itemList != null && !itemList.isEmpty()) {
                //取可以获取MainTab实例的tab进行显示
                for (AppTabItemBean item : itemList) {
                    String type = item.getType();
                    MainTab tab = MainTab.getInstanceByType(type);
                    if (tab != null) {
                        tabInfoMap.put(type, item);
                        tabs.add(new BottomTabItem(tab));
                    }
                }
            }
        }
        // Example: a list whose entries all have unknown types leaves tabs empty, so these four
        // tabs are used and the grid gets four columns.
        if (tabs.size() == 0) {//无内容时默认首页，直播，消息和我的都显示
            tabs.add(new BottomTabItem(MainTab.Home));
            tabs.add(new BottomTabItem(MainTab.Live));
            tabs.add(new BottomTabItem(MainTab.Message));
            tabs.add(new BottomTabItem(MainTab.Personal));
        }
        // 创建Grid布局管理器
        tabRecyclerView.setLayoutManager(new GridLayoutManager(activity, tabs.size()));
        // The grid above has one column per tab, keeping every tab in one row; setNewData replaces
        // the previous list along with its badge counts.
        tabAdapter.setNewData(tabs);
        tabAdapter.setSelectedTab(defaultTab);
        switchTab(defaultTab, null);
    }

    /**
     * 切换直播tab
     * 直播间列表页
     */
    private void showLive(String subTab) {
        MainTab tab = MainTab.Live;
        if (liveFragment == null) {
            Fragment itemFragment = activity.getSupportFragmentManager().findFragmentByTag(tab.getType());
            if (itemFragment != null) {
                liveFragment = (LiveFragment) itemFragment;
            } else {
                liveFragment = new LiveFragment();
                // Arguments are set only on a newly created fragment; one reused from the
                // FragmentManager keeps whatever arguments it already had.
                AppTabItemBean item = tabInfoMap.get(tab.getType());
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(StringHelper.decode(""), item);
                    liveFragment.setArguments(bundle);
                }
            }
        }
        showFragment(liveFragment, tab);
        liveFragment.updateSubTab(subTab);
    }


    /**
     * 个人中心tab
     * 显示个人中心页
     */
    private void showPersonal() {
        MainTab tab = MainTab.Personal;
        if (personalFragment == null) {
            Fragment itemFragment = activity.getSupportFragmentManager().findFragmentByTag(tab.getType());
            if (itemFragment != null) {
                personalFragment = (PersonalFragment) itemFragment;
            } else {
                personalFragment = new PersonalFragment();
            }
        }
        showFragment(personalFragment, tab);
    }


    /**
     * 切换tab
     */
    public void switchTab(MainTab tab, String subTab) {

        if (tab == null) {
            tab = MainTab.Home;
        }

        // Each case sets the activity's screenshot restriction before showing the tab: true for
        // Home and Private, false for the rest.
        switch (tab) {
            case Home:
                activity.isBanScreenShots(true);
                showHome(subTab);    // 首页
                break;
            case Live:
                activity.isBanScreenShots(false);
                showLive(subTab);   // 直播
                break;
            case Message:
                activity.isBanScreenShots(false);
                showMessage(subTab);       // 消息
                break;
            case Private:
                activity.isBanScreenShots(true);
                // Entering Private also posts a ShowMainNextDialogEvent of type 1 on the default
                // EventBus before the fragment is shown.
                ShowMainNextDialogEvent event = new ShowMainNextDialogEvent();
                event.setType(1);
                EventBus.getDefault().post(event);
                showPrivate(subTab);
                break;
            case Personal:
                activity.isBanScreenShots(false);
                mainHost.onViewDestroyed();
                showPersonal();    // 我的
                break;

            default:
                break;
        }
        // Keeps the bar in step when switchTab is called from outside a click; a tab with no cell
        // in the list leaves nothing highlighted.
        tabAdapter.setSelectedTab(tab);
    }

    /**
     * Null until showFragment first commits.
     */
    public MainTab getCurrentTab() {
        return currentTab;
    }

    /**
     * 设置tab的数字
     */
    public void setBadgeCount(MainTab type, int num) {
        // Only the first item with a matching tab is updated; a tab not in the list is silently
        // ignored.
        for (BottomTabItem bottomTabItem : tabAdapter.getData()) {
            if (bottomTabItem.getTab() == type) {
                bottomTabItem.setBadgeCount(num);
                tabAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * 显示首页
     */
    private void showHome(String subTab) {
        MainTab tab = MainTab.Home;
        if (homeFragment == null) {
            Fragment itemFragment = activity.getSupportFragmentManager().findFragmentByTag(tab.getType());
            if (itemFragment != null) {
                homeFragment = (HomeTabFragment) itemFragment;
            } else {
                homeFragment = new HomeTabFragment();
                AppTabItemBean item = tabInfoMap.get(tab.getType());
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(StringHelper.decode(""), item);
                    homeFragment.setArguments(bundle);
                }
            }
        }
        showFragment(homeFragment, tab);
        homeFragment.updateSubTab(subTab);
    }

    private void showFragment(Fragment fragment, MainTab tab) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Only a different previous fragment is hidden, so re-selecting the current tab just shows
        // it again.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (!fragment.isAdded()) {
            // The tag is the tab type, which the show methods search for on later lookups.
            transaction.add(R.id.fl_content, fragment, tab.getType());
        } else {
            transaction.show(fragment);// 显示fragment
        }
        // While the activity is finishing nothing is committed and the current tab and fragment
        // stay unchanged; commitAllowingStateLoss lets a switch go through even after state was
        // saved.
        if (!activity.isFinishing()) {
            transaction.commitAllowingStateLoss();
            currentTab = tab;
            currentFragment = fragment;
        }
    }


}
