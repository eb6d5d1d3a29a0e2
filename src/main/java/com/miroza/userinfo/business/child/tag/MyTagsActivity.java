/*
 * Lets the user pick up to three tags from tag list 2 and submit them. Titles passed in the
 * launching intent preselect the matching tags once the list loads. The selection is kept as
 * positions in selectedPositions, which the inner adapter reads when binding and edits on taps.
 * Tapping the top bar's text menu sends the chosen tag ids as multipart form fields. On a 200 code
 * it returns the chosen titles to the caller and closes. The positions index into the list that
 * setData stored in tags, so the two must describe the same list.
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
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

public class MyTagsActivity extends YRBaseActivity {

    private TopBarView topBar;
    private RecyclerView recyclerView;
    /**
     * Assigned only when the tag list loads; the submit and success handlers look up tags here by
     * stored position.
     */
    private List<Tags> tags;
    /**
     * Holds positions within tags in the order they were picked. Taps never add past three, but
     * preselection adds every match with no limit.
     */
    private List<Integer> selectedPositions = new ArrayList<>(); // 存储选中状态的列表
    /**
     * Titles from the launching intent; they are only read when matching them against the loaded
     * tags.
     */
    private ArrayList<String> selectedTitles;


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
        selectedTitles = getIntent().getStringArrayListExtra(StringHelper.decode(""));
        topBar = findViewById(R.id.title_layout);
        recyclerView = findViewById(R.id.recyclerView);
        topBar.setTitle(StringHelper.decode(""));
        topBar.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
            @Override
            public void onClickTextMenu() {
                // 有选中项时提交
                if (selectedPositions.size() > 0) {
                    submitSelectedTags();
                }

            }

            @Override
            public void onClickImageMenu() {
            }
        });
        setData();
    }

    /**
     * Builds one fixed form field, then one field per selected tag. Each key has the loop counter
     * spliced between two decoded strings, so the keys follow pick order, and each value is the
     * tag id at the stored position.
     */
    private void submitSelectedTags() {
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(createParam(StringHelper.decode(""), StringHelper.decode("")));
        for (int i = 0; i < selectedPositions.size(); i++) {
            Integer index = selectedPositions.get(i);
            // Example: with selectedPositions [4, 1], the id of tags.get(4) goes under counter 0
            // and the id of tags.get(1) under counter 1.
            list.add(createParam(StringHelper.decode("") + i + StringHelper.decode(""), String.valueOf(tags.get(index).getId())));
        }

        UserInfoApi.sendRecordList(list).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean cmdResp) {
                // The server message is toasted for every response, whether or not it succeeded.
                toastMessage(cmdResp.getMessage());
                // Only code 200 closes the screen; any other code leaves the selection in place so
                // the user can submit again.
                if (cmdResp.getCode() == 200) {
                    Intent intent = new Intent();
                    // The titles are rebuilt in pick order from the current positions, not taken
                    // from the intent list, so the caller gets exactly what was submitted.
                    ArrayList<String> selectedTitles= new ArrayList<>();
                    for (int i = 0; i < selectedPositions.size(); i++) {
                        Integer index = selectedPositions.get(i);
                        selectedTitles.add(tags.get(index).getTitle());
                    }
                    intent.putStringArrayListExtra(StringHelper.decode(""), selectedTitles);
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

    /**
     * Wraps a plain key/value pair as a multipart form-data part, since sendRecordList takes a
     * list of parts.
     */
    private MultipartBody.Part createParam(String key, String value) {
        return MultipartBody.Part.createFormData(key, value);
    }

    private void setData() {
        // TagsActivity passes 1 to this call, so the two screens request their tags with different
        // arguments.
        UserInfoApi.getTagList(2).map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<Tags>>(this) {
                    @Override
                    public void handleResult(List<Tags> tags1) {
                        if (tags1 != null) {
                            // Kept in the field so submitSelectedTags and its response handler
                            // index the same list the adapter shows.
                            tags = tags1;
                            MyTagAdapter adapter = new MyTagAdapter(tags);
                            recyclerView.setLayoutManager(new GridLayoutManager(MyTagsActivity.this, 3));
                            recyclerView.setAdapter(adapter);
                            //处理选中项
                            for (int i = 0; i < tags.size(); i++) {
                                if (selectedTitles.contains(tags.get(i).getTitle())) {
                                    selectedPositions.add(i);
                                }

                            }

                            // The adapter was attached before the positions were filled, so a
                            // refresh is needed to draw the preselected cells highlighted.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String errCode, String msg) {

                    }
                });

    }

    /**
     * Reads and edits the activity's selectedPositions directly, while it keeps its own reference
     * to the tag list it was given.
     */
    class MyTagAdapter extends RecyclerView.Adapter<MyTagAdapter.MyTagViewHolder> {

        private List<Tags> tags;

        public MyTagAdapter(List<Tags> tags) {
            this.tags = tags;
        }

        @Override
        public MyTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MyTagsActivity.this)
                    .inflate(R.layout.userinfo_item_tag, parent, false);
            return new MyTagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyTagViewHolder holder, final int position) {
            // A selected position gets bg_04 and one decoded colour; any other gets bg_05 and a
            // second decoded colour.
            if (selectedPositions.contains(position)) {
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
                    // 切换选中状态
                    if (selectedPositions.contains(position)) {

                        Iterator<Integer> iterator = selectedPositions.iterator();
                        while (iterator.hasNext()) {
                            Integer num = iterator.next();
                            if (num == position) {
                                iterator.remove();
                            }
                        }
                    } else {
                        // A fourth pick is refused with a toast and nothing changes; deselecting
                        // has no such check.
                        if(selectedPositions.size()>=3){
                            toastMessage(StringHelper.decode(""));
                            return;
                        }
                        selectedPositions.add(position);
                    }
                    // Rebinds every cell so the toggled cell redraws its highlight.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        public class MyTagViewHolder extends RecyclerView.ViewHolder {
            TextView tagText;

            public MyTagViewHolder(View itemView) {
                super(itemView);
                tagText = itemView.findViewById(R.id.textView);
            }
        }
    }

}
