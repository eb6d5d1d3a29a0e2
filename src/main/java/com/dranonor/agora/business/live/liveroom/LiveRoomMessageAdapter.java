/*
 * Renders a live room's chat messages as RecyclerView rows. Each row is styled text plus an
 * optional action button. onBindViewHolder switches on the entity's integer type and, for each
 * type, builds a SpannableStringBuilder. The spans come from hard-coded character offsets: colors,
 * clickable name and record spans, and image spans that replace placeholder characters with badges
 * or icons. buildTagSpans turns a user's grade and chat tags into an ordered list of image spans,
 * and buildMessageText places those at the front of the text before marking the sender and any
 * mentioned, receiving or PK user. Every click, from a span or the action button, goes to the
 * single OnMessageClickListener, which may be null.
 */
package com.dranonor.agora.business.live.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.BidiFormatter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.NormalActivityBean;
import com.dranonor.agora.bean.YRChatEntity;
import com.dranonor.agora.widget.BadgeImageSpan;
import com.dranonor.agora.widget.PlainImageSpan;
import com.dranonor.agora.widget.RemoteImageSpan;
import com.dranonor.agora.widget.TextImageSpan;
import com.pelvirix.StringHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.pelvora.usermanager.model.ChatTagBean;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are recycled, so each bind resets the action button's visibility and color first. The
 * branches then set only what their type needs.
 */
public class LiveRoomMessageAdapter extends RecyclerView.Adapter<LiveRoomMessageAdapter.MessageViewHolder> {
    /**
     * The caller's list is stored by reference. Only setChatList replaces it, and that call also
     * triggers a full rebind.
     */
    private List<YRChatEntity> chatList;
    private Context context;
    /**
     * Optional callback target. Every click path checks it for null before calling it, so clicks
     * do nothing until setOnItemClickListener is called.
     */
    private OnMessageClickListener listener;
    /**
     * When true, cases 12, 15, 17 and 18 do not show or wire the action button, and RecordNameSpan
     * ignores clicks.
     */
    private boolean readOnly;

    /**
     * The context is used for resources, bitmap decoding and image spans during every bind, so it
     * must stay valid for the adapter's lifetime.
     */
    public LiveRoomMessageAdapter(List<YRChatEntity> chatList, Context context, boolean readOnly) {
        this.chatList = chatList;
        this.context = context;
        this.readOnly = readOnly;
    }


    @Override
    public int getItemCount() {
        // Counts whatever list is current, so a list passed to setChatList is reflected here at
        // once.
        return chatList.size();
    }


    /**
     * Replaces any earlier listener. Spans and click handlers read the field when clicked, not
     * when bound, so rows that are already bound pick up the new listener too.
     */
    public void setOnItemClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }


    /**
     * Builds the guardian badge bitmap, decoding resources again on every call. Type 1 returns the
     * plain fans icon. For any other type, the fans icon is scaled to 28x18 dp and merged with a
     * background chosen by type. Types 3 and 4 get their own backgrounds, and type 2 or any
     * unlisted value (for example 0 or 5) keeps the level-2 background.
     */
    public Bitmap getGuardBadge(int type) {
        Bitmap fansIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_fans_icon_with_text);
        if (type == 1) {
            //粉丝标识
            return fansIcon;
        } else {
            // Default background. It stays in place when the switch below matches no case.
            Bitmap bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_guard_flag_bg_level2);
            switch (type) {
                case 2:
                    bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_guard_flag_bg_level2);

                    break;
                case 3:
                    bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_guard_flag_bg_level3);
                    break;
                case 4:
                    bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_guard_flag_bg_level4);
                    break;

            }

            // The merge draws the scaled fans icon with the level background. buildTagSpans then
            // rescales the result to 64x18 dp for the guard types.
            return BitmapUtils.mergeBitmaps(bg, BitmapUtils.scaleBitmap(fansIcon, ScreenUtil.dip2px(28)
                    , ScreenUtil.dip2px(18)));
        }

    }

    /**
     * Swaps in a new list and rebinds every row. No item-level diff is computed, so scroll-related
     * animations are lost.
     */
    public void setChatList(List<YRChatEntity> chatList) {
        this.chatList = chatList;
        this.notifyDataSetChanged();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every message type shares this one layout. The adapter declares no view types, and the
        // layout differences come only from spans and the action button.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.agora_item_msg_liveroom_list_item, parent, false);
        MessageViewHolder holder = new MessageViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {
        // Returns before reading the entity when position is past the list size.
        if (chatList.size() < position) {
            return;
        }
        // Only cases 10 and 19 replace this empty list with tag spans. The other branches build
        // their own tag spans inline.
        List<ImageSpan> imageSpans = new ArrayList<>();
        final YRChatEntity entity = chatList.get(position);
        // Stays null only if no branch assigns it, which the null check after the switch handles.
        SpannableStringBuilder spannableStringBuilder = null;
        // Tags the layout with the bound position under the chat_frame id. The same position is
        // passed to loadNinePatch below.
        holder.contentLayout.setTag(com.evdedex.tool.R.id.chat_frame, position);
        // Resets the action button because holders are reused. Branches that need the button make
        // it visible again. The others, such as 0, 1, 4 and 20, rely on this reset to hide it.
        holder.actionView.setVisibility(View.GONE);
        // With no frame or an empty frame image, the row uses the rounded translucent background
        // and a fixed padding in pixels. Otherwise the frame image is loaded as a nine-patch, with
        // the same drawable as its fallback.
        if (entity.getChat_frame() == null || TextUtils.isEmpty(entity.getChat_frame().getImage())) {
            holder.contentLayout.setBackgroundResource(R.drawable.agora_corner_16_alpha_bg);
            holder.contentLayout.setPadding(18, 8, 18, 8);
        } else {
            ImageLoader.loadNinePatch(context, entity.getChat_frame().getImage(), holder.contentLayout, R.drawable.agora_corner_16_alpha_bg, position);

        }
        // Restores the default action text color, since the lottery-style cases change it to the
        // lottery color.
        holder.actionView.setTextColor(context.getResources().getColor(R.color.agora_chat_nickname_color));
        // Each case builds its text by concatenation, then sets spans at fixed offsets. Those
        // offsets assume the decoded prefix and separator strings have the lengths baked into the
        // numbers. If the text is shorter than an offset, setSpan throws.
        switch (entity.getType()) {
            case 0:
                // Mention variant: the mentioned username follows the sender and a separator.
                // buildMessageText marks it with a UserIdSpan and the mention color when the
                // username is non-empty.
                if (entity.getAt_userInfo_bean() != null) {
                    spannableStringBuilder = buildMessageText(
                            entity.getSenderName() + StringHelper.decode("")
                                    + entity.getAt_userInfo_bean().getUsername() + " " + entity.getContent()
                            , entity, buildTagSpans(entity.getUser_grade(), entity.getUser_roles(), entity.getChat_tag(), holder.contentView), 0);
                } else {
                    spannableStringBuilder = buildMessageText(
                            entity.getSenderName() + StringHelper.decode("") + entity.getContent()
                            , entity, buildTagSpans(entity.getUser_grade(), entity.getUser_roles(), entity.getChat_tag(), holder.contentView), 0);
                }
                break;
            case 1:
                // The color span runs from 0 to content length plus 5, so it covers a prefix
                // assumed to be five characters plus the whole content.
                spannableStringBuilder = new SpannableStringBuilder(StringHelper.decode("")
                        + entity.getContent());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_nickname_color)), 0,
                        entity.getContent().length() + 5, Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 2:
            case 7:
                // Types 2 and 7 share layout and spans and differ only in which listener method
                // the action button calls.
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setText(StringHelper.decode(""));
                if (entity.getType() == 2) {
                    spannableStringBuilder = new SpannableStringBuilder(StringHelper.decode("")
                            + entity.getSenderName() + " " + entity.getContent());

                } else {
                    spannableStringBuilder = new SpannableStringBuilder(StringHelper.decode("")
                            + entity.getSenderName() + " " + entity.getContent());

                }
                // The type is read again inside the click, so a click calls onRoomClick for type 2
                // and onLotteryClick for type 7.
                holder.actionView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            if (entity.getType() == 2) {
                                listener.onRoomClick();
                            } else {
                                listener.onLotteryClick();
                            }
                        }
                    }
                });
                // Colors the first six characters, the fixed prefix.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_nickname_color)), 0, 6,
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                //highlight 姓名

                spannableStringBuilder.setSpan(new SenderSpan(entity),
                        8, entity.getSenderName().length() + 8,
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_nickname_color)),
                        8, entity.getSenderName().length() + 8,
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 4:
                // Gift message: spaceStartLenght 3 tells buildMessageText that the receiver name
                // starts three characters after the sender name. That way the receiver gets its
                // own color and UserIdSpan.
                spannableStringBuilder = buildMessageText(
                        entity.getSenderName() + StringHelper.decode("")
                                + entity.getReceiveName() + entity.getContent() + entity.getGift_name()
                        , entity, buildTagSpans(entity.getUser_grade(), entity.getUser_roles(), entity.getChat_tag(), holder.contentView), 3);

                break;
            case 5:
                // Plain sender-plus-content text. With spaceStartLenght 0, a non-empty receiver
                // name would be marked starting right after the sender name.
                spannableStringBuilder = buildMessageText(
                        entity.getSenderName() + entity.getContent()
                        , entity, buildTagSpans(entity.getUser_grade(), entity.getUser_roles(), entity.getChat_tag(), holder.contentView), 0);

                break;
            case 6:
                // When a gift icon URL is present, start becomes 1. Every offset below then shifts
                // by one, because character 0 is taken over by the remote icon span.
                boolean iconExists = false;
                if (TextUtils.isEmpty(entity.getGift_icon())) {
                    spannableStringBuilder = new SpannableStringBuilder(StringHelper.decode("")
                            + entity.getGift_name() + StringHelper.decode("")
                            + entity.getSenderName() + StringHelper.decode("")
                            + entity.getReceiveName() + entity.getGift_name() + StringHelper.decode("") + entity.getContent()
                    );
                } else {
                    iconExists = true;
                    spannableStringBuilder = new SpannableStringBuilder(StringHelper.decode("")
                            + entity.getGift_name() + StringHelper.decode("")
                            + entity.getSenderName() + StringHelper.decode("")
                            + entity.getReceiveName() + entity.getGift_name() + StringHelper.decode("") + entity.getContent());
                }
                int start = iconExists ? 1 : 0;
                if (iconExists) {
                    // An empty 24x24 dp ARGB bitmap is given to RemoteImageSpan together with the
                    // URL and the content TextView, and it occupies character 0.
                    Bitmap bitmap = Bitmap.createBitmap(ScreenUtil.dip2px(24), ScreenUtil.dip2px(24), Bitmap.Config.ARGB_8888);
                    RemoteImageSpan remoteImageSpan = new RemoteImageSpan(context, entity.getGift_icon(), holder.contentView, bitmap);
                    spannableStringBuilder.setSpan(remoteImageSpan,
                            0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Worked offsets with start 1, gift "Rose" (4), sender "Ann" (3) and receiver
                // "Kim" (3): gift color [1, 7), sender [9, 12), receiver [16, 19). Those come from
                // gift+2, gift+4 and gift+8+sender, each added to start.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_nickname_color)),
                        start, entity.getGift_name().length() + 2 + start, Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(new SenderSpan(entity),
                        entity.getGift_name().length() + 4 + start,
                        entity.getGift_name().length() + 4 + start + entity.getSenderName().length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_nickname_color)),
                        entity.getGift_name().length() + 4 + start,
                        entity.getGift_name().length() + 4 + start + entity.getSenderName().length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_nickname_color)),
                        entity.getGift_name().length() + 8 + start + entity.getSenderName().length(),
                        entity.getGift_name().length() + 8 + start + entity.getSenderName().length() + entity.getReceiveName().length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);


                // The receiver range gets both a color and a UserIdSpan, so tapping it reports the
                // receiver's id.
                spannableStringBuilder.setSpan(new UserIdSpan(entity.getReceiveId()), entity.getGift_name().length() + 8 + start + entity.getSenderName().length(), entity.getGift_name().length() + 8 + start + entity.getSenderName().length() + entity.getReceiveName().length(), Spannable
                        .SPAN_EXCLUSIVE_INCLUSIVE);

                // The button is always shown for this type. It forwards the entity's jump type, H5
                // URL, scale and record id without checking them.
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onJumpClick(entity.getJump_type(), entity.getH5_url(), entity.getScale(), entity.getRecord_id());
                        }
                    }
                });
                break;
            case 8:
                // Same shape as case 5, but the receiver name is assumed to start four characters
                // after the sender name.
                spannableStringBuilder = buildMessageText(
                        entity.getSenderName() + entity.getContent()
                        , entity, buildTagSpans(entity.getUser_grade(), entity.getUser_roles(), entity.getChat_tag(), holder.contentView), 4);

                break;
            case 9:
                // Content alone, fully in the nickname color. There is no tag, sender span or
                // button.
                spannableStringBuilder = new SpannableStringBuilder(entity.getContent());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_nickname_color)), 0, entity.getContent().length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 10:
                // The tag spans are prepended to the content itself, and the whole result, tag
                // placeholders included, is recolored in the nickname color.
                imageSpans = buildTagSpans(entity.getUser_grade(), entity.getUser_roles(), entity.getChat_tag(), holder.contentView);
                spannableStringBuilder = buildMessageText(entity.getContent(), entity, imageSpans, 0);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_nickname_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                // The button calls onActionClick with no arguments.
                holder.actionView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onActionClick();
                        }
                    }
                });

                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setText(StringHelper.decode(""));
                break;
            case 11:
                // The whole content is in the lottery color. Character 0 is then replaced by the
                // lottery icon scaled to 24 dp, so the content's first character is hidden under
                // the image.
                spannableStringBuilder = new SpannableStringBuilder("" + entity.getContent());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_lottery_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                holder.actionView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onOpenLotteryClick();
                        }
                    }

                });
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setText(StringHelper.decode(""));
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_live_chat_lottery_icon);
                // SPAN_EXCLUSIVE_EXCLUSIVE over [0, 1) ties the image to exactly the first
                // character.
                spannableStringBuilder.setSpan(new PlainImageSpan(context,
                                BitmapUtils.scaleBitmap(bitmap, ScreenUtil.dip2px(24), ScreenUtil.dip2px(24))),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.actionView.setTextColor(context.getResources().getColor(R.color.agora_chat_lottery_color));
                break;
            case 12:
                spannableStringBuilder = new SpannableStringBuilder("" + entity.getContent());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_lottery_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                // In read-only mode the button stays hidden from the reset at the top of the bind,
                // and no click handler is attached.
                if (!readOnly) {
                    holder.actionView.setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // Passes the record id, not a user id, to onUserClick.
                                listener.onUserClick(entity.getRecord_id());
                            }

                        }
                    });
                    holder.actionView.setVisibility(View.VISIBLE);
                    holder.actionView.setText(StringHelper.decode(""));
                }
                // The sender is assumed to start at index 9. Example: sender "Ann" gives [9, 12)
                // as a clickable user id.
                spannableStringBuilder.setSpan(new UserIdSpan(entity.getAccountId()), 9, entity.getSenderName().length() + 9,
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                // Reuses the bitmap local declared in case 11. Java switch cases share one scope,
                // so this assignment compiles without a new declaration.
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_room_message_pet_icon);
                spannableStringBuilder.setSpan(new PlainImageSpan(context,
                                BitmapUtils.scaleBitmap(bitmap, ScreenUtil.dip2px(24), ScreenUtil.dip2px(24))),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.actionView.setTextColor(context.getResources().getColor(R.color.agora_chat_lottery_color));
                break;
            case 13:
                spannableStringBuilder = new SpannableStringBuilder("" + entity.getContent());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_lottery_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                holder.actionView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Unlike case 12, this calls onUserClick with an empty string.
                            listener.onUserClick("");
                        }

                    }
                });
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setText(StringHelper.decode(""));
                // Two user ranges. Sender "Ann" at [9, 12), then with receiver "Kim" the receiver
                // range is [13, 16), since it starts at 10 plus the sender length.
                spannableStringBuilder.setSpan(new UserIdSpan(entity.getAccountId()), 9, entity.getSenderName().length() + 9,
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(new UserIdSpan(entity.getReceiveId()), 10 + entity.getSenderName().length(),
                        entity.getSenderName().length() + 10 + entity.getReceiveName().length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_room_message_pet_icon);
                spannableStringBuilder.setSpan(new PlainImageSpan(context,
                                BitmapUtils.scaleBitmap(bitmap, ScreenUtil.dip2px(24), ScreenUtil.dip2px(24))),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.actionView.setTextColor(context.getResources().getColor(R.color.agora_chat_lottery_color));
                break;
            case 14:
                spannableStringBuilder = new SpannableStringBuilder(entity.getContent());

                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_lottery_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                // Only the receiver is clickable, assumed to start at index 7. Example: receiver
                // "Kim" gives [7, 10).
                spannableStringBuilder.setSpan(new UserIdSpan(entity.getReceiveId()), 7, entity.getReceiveName().length() + 7,
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 15:
                spannableStringBuilder = new SpannableStringBuilder("" + entity.getContent());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_lottery_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);


                // Sender at [10, 10+s) and receiver at [16+s, 16+s+r). Example: sender "Ann",
                // receiver "Kim" gives [10, 13) and [19, 22).
                spannableStringBuilder.setSpan(new UserIdSpan(entity.getAccountId()), 10, entity.getSenderName().length() + 10,
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(new UserIdSpan(entity.getReceiveId()), 10 + entity.getSenderName().length() + 6,
                        entity.getSenderName().length() + 10 + 6 + entity.getReceiveName().length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                if (!readOnly) {
                    holder.actionView.setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onLotteryRecordClick(entity.getRecord_id());
                            }
                        }

                    });
                    holder.actionView.setVisibility(View.VISIBLE);
                    holder.actionView.setText(StringHelper.decode(""));
                } else {
                    // Hides the button explicitly in read-only mode. The reset at the top already
                    // does this, so the result is the same.
                    holder.actionView.setVisibility(View.GONE);
                }
                // Character 0 is replaced by the breakthrough icon, scaled to 24 dp.
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_ic_room_message_sweet_breakthrough);
                spannableStringBuilder.setSpan(new PlainImageSpan(context,
                                BitmapUtils.scaleBitmap(bitmap, ScreenUtil.dip2px(24), ScreenUtil.dip2px(24))),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.actionView.setTextColor(context.getResources().getColor(R.color.agora_chat_lottery_color));
                break;
            case 16:
                spannableStringBuilder = new SpannableStringBuilder("" + entity.getContent());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_lottery_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                // Same button behavior as case 13: onUserClick with an empty string. The pet icon
                // replaces character 0, but no user spans are added.
                holder.actionView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onUserClick("");
                        }

                    }
                });
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setText(StringHelper.decode(""));
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_room_message_pet_icon);
                spannableStringBuilder.setSpan(new PlainImageSpan(context,
                                BitmapUtils.scaleBitmap(bitmap, ScreenUtil.dip2px(24), ScreenUtil.dip2px(24))),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.actionView.setTextColor(context.getResources().getColor(R.color.agora_chat_lottery_color));
                break;
            case 17:
                spannableStringBuilder = new SpannableStringBuilder(entity.getContent());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_lottery_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                // Types 17 and 18 share this logic: the content is in the lottery color and,
                // unless read-only, a button calls onH5Click with the record id, URL and scale. No
                // icon or user span is set.
                if (!readOnly) {
                    holder.actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onH5Click(entity.getRecord_id(), entity.getH5_url(), entity.getScale());
                            }
                        }
                    });
                    holder.actionView.setVisibility(View.VISIBLE);
                    holder.actionView.setText(StringHelper.decode(""));
                }
                holder.actionView.setTextColor(context.getResources().getColor(R.color.agora_chat_lottery_color));
                break;
            case 18:
                spannableStringBuilder = new SpannableStringBuilder(entity.getContent());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_lottery_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                if (!readOnly) {
                    holder.actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onH5Click(entity.getRecord_id(), entity.getH5_url(), entity.getScale());
                            }
                        }
                    });
                    holder.actionView.setVisibility(View.VISIBLE);
                    holder.actionView.setText(StringHelper.decode(""));
                }
                holder.actionView.setTextColor(context.getResources().getColor(R.color.agora_chat_lottery_color));


                break;
            case 19:
                // Tags, then content. The love icon, scaled to 16 dp, replaces the single
                // character at the index equal to the content length, counted from the start of
                // the full text with the tag placeholders included.
                imageSpans = buildTagSpans(entity.getUser_grade(), entity.getUser_roles(), entity.getChat_tag(), holder.contentView);
                spannableStringBuilder = buildMessageText(entity.getContent(), entity, imageSpans, 0);
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_live_room_love_icon);
                spannableStringBuilder.setSpan(new PlainImageSpan(context,
                                BitmapUtils.scaleBitmap(bitmap, ScreenUtil.dip2px(16), ScreenUtil.dip2px(16))),
                        entity.getContent().length(), entity.getContent().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Colors from index 0, so the range covers the tag placeholders as well as the
                // name-length stretch that follows.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_nickname_color)), 0, entity.getSenderName().length() + 1,
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                break;

            case 20:
                spannableStringBuilder = new SpannableStringBuilder(entity.getContent());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_lottery_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                // No button for this type. Receiver at [9, 9+r), then sender starting four
                // characters after the receiver. Example: receiver "Kim", sender "Ann" gives [9,
                // 12) and [16, 19).
                spannableStringBuilder.setSpan(new UserIdSpan(entity.getReceiveId()), 9, entity.getReceiveName().length() + 9,
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(new UserIdSpan(entity.getAccountId()), entity.getReceiveName().length() + 9 + 4,
                        entity.getReceiveName().length() + 9 + 4 + entity.getSenderName().length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);

                break;

            case 21:
                spannableStringBuilder = new SpannableStringBuilder("" + entity.getContent());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_lottery_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                holder.actionView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // onRecordIdClick receives the H5 URL and scale. The record id itself
                            // is only reachable through the RecordNameSpan below.
                            listener.onRecordIdClick(entity.getH5_url(), entity.getScale());
                        }
                    }

                });
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setText(StringHelper.decode(""));
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_live_chat_moon_icon);
                spannableStringBuilder.setSpan(new PlainImageSpan(context,
                                BitmapUtils.scaleBitmap(bitmap, ScreenUtil.dip2px(24), ScreenUtil.dip2px(24))),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The record name covers the receiver name, starting 16 characters after the
                // sender length. Example: sender "Ann", receiver "Kim" gives [19, 22).
                // RecordNameSpan only fires outside read-only mode.
                spannableStringBuilder.setSpan(new RecordNameSpan(entity.getRecord_id(), entity.getReceiveName()),
                        16 + entity.getSenderName().length(), entity.getSenderName().length() + 16 + entity.getReceiveName().length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                // The user range takes its id from getUseri_id rather than getAccountId and is
                // assumed to start at index 11.
                spannableStringBuilder.setSpan(new UserIdSpan(entity.getUseri_id()), 11,
                        entity.getSenderName().length() + 11,
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                holder.actionView.setTextColor(context.getResources().getColor(R.color.agora_chat_lottery_color));
                break;
            case 22:
                spannableStringBuilder = new SpannableStringBuilder("" + entity.getContent());

                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(R.color.agora_chat_lottery_color)), 0, spannableStringBuilder.length(),
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                holder.actionView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRecordIdClick(entity.getH5_url(), entity.getScale());
                        }
                    }

                });
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setText(StringHelper.decode(""));
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_live_chat_moon_icon);
                spannableStringBuilder.setSpan(new PlainImageSpan(context,
                                BitmapUtils.scaleBitmap(bitmap, ScreenUtil.dip2px(24), ScreenUtil.dip2px(24))),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The record name starts at fixed index 11, with no sender prefix counted.
                // Example: receiver "Kim" gives [11, 14).
                spannableStringBuilder.setSpan(new RecordNameSpan(entity.getRecord_id(), entity.getReceiveName()),
                      11, entity.getReceiveName().length() + 11,
                        Spannable
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                // Adds an underline over the same range that RecordNameSpan covers.
                // RecordNameSpan's updateDrawState turns underline off.
                spannableStringBuilder.setSpan(new UnderlineSpan(), 11,
                        entity.getReceiveName().length() + 11,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                holder.actionView.setTextColor(context.getResources().getColor(R.color.agora_chat_lottery_color));
                break;
            case 23:
                // Activity message: the server text contains a wrapped variable name for each
                // param. Each occurrence is replaced by that param's nickname, and the index where
                // the replacement starts is recorded.
                List<NormalActivityBean.ParamsEntity> paramsEntityList = entity.getNormalActivityBean().getParams();
                String text = entity.getNormalActivityBean().getText();
                boolean iconExist = false;
                if (!TextUtils.isEmpty(entity.getNormalActivityBean().getExt().getIcon())) {
                    iconExist = true;
                }
                List<Integer> startIndex = new ArrayList<>();
                for (int i = 0; i < paramsEntityList.size(); i++) {

                    // Only params whose wrapped name appears in the text add an entry to
                    // startIndex. indexOf finds just the first occurrence, but replace swaps every
                    // occurrence.
                    if (text.contains(StringHelper.decode("") + paramsEntityList.get(i).getVname() + StringHelper.decode(""))) {
                        startIndex.add(text.indexOf(StringHelper.decode("") + paramsEntityList.get(i).getVname() + StringHelper.decode("")));
                        text = text.replace(StringHelper.decode("") + paramsEntityList.get(i).getVname() + StringHelper.decode(""), paramsEntityList.get(i).getNickname());
                    }
                }
                // The int 1 concatenated with the text adds the single character '1' at the front.
                // Example: text "hi" becomes "1hi", and the remote icon span later covers that
                // character.
                int icon = 0;
                if (iconExist) {
                    icon = 1;
                    spannableStringBuilder = new SpannableStringBuilder(
                            icon + text);
                } else {
                    spannableStringBuilder = new SpannableStringBuilder(text);
                }
                // Color.parseColor throws on a null or unrecognised color string. The exception is
                // swallowed, so the message still shows, just without this color span.
                try {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.
                            parseColor(entity.getNormalActivityBean().getExt().getColor())), 0,
                            spannableStringBuilder.length(),
                            Spannable
                                    .SPAN_EXCLUSIVE_INCLUSIVE);
                } catch (Exception e) {

                }
                if (iconExist) {
                    // As in case 6, a blank 24 dp bitmap is handed to RemoteImageSpan with the
                    // icon URL and the content view.
                    Bitmap bitmap1 = Bitmap.createBitmap(ScreenUtil.dip2px(24), ScreenUtil.dip2px(24), Bitmap.Config.ARGB_8888);

                    RemoteImageSpan remoteImageSpan = new RemoteImageSpan(context, entity.getNormalActivityBean().getExt().getIcon(), holder.contentView, bitmap1);
                    spannableStringBuilder.setSpan(remoteImageSpan,
                            0, icon, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Each recorded index is shifted by icon, so a nickname at index 0 of the replaced
                // text is marked at [1, 1+len) when an icon exists. The entry at position i pairs
                // startIndex.get(i) with paramsEntityList.get(i).
                for (int i = 0; i < startIndex.size(); i++) {
                    spannableStringBuilder.setSpan(new UserIdSpan(paramsEntityList.get(i).getUid()),
                            startIndex.get(i) + icon, startIndex.get(i) + paramsEntityList.get(i).getNickname().length() + icon,
                            Spannable
                                    .SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.agora_chat_act_nickname_color)),
                            startIndex.get(i) + icon, startIndex.get(i) + paramsEntityList.get(i).getNickname().length() + icon,
                            Spannable
                                    .SPAN_EXCLUSIVE_INCLUSIVE);
                }

                // The button appears only when ext text is present. Its label is that text, and a
                // click forwards ext's type, URL, scale and record id.
                if (!TextUtils.isEmpty(entity.getNormalActivityBean().getExt().getText())) {
                    holder.actionView.setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onLinkClick(entity.getNormalActivityBean().getExt().getType(),
                                        entity.getNormalActivityBean().getExt().getUrl(),
                                        entity.getNormalActivityBean().getExt().getScale(),
                                        entity.getNormalActivityBean().getExt().getRecord_id()
                                );
                            }
                        }
                    });
                    holder.actionView.setVisibility(View.VISIBLE);
                    holder.actionView.setText(entity.getNormalActivityBean().getExt().getText());
                } else {
                    holder.actionView.setVisibility(View.GONE);
                }
                holder.actionView.setTextColor(context.getResources().getColor(R.color.agora_chat_nickname_color));
                break;
            default:
                // Unknown types show the raw content. The nickname color set here is replaced by
                // the white base color applied after the switch.
                spannableStringBuilder = new SpannableStringBuilder(entity.getContent());
                holder.contentView.setTextColor(context.getResources().getColor(R.color.agora_chat_nickname_color));
                break;

        }
        if (spannableStringBuilder != null) {
            BidiFormatter bidiFormatter = BidiFormatter.getInstance();
            // On API 26 and up, the text is wrapped with BidiFormatter using a left-to-right
            // heuristic, so mixed-direction names are laid out in a left-to-right context. valueOf
            // turns the result back into a SpannableStringBuilder for setText.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                spannableStringBuilder = SpannableStringBuilder.valueOf(bidiFormatter.unicodeWrap(
                        spannableStringBuilder, TextDirectionHeuristics.LTR));
            }
        }
        // LinkMovementMethod is what delivers taps to the ClickableSpan subclasses. Without it
        // SenderSpan, UserIdSpan and RecordNameSpan would never receive onClick.
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // Base color for characters no ForegroundColorSpan covers. Because it runs after the
        // switch, it applies to every type.
        holder.contentView.setTextColor(context.getResources().getColor(R.color.white));
        holder.contentView.setText(spannableStringBuilder);

    }


    /**
     * Puts one placeholder character per tag span at the front of the text, then sets tag i as an
     * image over [i, i+1). The sender name is marked from tagLength on. Example: three tags and
     * sender "Ann" give images at 0, 1 and 2 and a clickable, colored sender at [3, 6).
     */
    public SpannableStringBuilder buildMessageText(String text, final YRChatEntity entity, List<ImageSpan> imageSpans, int spaceStartLenght) {


        SpannableStringBuilder spannableStringBuilder = null;
        // tagLength counts both the prepended placeholders and the shift applied to every later
        // offset, so each placeholder is treated as one character wide.
        int tagLength = imageSpans.size();
        String padingStart = text;
        for (int i = 0; i < tagLength; i++) {
            padingStart = StringHelper.decode("") + padingStart;
        }
        spannableStringBuilder = new SpannableStringBuilder(padingStart);
        for (int i = 0; i < tagLength; i++) {
            spannableStringBuilder.setSpan(imageSpans.get(i),
                    i, 1 + i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableStringBuilder.setSpan(new SenderSpan(entity),
                tagLength, tagLength + entity.getSenderName().length(),
                Spannable
                        .SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.agora_chat_nickname_color)),
                tagLength, tagLength + entity.getSenderName().length(),
                Spannable
                        .SPAN_EXCLUSIVE_INCLUSIVE);
        if (entity.getAt_userInfo_bean() != null && !TextUtils.isEmpty(entity.getAt_userInfo_bean().getUsername())) {
            // The mention range runs from one character past the sender name to three characters
            // past it plus the username length. Example: two tags, sender "Ann", username "Bo"
            // gives [6, 10).
            spannableStringBuilder.setSpan(new UserIdSpan(entity.getAt_userInfo_bean().getUserId()),
                    entity.getSenderName().length() + tagLength + 1, tagLength + entity.getSenderName().length() + 3 + entity.getAt_userInfo_bean().getUsername().length(),
                    Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.agora_chat_at_color)),
                    entity.getSenderName().length() + tagLength + 1, tagLength + entity.getSenderName().length() + 3 + entity.getAt_userInfo_bean().getUsername().length(),
                    Spannable
                            .SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The receiver range starts spaceStartLenght characters after the sender name. Example:
        // one tag, sender "Ann", gap 3, receiver "Kim" gives [7, 10), colored and reporting the
        // receive id on click.
        if (!TextUtils.isEmpty(entity.getReceiveName())) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.agora_chat_nickname_color)),
                    tagLength + entity.getSenderName().length() + spaceStartLenght,
                    tagLength + entity.getSenderName().length() + spaceStartLenght + entity.getReceiveName().length(),
                    Spannable
                            .SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new UserIdSpan(entity.getReceiveId()), tagLength + entity.getSenderName().length() + spaceStartLenght, tagLength + entity.getSenderName().length() + spaceStartLenght + entity.getReceiveName().length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The PK user uses the same start offset as the receiver, so when both names are present
        // their ranges begin at the same index and overlap.
        if (!TextUtils.isEmpty(entity.getPkUserName())) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.agora_chat_nickname_color)),
                    tagLength + entity.getSenderName().length() + spaceStartLenght,
                    tagLength + entity.getSenderName().length() + spaceStartLenght + entity.getPkUserName().length(),
                    Spannable
                            .SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new UserIdSpan(entity.getPkUserId()), tagLength + entity.getSenderName().length() + spaceStartLenght, tagLength + entity.getSenderName().length() + spaceStartLenght + entity.getPkUserName().length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;

    }

    /**
     * Builds the ordered badge list that buildMessageText puts in front of the text. The level
     * badge always comes first, then, if chatTagBean is present, the guardian, medal, manager and
     * level-icon badges, each only when its field qualifies. List order is left-to-right display
     * order.
     */
    public List<ImageSpan> buildTagSpans(String userGrade, String userRole, ChatTagBean chatTagBean, TextView textView) {
        List<ImageSpan> imageSpans = new ArrayList<>();
        // An empty grade falls back to a decoded default. Integer.parseInt then throws
        // NumberFormatException if the grade is not a decimal integer, so a bad grade aborts the
        // whole bind.
        if (TextUtils.isEmpty(userGrade)) {
            userGrade = StringHelper.decode("");
        }
        // The level icon resource is chosen from the numeric grade and whether the role matches a
        // decoded constant. The badge is scaled to 40x18 dp and labeled with the grade string.
        Bitmap levelBadge = BitmapFactory.decodeResource(context.getResources(),
                BitmapUtils.getLevelIcon(Integer.parseInt(userGrade), StringHelper.decode("").equals(userRole)));
        imageSpans.add(new BadgeImageSpan(context, BitmapUtils.scaleBitmap(levelBadge, ScreenUtil.dip2px(40), ScreenUtil.dip2px(18)), userGrade));

        if (chatTagBean != null) {
            if (!TextUtils.isEmpty(chatTagBean.getUser_guardian())) {
                String userGuardian = chatTagBean.getUser_guardian();
                // Compares the guardian value against decoded constants in order. The first match
                // picks badge type 1 for fans at 25x18 dp, or types 2 to 4 for guards at 64x18 dp,
                // each labeled with the short name. A value matching none of them adds no badge.
                if (userGuardian.equals(StringHelper.decode(""))) {//fans
                    imageSpans.add(new TextImageSpan(context, BitmapUtils.scaleBitmap(getGuardBadge(1), ScreenUtil.dip2px(25), ScreenUtil.dip2px(18)), chatTagBean.getShort_name()));
                } else if (userGuardian.equals(StringHelper.decode(""))) {//guard
                    imageSpans.add(new TextImageSpan(context, BitmapUtils.scaleBitmap(getGuardBadge(2), ScreenUtil.dip2px(64), ScreenUtil.dip2px(18)), chatTagBean.getShort_name()));
                } else if (userGuardian.equals(StringHelper.decode(""))) {//guard
                    imageSpans.add(new TextImageSpan(context, BitmapUtils.scaleBitmap(getGuardBadge(3), ScreenUtil.dip2px(64), ScreenUtil.dip2px(18)), chatTagBean.getShort_name()));
                } else if (userGuardian.equals(StringHelper.decode(""))) {//guard
                    imageSpans.add(new TextImageSpan(context, BitmapUtils.scaleBitmap(getGuardBadge(4), ScreenUtil.dip2px(64), ScreenUtil.dip2px(18)), chatTagBean.getShort_name()));
                }
            }
            if (!TextUtils.isEmpty(chatTagBean.getMedal_icon())) {
                // The medal icon is loaded remotely into a blank 24 dp placeholder that is drawn
                // in the given TextView.
                Bitmap bitmap = Bitmap.createBitmap(ScreenUtil.dip2px(24), ScreenUtil.dip2px(24), Bitmap.Config.ARGB_8888);

                RemoteImageSpan remoteImageSpan = new RemoteImageSpan(context, chatTagBean.getMedal_icon(), textView, bitmap);
                imageSpans.add(remoteImageSpan);
            }
            // The manager icon is added only when the status equals a decoded constant, scaled to
            // 24 dp.
            if (!TextUtils.isEmpty(chatTagBean.getManager_status()) && chatTagBean.getManager_status().equals(StringHelper.decode(""))) {
                Bitmap managerBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_chat_manager_icon);
                imageSpans.add(new PlainImageSpan(context,
                        BitmapUtils.scaleBitmap(managerBitmap,ScreenUtil.dip2px(24), ScreenUtil.dip2px(24))));
            }
            // parseInt runs twice on the same string and throws on non-numeric input. Values of 0
            // or below add nothing, levels 1 to 4 get their own icon, and any higher level, for
            // example 7, uses the generic icon, all scaled to 18 dp.
            if (!TextUtils.isEmpty(chatTagBean.getMz_level())) {
                if (Integer.parseInt(chatTagBean.getMz_level()) > 0) {
                    int mzLevel = Integer.parseInt(chatTagBean.getMz_level());
                    Bitmap mzBitmap;
                    switch (mzLevel) {
                        case 1:
                            mzBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.uikit_ic_mizu_level_1);
                            break;
                        case 2:
                            mzBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.uikit_ic_mizu_level_2);
                            break;
                        case 3:
                            mzBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.uikit_ic_mizu_level_3);
                            break;
                        case 4:
                            mzBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.uikit_ic_mizu_level_4);
                            break;
                        default:
                            mzBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.agora_liveroom_mz_icon);
                            break;
                    }
                    imageSpans.add(new PlainImageSpan(context,
                            BitmapUtils.scaleBitmap(mzBitmap, ScreenUtil.dip2px(18), ScreenUtil.dip2px(18))));
                }
            }
        }

        return imageSpans;
    }


    /**
     * Clickable sender name that forwards the whole entity rather than an id.
     */
    private class SenderSpan extends ClickableSpan {
        private YRChatEntity entity;

        @Override
        public void onClick(View widget) {

            if (listener != null) {
                listener.onSenderClick(entity);
            }
        }

        /**
         * Does not call super, so the link color and underline from ClickableSpan are skipped. The
         * text keeps the color from its ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        private SenderSpan(YRChatEntity entity) {
            this.entity = entity;
        }
    }


    /**
     * Clickable record name that reports a record id with a display name. Clicks are ignored in
     * read-only mode or when recordId is null.
     */
    private class RecordNameSpan extends ClickableSpan {
        private String recordId;
        private String targetName;

        @Override
        public void onClick(View widget) {

            if (listener != null&&!readOnly&&recordId!=null) {
                listener.onRecordClick(recordId, targetName);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        private RecordNameSpan(String recordId, String targetName) {
            this.recordId = recordId;
            this.targetName = targetName;
        }
    }

    /**
     * Clickable user name carrying only an id. The id is forwarded unchecked and may be empty or
     * null depending on the entity field used.
     */
    private class UserIdSpan extends ClickableSpan {
        private String userId;

        @Override
        public void onClick(View widget) {

            if (listener != null) {
                listener.onUserIdClick(userId);
            }
        }

        /**
         * Like the other spans, it keeps only the underline-off setting and no link color, so a
         * ForegroundColorSpan or the white base color decides the color.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        private UserIdSpan(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Callbacks raised from the rows. Each method is called from specific message types or spans,
     * and the adapter passes the values as they are, with no checks.
     */
    public interface OnMessageClickListener {
        /**
         * Receives a record id from type 12 and an empty string from types 13 and 16.
         */
        void onUserClick(String id);

        /**
         * Called from type 6 with the entity's jump type, H5 URL, scale and record id.
         */
        void onJumpClick(int useType, String url, String scale, String recordId);

        void onActionClick();

        void onRoomClick();

        /**
         * Raised by SenderSpan with the bound entity.
         */
        void onSenderClick(YRChatEntity entity);

        /**
         * Raised by every UserIdSpan, with the sender, receiver, mentioned, PK or activity param
         * id depending on the range.
         */
        void onUserIdClick(String userId);

        void onLotteryClick();

        void onOpenLotteryClick();

        void onLotteryRecordClick(String recordId);

        void onH5Click(String recordId, String url, String scale);

        /**
         * Called from types 21 and 22. Despite the name, it receives the H5 URL and scale, not a
         * record id.
         */
        void onRecordIdClick(String url, String scale);

        /**
         * Raised by RecordNameSpan only when the adapter is not read-only and the record id is
         * non-null.
         */
        void onRecordClick(String recordId, String targetName);

        /**
         * Called from type 23 with the activity ext's type, URL, scale and record id.
         */
        void onLinkClick(int type, String url, String scale, String recordId);
    }

    /**
     * Holds the three views that every bind touches. contentLayout carries the background,
     * contentView the styled text and actionView the optional button.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        TextView actionView;
        RelativeLayout contentLayout;

        public MessageViewHolder(View view) {
            super(view);
            contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
            contentView = (TextView) view.findViewById(R.id.tv_msg_content);
            // actionView is bound to tv_goto_luck_wheel and serves as the action button for every
            // message type that shows one.
            actionView = (TextView) view.findViewById(R.id.tv_goto_luck_wheel);

        }
    }


}
