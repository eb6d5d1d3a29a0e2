/*
 * Binds each CommentInfo to a private_comment_item row: the badge, name, time, level, text, praise
 * count, avatar and praise state, plus a nested list of sub-comments. setType must be called
 * before rows are bound, since it chooses between the VIP and the other badge. iv_follow is
 * registered for child clicks on every row and iv_delete only on the current user's own rows, so
 * the hosting screen's OnItemChildClickListener receives those taps. Taps on sub-comments are sent
 * out through CommentItemClickListener together with the parent comment's id. The "more" toggle
 * flips the item's isShowMore flag and rebinds all rows.
 */
package com.ixrerel.privatemodule.business.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.bean.CommentInfo;
import com.ixrerel.privatemodule.widgit.VerticalCommentLayout;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> {

  private CommentItemClickListener        onCommentItemClickListener;
  /**
   * Overwritten on every bind, so it only refers to the layout of the row bound most recently.
   */
  private VerticalCommentLayout commentWidget;
  private int                             type;

  public interface CommentItemClickListener {
    /**
     * postId carries the id of the top-level comment containing the tapped sub-comment.
     */
    void onItemClick(View view, CommentInfo commentInfo, int postId);
  }

  public CommentAdapter(List<CommentInfo> commentInfos) {
    super(R.layout.private_comment_item, commentInfos);
    // Lets header and footer views still show while the empty view is displayed.
    this.setHeaderAndEmpty(true);
  }

  public void setOnCommentItemClickListener(CommentItemClickListener l) {
    this.onCommentItemClickListener = l;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override
  protected void convert(BaseViewHolder helper, final CommentInfo item) {
    // In this adapter library, passing true to setGone shows the view. Types 1 and 2 show the VIP
    // badge only for vip_level 2, and other types show the other badge only for rice_level 1.
    if (type == 1 || type == 2) {
      helper.setImageResource(R.id.iv_vip, R.drawable.private_icon_vip);
      if (item.vip_level == 2) {
        helper.setGone(R.id.iv_vip, true);
      } else {
        helper.setGone(R.id.iv_vip, false);
      }
    } else {
      helper.setImageResource(R.id.iv_vip, R.drawable.private_ic_mizu);
      if (item.rice_level == 1) {
        helper.setGone(R.id.iv_vip, true);
      } else {
        helper.setGone(R.id.iv_vip, false);
      }
    }

    helper.setText(R.id.tv_time, item.create_time);
    helper.setText(R.id.tv_name, item.nickname);
    int level = item.user_grade;
    helper.getView(R.id.rl_level).setBackgroundResource(BitmapUtils.getLevelIcon(level, false));
    helper.setText(R.id.tv_level, "" + level);
    helper.setText(R.id.tv_comment, item.content);
    helper.setText(R.id.tv_follow_num, item.praise_num);
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.uikit_ic_default_user_header_01)
            .error(R.mipmap.uikit_ic_default_user_header_01);
    ImageLoader.loadWithOptions(mContext, item.avatar, (ImageView) helper.getView(R.id.rim_user_portrait), options);
    ImageView ivFollow = (ImageView) helper.getView(R.id.iv_follow);
    if (item.is_praise == 1) {
      ivFollow.setSelected(true);
    } else {
      ivFollow.setSelected(false);
    }

    // The delete button is shown, and made clickable, only when the comment's uid matches the
    // current user id.
    if(UserInfoManager.getInstance(mContext).getUserId().equals("" + item.uid)){
      helper.setGone(R.id.iv_delete, true);
      helper.addOnClickListener(R.id.iv_delete);
    }else{
      helper.setGone(R.id.iv_delete, false);
    }
    helper.addOnClickListener(R.id.iv_follow);

    commentWidget = (VerticalCommentLayout) helper.getView(R.id.verticalCommentLayout);
    // Collapsed rows pass 2 as the count and expanded rows pass the full size. For example, 5
    // sub-comments show with a count of 2 until "more" is tapped, then with 5.
    if (item.sub_comment_list != null && item.sub_comment_list.size() > 0) {
      commentWidget.setVisibility(View.VISIBLE);
      final int displayCount = 2;
      int totalCount = item.sub_comment_list.size();
      commentWidget.setTotalCount(totalCount);
      // Uses the adapter position, which counts header rows.
      commentWidget.setPosition(helper.getAdapterPosition());
      commentWidget.setOnCommentItemClickListener(new VerticalCommentLayout.OnCommentItemClickListener() {
        @Override
        public void onItemClick(View childView, CommentInfo commentItem, int position) {
          if (onCommentItemClickListener != null) {
            onCommentItemClickListener.onItemClick(childView, commentItem, item.id);
          }
        }

        @Override
        public void onMoreClick(View childView, int position) {
          item.isShowMore = !item.isShowMore;
          // Rebinds every row, so this item's convert runs again and picks the other setComments
          // branch.
          notifyDataSetChanged();
        }
      });
      if (item.isShowMore) {
        commentWidget.setComments(item.sub_comment_list, totalCount, false, true);
      } else {
        commentWidget.setComments(item.sub_comment_list, displayCount, false, false);
      }
    } else {
      commentWidget.setVisibility(View.GONE);
    }
  }
}
