/*
 * A single-choice tag picker for tag list 1. The launching intent may carry a title; once the list
 * loads, the tag with that title becomes the selection. selectedIndex, selectedId and
 * selectedTitle are set together, both by the preselect loop and by the adapter's click handler.
 * The top bar's text menu sends selectedId as a multipart form field. On a 200 code the chosen
 * title goes back to the caller and the screen closes.
 */
package com.miroza.userinfo.business.child.tag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.model.BaseRespBean;
import com.quanevia.uikit.TopBarView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.Tags;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

public class TagsActivity extends YRBaseActivity {

    private TopBarView topBar;
    private RecyclerView recyclerView;
    /**
     * The value -1 means nothing is chosen, and the menu handler checks for it before saving.
     */
    private int selectedIndex = -1; // 当前选中的 TextView 的索引
    /**
     * The id and title of the tag at selectedIndex; they are assigned in the same places as the
     * index, so all three describe one tag.
     */
    private int selectedId;
    private String selectedTitle;
    /**
     * Title read from the intent; when it is null, no tag is preselected.
     */
    private String initialTitle;


    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_tags;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initialTitle = getIntent().getStringExtra(StringHelper.decode(""));
        topBar = findViewById(R.id.title_layout);
        recyclerView = findViewById(R.id.recyclerView);
        topBar.setTitle(StringHelper.decode(""));
        topBar.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
            @Override
            public void onClickTextMenu() {
                // 有选中项时保存
                if (selectedIndex > -1) {
                    // Only selectedId is sent; selectedTitle is returned to the caller after the
                    // server accepts it.
                    saveSelection(1, selectedId);
                }

            }

            @Override
            public void onClickImageMenu() {
            }
        });
        setData();
    }

    private MultipartBody.Part createParam(String key, String value) {
        return MultipartBody.Part.createFormData(key, value);
    }

    /**
     * Builds two form parts: a fixed pair of decoded strings, then the chosen id under a decoded
     * key.
     */
    private void saveSelection(int index, int id) {
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(createParam(StringHelper.decode(""), StringHelper.decode("")));
        list.add(createParam(StringHelper.decode(""), String.valueOf(id)));
        UserInfoApi.sendRecordList(list).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean cmdResp) {
                  // Every response's message is toasted; only code 200 returns the title and
                  // closes, so any other code keeps the screen open for another try.
                  toastMessage(cmdResp.getMessage());
                  if(cmdResp.getCode()==200){
                      Intent intent = new Intent();
                      // selectedTitle is read when the response arrives, so it holds whatever tag
                      // was tapped last by then.
                      intent.putExtra(StringHelper.decode(""), selectedTitle);
                      setResult(RESULT_OK, intent);
                      finish(); // 关闭当前Activity
                  }
            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setData() {
        UserInfoApi.getTagList(1).map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<Tags>>(this) {
                    @Override
                    public void handleResult(List<Tags> tags) {
                        if (tags != null) {
                            // The adapter is attached before preselection runs, so the loop below
                            // must refresh it to show the highlight.
                            TagAdapter adapter = new TagAdapter(tags);
                            recyclerView.setLayoutManager(new GridLayoutManager(TagsActivity.this, 3));
                            recyclerView.setAdapter(adapter);
                            if (initialTitle != null) {
                                for (int i = 0; i < tags.size(); i++) {

                                    // Each matching title overwrites the selection, so with
                                    // duplicate titles the last match wins, and each match
                                    // triggers its own refresh. Example: with initialTitle "B" and
                                    // tags ["A","B"], selectedIndex becomes 1.
                                    if (initialTitle.equals(tags.get(i).getTitle())) {
                                        selectedIndex = i;
                                        selectedId = tags.get(i).getId();
                                        selectedTitle = tags.get(i).getTitle();
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String errCode, String msg) {

                    }
                });

    }

    /**
     * Highlights the cell at the activity's selectedIndex; tapping a cell makes it the only
     * selection.
     */
    class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

        private List<Tags> tags;

        public TagAdapter(List<Tags> tags) {
            this.tags = tags;
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(TagsActivity.this)
                    .inflate(R.layout.userinfo_item_tag, parent, false);
            return new TagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            // At most one cell matches selectedIndex, and none does while it is -1.
            if (selectedIndex == position) {
                holder.tagText.setBackgroundResource(R.drawable.userinfo_tags_bg_04);
                holder.tagText.setTextColor(Color.parseColor(StringHelper.decode("")));
            } else {
                holder.tagText.setBackgroundResource(R.drawable.userinfo_tags_bg_05);
                holder.tagText.setTextColor(Color.parseColor(StringHelper.decode("")));
            }
            holder.tagText.setText(tags.get(position).getTitle());
            holder.tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected cell keeps it selected; there is no deselect,
                    // so once a tag is set, selectedIndex never returns to -1.
                    selectedIndex = position;
                    selectedId = tags.get(position).getId();
                    selectedTitle = tags.get(position).getTitle();
                    // A full refresh is needed because the previously highlighted cell, wherever
                    // it is, must lose its highlight.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        public class TagViewHolder extends RecyclerView.ViewHolder {
            TextView tagText;

            public TagViewHolder(View itemView) {
                super(itemView);
                tagText = itemView.findViewById(R.id.textView);
            }
        }
    }

}
