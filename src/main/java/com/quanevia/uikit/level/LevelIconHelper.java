package com.quanevia.uikit.level;

import com.quanevia.uikit.bitmap.BitmapUtils;

/**
 * 等级图标：主播等级和用户等级的徽章背景。
 * The badge bands are the ones BitmapUtils.getLevelIcon already picks; this name is what the
 * live-room and personal-centre pages call.
 */
public class LevelIconHelper {

    public static int getLevelIcon(int level, boolean isAnchor) {
        return BitmapUtils.getLevelIcon(level, isAnchor);
    }
}
