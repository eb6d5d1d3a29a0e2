/*
 * Shows a post-call summary built from a JSON string in the launching intent, and lets the user
 * rate the call and pick tags. initView finds the views and wires the rating listener, then
 * getData parses the JSON into InfoData. Depending on the hang-up value, it shows either the
 * rating form or a read-only hang-up notice with an optional grid of other users. Changing the
 * rating swaps the visible tag group and clears the picks, and tag taps toggle ids in
 * selectedTags, capped at three. submitComment posts the call id, star count, user id and tag ids
 * as multipart form fields, and closes the screen on code 200.
 */
package com.dranonor.agora.business.hangup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.widget.RatingBar;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.evdedex.tool.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

public class HangUpCallOutInfoActivity extends YRBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key holding the whole summary as JSON; getData reads it on creation and again
     * from onNewIntent.
     */
    public static final String EXTRA_INFO_JSON = StringHelper.decode("");
    private TextView flagContentView;
    private RecyclerView tagsRecyclerView;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView durationView;
    private ImageView backView;
    private TextView goldView;
    private TextView goldNameView;
    private TextView textA;
    private ImageView submitView;
    private TextView complaintView;
    /**
     * Stays null until getData parses the extra; submitComment returns early while it is null.
     */
    private InfoData infoData;
    /**
     * Tag ids in the order picked, at most three; cleared on every star change because the ids
     * belong to the previous tag group.
     */
    private List<Integer> selectedTags;
    /**
     * Starts at 5 to match ratingBar.setStar(5), so submitting without touching the bar sends 5.
     */
    private int selectedStar = 5;
    private TextView hangUpTagsView;
    private LinearLayout llTip, llEvaluate;
    private RecyclerView goddessRecyclerView;
    private LinearLayout llGoddessTip;
    private GoddessAdapter goddessAdapter;
    private TextView realGoldView;
    private TextView riceContentView;
    private RatingBar ratingBar;
    /**
     * Created by the first showTags call and reused; later calls only replace its data.
     */
    CommitTagAdapter tagAdapter;

    static {
        MediaType.parse(StringHelper.decode(""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_chat_service_comment;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        {
            // initView must run first, because getData writes into the views it looks up.
            initView();
            getData();
        }
    }


    public void initView() {
        // 初始化评价标签
        selectedTags = new ArrayList<>();
        ratingBar = findViewById(R.id.rb);
        ratingBar.setStar(5);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // A repeat callback for the same count is ignored, so the picks survive it; the
                // cast below truncates, e.g. 3.5 becomes 3.
                if (selectedStar == ratingCount) return;
                selectedStar = (int) ratingCount;
                selectedTags.clear();
                // The switch reads groups 0 to 2, so it runs only when at least three groups
                // exist; otherwise the picks are still cleared but the shown group stays. Five
                // stars use group 0, four and three use group 1, two and one use group 2, and any
                // other count matches no case.
                if (infoData != null && infoData.tag_list != null && infoData.tag_list.size() > 2) {
                    switch (selectedStar) {
                        case 5:
                            flagContentView.setText(StringHelper.decode(""));
                            showTags(infoData.tag_list.get(0));
                            break;
                        case 4:
                            flagContentView.setText(StringHelper.decode(""));
                            showTags(infoData.tag_list.get(1));
                            break;
                        case 3:
                            flagContentView.setText(StringHelper.decode(""));
                            showTags(infoData.tag_list.get(1));
                            break;
                        case 2:
                            flagContentView.setText(StringHelper.decode(""));
                            showTags(infoData.tag_list.get(2));
                            break;
                        case 1:
                            flagContentView.setText(StringHelper.decode(""));
                            showTags(infoData.getTag_list().get(2));
                            break;
                    }
                }
            }
        });
        flagContentView = findViewById(R.id.tv_flg_conetnt);
        tagsRecyclerView = findViewById(R.id.rcy_tags);
        avatarView = findViewById(R.id.avatar);
        nicknameView = findViewById(R.id.nickname);
        durationView = findViewById(R.id.duration);
        backView = findViewById(R.id.title_back);
        goldView = findViewById(R.id.gold);
        goldNameView = findViewById(R.id.gold_name);
        textA = findViewById(R.id.text_a);
        submitView = findViewById(R.id.submit);
        complaintView = findViewById(R.id.complaint);
        hangUpTagsView = findViewById(R.id.hang_up_tags);
        llTip = findViewById(R.id.ll_tip);
        goddessRecyclerView = findViewById(R.id.recycler_view);
        llGoddessTip = findViewById(R.id.ll_goddess_tip);
        llEvaluate = findViewById(R.id.ll_pingjia);
        realGoldView = findViewById(R.id.real_gold);
        riceContentView = findViewById(R.id.tv_rice_content);

        submitView.setOnClickListener(this);
        complaintView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    private void getData() {
        try {
            String info = getIntent().getStringExtra(EXTRA_INFO_JSON);
            // The JSON is parsed twice: once into InfoData, then as a tree so the tag array under
            // a decoded key can be read with an explicit nested-list type.
            infoData = new Gson().fromJson(info, InfoData.class);

            JsonObject jsonObject = (JsonObject) new JsonParser().parse(info);
            JsonArray array = jsonObject.getAsJsonArray(StringHelper.decode(""));

            List<List<InfoData.Tag>> tag_list = new Gson().fromJson(array, new TypeToken<List<List<InfoData.Tag>>>() {
            }.getType());
            // The re-read groups replace the field only when the key held a non-null value;
            // otherwise the first parse's result stays.
            if (tag_list != null) {
                this.infoData.tag_list = tag_list;
            }
            String avatar = infoData.getAvatar();
            ImageLoader.loadWithPlaceholder(mContext, avatar, avatarView);
            nicknameView.setText(infoData.getNickname());
            durationView.setText(infoData.getDuration());
            goldView.setText(infoData.getOriginal_gold());
            goldNameView.setText(infoData.getGold_name());
            textA.setText(infoData.getText_a());
            realGoldView.setText(infoData.getGold());

            // With show_rice_open false the discount text is plain; otherwise a decoded suffix is
            // appended, the result renders as HTML, and tapping it opens a route carrying the int
            // 6 and the user id.
            if (!infoData.isShow_rice_open()) {
                riceContentView.setText(infoData.getDiscount_gold_text());
            } else {
                String content = infoData.getDiscount_gold_text() + StringHelper.decode("");
                riceContentView.setText(Html.fromHtml(content));
                riceContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                        builder.withInt(StringHelper.decode(""), 6);
                        builder.withInt(StringHelper.decode(""), infoData.getUser_id());
                        builder.navigate(HangUpCallOutInfoActivity.this);
                    }
                });
            }

            // Hang-up values 1 and 2 hide the rating bar, evaluation block, flag text and submit
            // button, and show the hang-up tags text and tip; only 2 adds the user grid. Any other
            // value shows the form with group 0, the one for the default five stars.
            if (infoData.getHang_up() == 1 || infoData.getHang_up() == 2) {
                hangUpTagsView.setText(infoData.getHang_up_tags());
                hangUpTagsView.setVisibility(View.VISIBLE);
                llEvaluate.setVisibility(View.GONE);
                submitView.setVisibility(View.GONE);
                flagContentView.setVisibility(View.GONE);
                llTip.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.GONE);
                if (infoData.getHang_up() == 2) {
                    llGoddessTip.setVisibility(View.VISIBLE);
                    showGoddessList(infoData.getGoddess_list());
                }
            } else {
                if (infoData.tag_list != null && infoData.tag_list.size() > 0) {
                    List<InfoData.Tag> tags = infoData.tag_list.get(0);
                    showTags(tags);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitComment() {
        if (infoData == null) return;

        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBody.Part.createFormData(StringHelper.decode(""), infoData.getCall_id()));
        list.add(MultipartBody.Part.createFormData(StringHelper.decode(""), String.valueOf(selectedStar)));
        list.add(MultipartBody.Part.createFormData(StringHelper.decode(""), String.valueOf(infoData.getUser_id())));

        // With no picks, one tag field is sent with a blank value; otherwise each id gets its own
        // field, named with its index between decoded texts. For example, picks [4, 7] give fields
        // for index 0 and 1 with values 4 and 7.
        if (selectedTags.size() == 0) {
            list.add(buildParam(StringHelper.decode(""), ""));
        } else {
            for (int i = 0; i < selectedTags.size(); i++) {
                list.add(buildParam(StringHelper.decode("") + i + StringHelper.decode(""), String.valueOf(selectedTags.get(i))));
            }
        }

        // The response message is always toasted, but the screen closes only on code 200; a failed
        // request is printed and leaves the form open.
        LiveRequests.commitComment(list).subscribe(new Observer<BaseNewRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull BaseNewRespBean commentResp) {
                HangUpCallOutInfoActivity.this.toastMessage(commentResp.getMessage());
                if (commentResp.getCode() == 200) {
                    finish();
                }
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Each call builds a fresh three-column adapter; tapping a cell closes this screen and opens a
     * route with that user's id as a string.
     */
    private void showGoddessList(List<GoddessItem> goddessItems) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        goddessRecyclerView.setLayoutManager(gridLayoutManager);
        goddessAdapter = new GoddessAdapter(goddessItems, mContext);
        goddessRecyclerView.setAdapter(goddessAdapter);
        goddessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finish();
                RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                builder.withString(StringHelper.decode(""), goddessAdapter.getItem(position).getUserId() + "");
                builder.navigate(HangUpCallOutInfoActivity.this);
            }
        });
        goddessRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showTags(List<InfoData.Tag> tags) {
        // A null or empty group returns early, leaving the tags already shown in place.
        if (tags == null || tags.size() == 0) return;
        // The first call shows the grid, creates the adapter and attaches the tap handler; later
        // calls swap the data and redraw.
        if (tagAdapter == null) {
            tagsRecyclerView.setVisibility(View.VISIBLE);
            tagsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            tagAdapter = new CommitTagAdapter(tags);
            tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on the tag's text view count, and the cast needs that view's tag
                    // to be an Integer id.
                    if (view.getId() == R.id.textView) {
                        Integer tagId = (Integer) view.getTag();
                        if (selectedTags.contains(tagId)) {
                            // tagId is an Integer object, so this is remove(Object) and drops that
                            // id, not the element at that index.
                            selectedTags.remove(tagId);
                            tagAdapter.setSelectedIds(selectedTags);
                        } else {
                            // With three ids picked, a fourth tap only toasts, e.g. [4, 7, 9]
                            // stays unchanged.
                            if (selectedTags.size() >= 3) {
                                toastMessage(StringHelper.decode(""));
                            } else {
                                selectedTags.add(tagId);
                                tagAdapter.setSelectedIds(selectedTags);
                            }
                        }
                    }
                }
            });
            tagsRecyclerView.setAdapter(tagAdapter);
        } else {
            tagAdapter.setNewData(tags);
            tagAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit) {
            submitComment();
        } else if (id == R.id.complaint) {
            AppNavigator.openRouteWithValueD(this, String.valueOf(infoData.getUser_id()));
        } else if (id == R.id.title_back) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getData reads the extra through getIntent(), so the new intent must be set first or the
        // old JSON would be parsed again.
        setIntent(intent);
        getData();
    }


    private MultipartBody.Part buildParam(String key, String val) {
        return MultipartBody.Part.createFormData(key, val);
    }
}
