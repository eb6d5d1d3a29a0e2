/*
 * Shows the logged-in user's editable profile and sends each edit either to a picker or to a child
 * screen, then writes the result back. initEventAndData binds the views and then asks the
 * presenter to load; the presenter answers through showUserData, which stores the EditUserData and
 * fills the text fields, the tags grid and the album strip. onClick starts a child activity or
 * picker under a request code, and onActivityResult matches that code, or one of the result codes
 * 100 to 104, to refresh the view. It then either calls a presenter update method or sets a field
 * on the held userData. userData is the state shared by all three paths.
 */
package com.miroza.userinfo.business.child.editmydata;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.EditUserData;
import com.miroza.userinfo.business.child.tag.MyTagsActivity;
import com.miroza.userinfo.business.child.tag.TagsActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditMyDataActivity
        extends YRBaseActivity<EditUserDataPresenter>
        implements EditUserDataView, View.OnClickListener {
    private CircleImageView avatarImage;
    private TextView nicknameText, ageText, genderText,
            signatureText, heightText,
            weightText, userIdText, tipText;
    LinearLayout ageLayout, sexLayout, nicknameLayout, signatureLayout;
    RelativeLayout avatarEditLayout;
    private RecyclerView albumRecyclerView;
    /**
     * Profile being edited, assigned only in showUserData; onClick, onActivityResult and
     * updateAlbum read it after that.
     */
    private EditUserData userData;
    /**
     * Age worked out by calculateAge from the last date picked in the birthday picker.
     */
    private int age;
    private AlbumAdapter albumAdapter;
    LinearLayout scrollContentLayout;
    private TextView occupationText, wechatText, qqText;
    /**
     * Picked birthday as text from formatDate; this string, not the Date, is what goes to the
     * presenter.
     */
    private String birthday;
    private ImageView photoAddIcon;
    private RecyclerView tagsRecyclerView;

    /**
     * 照片墙更新
     */
    private void updateAlbum() {
        // An empty album shows only the add icon, whose click opens the album upload screen; a
        // non-empty album hides the icon and shows the horizontal strip instead.
        if (userData.getAlbum().size() == 0) {
            photoAddIcon.setVisibility(View.VISIBLE);
            albumRecyclerView.setVisibility(View.GONE);
        } else {
            photoAddIcon.setVisibility(View.GONE);
            albumRecyclerView.setVisibility(View.VISIBLE);
            // Each call builds a fresh AlbumAdapter rather than reusing the old one, so the strip
            // always shows the album list held at this moment.
            albumAdapter = new AlbumAdapter(mContext);
            albumRecyclerView.setAdapter(albumAdapter);
            albumAdapter.setNewData(userData.getAlbum());
        }
    }

    private void showBirthdayPicker() {
        // The lower bound is January of the year seventy years back, keeping today's day of month;
        // the upper bound is this moment minus eighteen years.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 70);
        startDate.set(Calendar.MONTH, Calendar.JANUARY);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) - 18);
        // The listener fires only when the user confirms a date; cancelling leaves age, birthday
        // and the age label unchanged.
        TimePickerView.Builder timePickerBuilder = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Format before computing the age so the text form is ready for the empty
                        // check and the presenter call below.
                        birthday = formatDate(date);
                        try {
                            // calculateAge throws for a date after now; the catch below then logs
                            // it and nothing is sent, though birthday has already been
                            // overwritten.
                            age = calculateAge(date);
                            ageText.setText(String.valueOf(age));
                            // The age label is updated before this check, so an empty formatted
                            // string still changes the shown age but sends nothing to the
                            // presenter.
                            if (TextUtils.isEmpty(birthday)) {
                                toastMessage(StringHelper.decode(""));
                                return;
                            }
                            // Passes the formatted birthday text to the presenter's updateNickname
                            // call.
                            mPresenter.updateNickname(birthday);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // The six flags select which wheels the picker shows: year, month and day on, hour, minute
        // and second off.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.setCancelText(StringHelper.decode(""));
        timePickerBuilder.setSubmitText(StringHelper.decode(""));
        timePickerBuilder.setTitleText(StringHelper.decode(""));
        timePickerBuilder.setSubmitColor(Color.parseColor(StringHelper.decode("")));
        timePickerBuilder.setCancelColor(getResources().getColor(R.color.color_333333));
        // Opening on the upper bound means the initial selection is the youngest date the range
        // allows.
        timePickerBuilder.setDate(endDate);
        timePickerBuilder.setRangDate(startDate, endDate);
        timePickerBuilder.isCenterLabel(false);
        timePickerBuilder.build().show();
    }

    /**
     * Called after the chosen image is already previewed in avatarImage, so the preview shows
     * before the presenter's updateAddress call finishes.
     */
    private void updateAvatar(String imagePath) {
        mPresenter.updateAddress(imagePath);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_edit_my_data;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Views must be bound first because the presenter's init leads to showUserData, which
        // writes into the views found in initView.
        initView();
        mPresenter.init();
    }

    public void initView() {
        ScrollView scrollView = findViewById(R.id.scrollView);
        // Starts the scroll view at the top when the screen opens.
        scrollView.scrollTo(0, 0);
        tagsRecyclerView = findViewById(R.id.rcv_tags);
        heightText = findViewById(R.id.height_text);
        weightText = findViewById(R.id.weight_text);
        occupationText = findViewById(R.id.occupation_text);
        wechatText = findViewById(R.id.wechat_text);
        qqText = findViewById(R.id.qq_text);
        userIdText = findViewById(R.id.tv_id);
        photoAddIcon = findViewById(R.id.iv_img);
        photoAddIcon.setOnClickListener(this);
        albumRecyclerView = findViewById(R.id.recyclerView);
        // The album strip scrolls sideways; the tags grid gets its own three-column layout later,
        // when tags are shown.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        albumRecyclerView.setLayoutManager(layoutManager);
        scrollContentLayout = findViewById(R.id.s_container);
        avatarEditLayout = findViewById(R.id.edit_avatar);
        avatarImage = findViewById(R.id.my_avatar);
        ageText = findViewById(R.id.age_text);
        genderText = findViewById(R.id.sex_text);
        nicknameText = findViewById(R.id.edit_name);
        signatureText = findViewById(R.id.signature);
        nicknameLayout = findViewById(R.id.edit_nickname);
        sexLayout = findViewById(R.id.edit_sex);
        ageLayout = findViewById(R.id.edit_age);
        signatureLayout = findViewById(R.id.edit_signature);
        nicknameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        ageLayout.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
        tipText = findViewById(R.id.edit_tip);
        avatarEditLayout.setOnClickListener(this);
        findViewById(R.id.rl_btn).setOnClickListener(this);
        findViewById(R.id.edit_height).setOnClickListener(this);
        findViewById(R.id.edit_weight).setOnClickListener(this);
        findViewById(R.id.edit_occupation).setOnClickListener(this);
        findViewById(R.id.rl_tags).setOnClickListener(this);
        findViewById(R.id.edit_wechat).setOnClickListener(this);
        findViewById(R.id.edit_qq).setOnClickListener(this);
        // The ll_girl section stays visible only when the stored login gender type is 2; any other
        // value hides it.
        int sex = UserInfoManager.getInstance(this).getLoginGenderType();
        if (sex != 2) {
            findViewById(R.id.ll_girl).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens that finish with RESULT_OK are told apart by request code; screens that
        // set custom result codes 100 to 104 are handled by the branches further down.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 1:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        String imagePath;
                        // Prefers the compressed file when the picker made one, otherwise falls
                        // back to the original path.
                        if (selectList.get(0).isCompressed()) {
                            imagePath = selectList.get(0).getCompressPath();
                        }
                        else {
                            imagePath = selectList.get(0).getPath();
                        }
                        // Shows the local file at once, before the upload starts through
                        // updateAvatar.
                        avatarImage.setImageURI(Uri.fromFile(new File(imagePath)));
                        updateAvatar(imagePath);
                    }
                    break;
                // 编辑身高返回
                case 4:
                    // Cases 4 to 7, 10 and 11 follow one pattern: read the edited string extra,
                    // show it, then hand it to one presenter update method; the method names are
                    // used as they stand.
                    if (data != null) {
                        String height = data.getStringExtra(StringHelper.decode(""));
                        // Height and weight are shown with a suffix appended, while the raw value
                        // is what goes to the presenter.
                        heightText.setText(height + StringHelper.decode(""));
                        mPresenter.updateJob(height);
                    }
                    break;
                // 编辑体重返回
                case 5:
                    if (data != null) {
                        String weight = data.getStringExtra(StringHelper.decode(""));
                        weightText.setText(weight + StringHelper.decode(""));
                        mPresenter.updateBirthday(weight);
                    }
                    break;
                // 编辑微信返回
                case 6:
                    if (data != null) {
                        String wechat = data.getStringExtra(StringHelper.decode(""));
                        wechatText.setText(wechat);
                        mPresenter.updateWeight(wechat);
                    }
                    break;
                // 编辑QQ返回
                case 7:
                    if (data != null) {
                        String qqCode = data.getStringExtra(StringHelper.decode(""));
                        qqText.setText(qqCode);
                        mPresenter.updateHeight(qqCode);
                    }
                    break;
                // 编辑职业返回
                case 8:
                    // Occupation only updates userData and the label here; unlike the cases above
                    // it makes no presenter call.
                    if (data != null) {
                        String occupation = data.getStringExtra(StringHelper.decode(""));
                        userData.setProfession_tags(occupation);
                        occupationText.setText(occupation);
                    }
                    break;
                // 编辑标签返回
                case 9:
                    if (data != null) {
                        // The returned list replaces userData's tags, so the next MyTagsActivity
                        // launch starts from this selection.
                        ArrayList<String> remoter_id = data.getStringArrayListExtra(StringHelper.decode(""));
                        userData.setMy_tags(remoter_id);
                        // The grid and its adapter are built lazily here when showUserData never
                        // built them because the profile had no tags.
                        if (tagAdapter == null) {
                            tagsRecyclerView.setVisibility(View.VISIBLE);
                            tagsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                            tagAdapter = new TagAdapter(mContext);
                            tagsRecyclerView.setAdapter(tagAdapter);
                        }
                        tagAdapter.setNewData(remoter_id);
                    }
                    break;
                // 编辑昵称返回
                case 10:
                    if (data != null) {
                        String nickname = data.getStringExtra(StringHelper.decode(""));
                        nicknameText.setText(nickname);
                        mPresenter.updateEmail(nickname);
                    }
                    break;
                // 编辑个签返回
                case 11:
                    if (data != null) {
                        String signature = data.getStringExtra(StringHelper.decode(""));
                        signatureText.setText(signature);
                        mPresenter.updateGender(signature);
                    }
                    break;
            }
        } else if (resultCode == 100) {
            if (data != null) {
                String nickname = data.getStringExtra(StringHelper.decode(""));
                userData.setNickname(nickname);
                nicknameText.setText(nickname);
            }
        } else if (resultCode == 101) {
            if (data != null) {
                // A missing gender extra defaults to 1, which picks the first of the two labels,
                // the same choice showUserData makes for gender 1.
                int gender = data.getIntExtra(StringHelper.decode(""), 1);
                String genderStr = StringHelper.decode(gender == 1 ? "" : "");
                userData.setGender(gender);
                genderText.setText(genderStr);
            }
        } else if (resultCode == 102) {
            if (data != null) {
                // A missing age extra defaults to 0, which is stored and shown as the digit 0, not
                // the placeholder showUserData uses for age 0.
                int age = data.getIntExtra(StringHelper.decode(""), 0);
                userData.setAge(age);
                ageText.setText(String.valueOf(age));
            }
        } else if (resultCode == 103) {
            if (data != null) {
                String perSign = data.getStringExtra(StringHelper.decode(""));
                userData.setPer_sign(perSign);
                signatureText.setText(perSign);
            }
        } else if (resultCode == 104) {
            // Re-renders from the userData already held; the returned intent only has to be
            // non-null, its contents are not read.
            if (data != null) {
                showUserData(userData);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edit_avatar) {
            // When getModify_status() returns 2, avatar and age edits are blocked and the tips
            // text is shown instead; nickname and the other fields stay editable.
            if (userData.getModify_status() == 2) {
                toastMessage(userData.getTips());
            } else {
                // Gallery limited to images, with a square 1:1 crop and compression;
                // selectionMode(1) and forResult(1) tie the result to case 1 in onActivityResult.
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                pictureSelectionModel.enableCrop(true);
                pictureSelectionModel.withAspectRatio(1, 1);
                pictureSelectionModel.compress(true);
                pictureSelectionModel.minimumCompressSize(1);
                pictureSelectionModel.imageSpanCount(4);
                pictureSelectionModel.selectionMode(1);
                pictureSelectionModel.forResult(1);
            }

        } else if (id == R.id.edit_nickname) {
            // ModifyActivity gets the request code as an int extra plus the current label text, so
            // one screen serves nickname, signature, height, weight, WeChat and QQ.
            String nickName = nicknameText.getText().toString();
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra(StringHelper.decode(""), 10);
            intent.putExtra(StringHelper.decode(""), nickName);
            startActivityForResult(intent, 10);
        } else if (id == R.id.edit_age) {
            if (userData.getModify_status() == 2) {
                toastMessage(userData.getTips());
            } else {
                showBirthdayPicker();
            }

        } else if (id == R.id.edit_signature) {
            String signature = signatureText.getText().toString();
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra(StringHelper.decode(""), 11);
            intent.putExtra(StringHelper.decode(""), signature);
            startActivityForResult(intent, 11);
        } else if (id == R.id.s_container) {
            scrollContentLayout.setFocusable(true);
            scrollContentLayout.setFocusableInTouchMode(true);
            scrollContentLayout.requestFocus();
        } else if (id == R.id.rl_btn || id == R.id.iv_img) {
            Intent intent = new Intent(this, UploadPhotoAlbumActivity.class);
            startActivityForResult(intent, 104);
        } else if (id == R.id.edit_height) {
            String height = heightText.getText().toString();
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra(StringHelper.decode(""), 4);
            intent.putExtra(StringHelper.decode(""), height);
            startActivityForResult(intent, 4);
        } else if (id == R.id.edit_weight) {
            String weight = weightText.getText().toString();
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra(StringHelper.decode(""), 5);
            intent.putExtra(StringHelper.decode(""), weight);
            startActivityForResult(intent, 5);
        } else if (id == R.id.edit_occupation) {
            Intent intent = new Intent(this, TagsActivity.class);
            // Occupation goes to TagsActivity seeded with the stored profession text, not the
            // label, which may show a placeholder.
            intent.putExtra(StringHelper.decode(""), userData.getProfession_tags());
            intent.putExtra(StringHelper.decode(""), 8);
            startActivityForResult(intent, 8);
        } else if (id == R.id.rl_tags) {
            Intent intent = new Intent(this, MyTagsActivity.class);
            // putStringArrayListExtra needs an ArrayList, so this cast relies on getMy_tags
            // returning one; a null list is passed through as a null extra.
            ArrayList<String> my_tags = (ArrayList<String>) userData.getMy_tags();
            intent.putStringArrayListExtra(StringHelper.decode(""), my_tags);
            intent.putExtra(StringHelper.decode(""), 9);
            startActivityForResult(intent, 9);
        } else if (id == R.id.edit_wechat) {
            String wechat = wechatText.getText().toString();
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra(StringHelper.decode(""), 6);
            intent.putExtra(StringHelper.decode(""), wechat);
            startActivityForResult(intent, 6);
        } else if (id == R.id.edit_qq) {
            String qq = qqText.getText().toString();
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra(StringHelper.decode(""), 7);
            intent.putExtra(StringHelper.decode(""), qq);
            startActivityForResult(intent, 7);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A new formatter is made on each call, using the pattern from StringHelper.decode.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringHelper.decode(""));
        return sdf.format(date);
    }

    @Override
    protected EditUserDataPresenter initPresenter() {
        return new EditDataPresenterImpl(mContext, this);
    }

    /**
     * Counts full years between birthDate and now. Example: year difference 30, current month
     * index 4, birth month index 5 gives 29; with equal months, today's day 10 against birth day
     * 20 also gives 29, while day 20 against 20 keeps 30.
     */
    public int calculateAge(Date birthDate) throws Exception {
        Calendar now = Calendar.getInstance();
        // Rejects a future birth date before any arithmetic, so the result is never negative.
        if (now.getTime().before(birthDate)) {
            throw new IllegalArgumentException(StringHelper.decode(""));
        }
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        // The same Calendar is reused for the birth fields once the current year, month and day
        // have been copied out.
        now.setTime(birthDate);
        int yearBirth = now.get(Calendar.YEAR);
        int monthBirth = now.get(Calendar.MONTH);
        int dayBirth = now.get(Calendar.DAY_OF_MONTH);
        int age = year - yearBirth;
        // One year is taken off when the birth month is still ahead this year, or when it is this
        // month but the birth day has not come yet.
        if (month <= monthBirth) {
            if (month == monthBirth) {
                if (day < dayBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    @Override
    public void showUserData(EditUserData user) {
        userData = user;
        String avatar = userData.getAvatar();
        ImageLoader.loadWithPlaceholder(mContext, avatar, avatarImage);
        nicknameText.setText(userData.getNickname());
        // An empty height or weight shows a fixed placeholder with no suffix; otherwise the value
        // is shown with a suffix, matching cases 4 and 5.
        if (TextUtils.isEmpty(userData.getHeight())) {
            heightText.setText(StringHelper.decode(""));
        } else {
            heightText.setText(userData.getHeight() + StringHelper.decode(""));
        }
        if (TextUtils.isEmpty(userData.getWeight())) {
            weightText.setText(StringHelper.decode(""));
        } else {
            weightText.setText(userData.getWeight() + StringHelper.decode(""));
        }
        if (TextUtils.isEmpty(userData.getProfession_tags())) {
            occupationText.setText(StringHelper.decode(""));
        } else {
            occupationText.setText(userData.getProfession_tags());
        }
        wechatText.setText(userData.getWechat());
        qqText.setText(userData.getQq());
        // Gender 1 gets one label and every other value gets the other.
        if (userData.getGender() == 1) {
            genderText.setText(StringHelper.decode(""));
        } else {
            genderText.setText(StringHelper.decode(""));
        }
        // Concatenating with an empty string turns the id into text, since a bare int would be
        // taken as a resource id by setText.
        userIdText.setText(userData.getUser_id() + "");
        // Age 0 is treated as unset and shows a placeholder instead of the number.
        if (userData.getAge() == 0) {
            ageText.setText(StringHelper.decode(""));
        } else {
            ageText.setText(String.valueOf(userData.getAge()));
        }
        signatureText.setText(userData.getPer_sign());
        List<String> my_tags = userData.getMy_tags();
        // With no tags the grid's visibility is left as it is and tagAdapter stays unchanged, so
        // case 9 may still have to build it.
        if (my_tags != null && my_tags.size() > 0) {
            tagsRecyclerView.setVisibility(View.VISIBLE);
            tagsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            tagAdapter = new TagAdapter(mContext);
            tagsRecyclerView.setAdapter(tagAdapter);
            tagAdapter.setNewData(my_tags);
        }
        // The tip line shows only when the profile has tips text; the same text is the toast shown
        // when modify status 2 blocks an edit.
        if (TextUtils.isEmpty(userData.getTips())) {
            tipText.setVisibility(View.GONE);
        } else {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(userData.getTips());
        }
        // The album is refreshed last, from the same userData just stored.
        updateAlbum();
    }

    /**
     * Null until a tag list is first shown; showUserData replaces it with a new adapter, while
     * case 9 creates one only when it is still null.
     */
    TagAdapter tagAdapter;
}
